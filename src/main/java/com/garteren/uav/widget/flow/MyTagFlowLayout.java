/*
 * Fills a flow layout with one view per adapter item, and sends each view's click to a single tag
 * listener that can be replaced.
 */
package com.garteren.uav.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：由 TagAdapter 生成标签，点击回调 OnTagClickListener
 */
public class MyTagFlowLayout extends MyFlowLayout {

    private OnTagClickListener mOnTagClickListener;

    public MyTagFlowLayout(Context context) {
        super(context);
    }

    public MyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds from scratch. Earlier tags are removed, then getView runs for positions 0 to
     * getCount()-1 in order, so calling this again with new data replaces the tags. The layout
     * keeps no reference to the adapter.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(adapter, i);
        }
    }

    private <T> void addTag(TagAdapter<T> adapter, int position) {
        View tagView = adapter.getView(this, position, adapter.getItem(position));
        // The listener field is read at click time, so setOnTagClickListener works whether it is
        // called before or after setAdapter. The boolean the listener returns is ignored here.
        tagView.setOnClickListener(v -> {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(v, position, MyTagFlowLayout.this);
            }
        });
        addView(tagView);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, MyFlowLayout parent);
    }
}
