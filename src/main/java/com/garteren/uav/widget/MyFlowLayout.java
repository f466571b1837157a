/*
 * Adds item clicks to the flow layout for search history: every child added gets a click listener
 * that reports its current index to the registered listener.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 搜索历史的流式布局：点击某一项回调 onItemClick(位置)
 */
public class MyFlowLayout extends com.garteren.uav.widget.flow.MyFlowLayout {

    private OnChangeImageListener mOnChangeImageListener;

    public MyFlowLayout(Context context) {
        super(context);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The index is looked up at click time, so it stays correct after earlier children are
        // removed. This replaces any listener the child already had, and clicks before a listener
        // is set are ignored.
        child.setOnClickListener(v -> {
            if (mOnChangeImageListener != null) {
                mOnChangeImageListener.onItemClick(indexOfChild(v));
            }
        });
    }

    public void setOnChangeImageListener(OnChangeImageListener onChangeImageListener) {
        mOnChangeImageListener = onChangeImageListener;
    }

    public interface OnChangeImageListener {
        void onItemClick(int position);

        void onChange(boolean isFirst);

        void onImageVis(boolean isFirst);
    }
}
