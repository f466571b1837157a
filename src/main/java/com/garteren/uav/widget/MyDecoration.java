/*
 * Draws the theme's listDivider drawable between RecyclerView items and reserves matching space
 * for it. The constructor resolves the drawable once, and size() turns it into a thickness along
 * the chosen orientation. getItemOffsets pushes each item's right or bottom edge out by that
 * thickness. onDraw then paints the divider into exactly that gap after each visible child.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 使用系统 listDivider 的分割线
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;

    public MyDecoration(Context context, int orientation) {
        // Resolved against the context's theme; if the theme has no listDivider, the drawable is
        // null, which turns off drawing and makes size() return 0.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    private int size() {
        if (mDivider == null) {
            return 0;
        }
        // A horizontal list needs a vertical bar, so width is used; a vertical list uses height. A
        // drawable with no intrinsic size reports -1, so the result is clamped to at least 1
        // pixel.
        int size = mOrientation == LinearLayoutManager.HORIZONTAL ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
        return Math.max(size, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The bar starts just past the child's right margin and spans the parent's height
                // inside its padding, filling the gap added by getItemOffsets.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            } else {
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Every item, the last one included, gets the trailing gap.
            outRect.set(0, 0, size(), 0);
        } else {
            outRect.set(0, 0, 0, size());
        }
    }
}
