// Stand-in for RBase's EasySwipeMenuLayout (not served): the first child is the content, the other children
// (the right menu) lie beyond the right edge; no swiping.
package com.rayhahah.rbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasySwipeMenuLayout extends FrameLayout {

    public EasySwipeMenuLayout(Context context) {
        super(context);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int l = x + lp.leftMargin;
            int t = getPaddingTop() + lp.topMargin;
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
            x = l + child.getMeasuredWidth() + lp.rightMargin;
        }
    }
}
