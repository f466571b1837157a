/*
 * Reuses the parent marker but lists data set 1 on the first value line and data set 0 on the
 * second.
 */
package com.garteren.uav.widget;

import android.content.Context;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 作品数据的点击提示：第一行显示后加的那条线（浏览数），第二行显示先画的那条
 */
public class LineChartMarkViewWork extends LineChartMarkView {

    public LineChartMarkViewWork(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, xAxisValueFormatter);
    }

    @Override
    protected int firstLineIndex() {
        return 1;
    }
}
