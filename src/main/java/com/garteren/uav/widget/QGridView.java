/*
 * A ListView that measures all its rows at full height, so an enclosing scroll container does the
 * scrolling.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 在滚动容器里完整展开所有行的列表（调用方把它当 ListView 用）
 */
public class QGridView extends ListView {

    public QGridView(Context context) {
        super(context);
    }

    public QGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size that fits a measure spec's size bits, with AT_MOST, makes ListView add
        // up the height of every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
