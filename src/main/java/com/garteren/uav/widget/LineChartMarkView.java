/*
 * Marker that fills a date line and up to two value lines when a chart point is highlighted. The x
 * value is passed through the given axis formatter. With two or more data sets, each value line is
 * found by exact x in one set, and subclasses choose which set comes first by overriding
 * firstLineIndex.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.widget.TextView;

import com.garteren.uav.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * 折线图点击提示（layout_markview）：日期，以及第 1、2 条线在该日期的数值
 */
public class LineChartMarkView extends MarkerView {

    private final IAxisValueFormatter mXAxisValueFormatter;
    private final TextView mTvDate, mTvValue0, mTvValue1;
    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    public LineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.layout_markview);
        mXAxisValueFormatter = xAxisValueFormatter;
        mTvDate = findViewById(R.id.tv_date);
        mTvValue0 = findViewById(R.id.tv_value0);
        mTvValue1 = findViewById(R.id.tv_value1);
    }

    /** 第一行显示的那条线（从 0 开始） */
    protected int firstLineIndex() {
        return 0;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The formatter is called with a null axis; without a formatter the date line is blank.
        mTvDate.setText(mXAxisValueFormatter == null ? "" : mXAxisValueFormatter.getFormattedValue(e.getX(), null));
        LineData data = getChartView() instanceof LineChart ? ((LineChart) getChartView()).getLineData() : null;
        int count = data == null ? 0 : data.getDataSetCount();
        // With fewer than two data sets, only the highlighted entry's value is shown and the
        // second line is hidden.
        if (count < 2) {
            mTvValue0.setText(mFormat.format(e.getY()));
            mTvValue1.setVisibility(GONE);
        } else {
            // The index is clamped to the last set. The second line shows set 1 when the first is
            // set 0, and set 0 otherwise, so a first index of 1 puts set 1 on line one and set 0
            // on line two.
            int first = Math.min(firstLineIndex(), count - 1);
            mTvValue0.setText(valueAt(data.getDataSetByIndex(first), e.getX()));
            mTvValue1.setText(valueAt(data.getDataSetByIndex(first == 0 ? 1 : 0), e.getX()));
            mTvValue1.setVisibility(VISIBLE);
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Scans for an entry at exactly x and returns an empty string when the set has none there. The
     * "0.##" format prints 3.0 as "3" and 3.5 as "3.5".
     */
    private String valueAt(ILineDataSet set, float x) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) {
                return mFormat.format(set.getEntryForIndex(i).getY());
            }
        }
        return "";
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centered
        // above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
