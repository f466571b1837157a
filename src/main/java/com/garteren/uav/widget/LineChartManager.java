/*
 * Wraps one MPAndroidChart LineChart and turns lists of numbers or beans into line data sets whose
 * x value is the item's position in its list. The constructor caches the chart's axes and applies
 * base styling. The show methods then build a data set, restyle the axes and replace the chart's
 * data. The add methods append another data set to that data, and resetLine swaps one in place, so
 * both need a show method to have set data first. The x-axis formatters map an x value back to a
 * list index with a modulo. The marker setters reuse whichever x formatter is installed at the
 * time they are called.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.garteren.uav.module.mine.bean.AmountArrBean;
import com.garteren.uav.module.mine.bean.ArrBeaner;
import com.garteren.uav.module.mine.bean.DataBean;
import com.garteren.uav.module.mine.bean.ViewsArrBean;
import com.garteren.uav.util.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 封装的MPAndroidChart 的帮助类
 */
public class LineChartManager {
    /**
     * The chart that every method configures and redraws; it is fixed at construction.
     */
    private LineChart lineChart;
    /**
     * Axis handles are cached here so the setters below can change them without asking the chart
     * each time.
     */
    private YAxis leftYAxis;
    private YAxis rightYAxis;
    private XAxis xAxis;
    private Legend legend;
    private LimitLine limitLine;
    PointF downPoint = new PointF();

    /**
     * Caches the axes, then applies the base styling, so every later setter starts from the same
     * look.
     */
    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        leftYAxis = lineChart.getAxisLeft();
        rightYAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        initChart(lineChart);
    }

    /**
     * 初始化线性类型lineChart
     *
     * @param lineChart
     */
    private void initChart(LineChart lineChart) {
        // The axes are re-read from the passed chart below, so the fields match the chart being
        // styled.
        lineChart.setDrawGridBackground(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setDrawBorders(false);//边界线
        lineChart.setDoubleTapToZoomEnabled(false);//双击放大
        lineChart.setTouchEnabled(true);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.setDragEnabled(true);
        // Pinch scaling is turned off while dragging stays on, and double-tap zoom is turned off
        // above.
        lineChart.setScaleEnabled(false);
        xAxis = lineChart.getXAxis();
        leftYAxis = lineChart.getAxisLeft();
        rightYAxis = lineChart.getAxisRight();
        //        关闭X轴的网格线
        xAxis.setDrawGridLines(false);
        //        只开启左侧Y轴的网格线
        rightYAxis.setDrawGridLines(false);
        // Of the three axes only the left Y axis draws grid lines, dashed in 10-pixel dash and
        // 10-pixel gap steps.
        leftYAxis.setDrawGridLines(true);
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        // The right axis is hidden, but later setters still give it the same range as the left
        // axis.
        rightYAxis.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X starts at 0 because every data set here puts its first entry at index 0.
        xAxis.setAxisMinimum(0f);
        // A granularity of 1 keeps axis labels on whole indices, which the index-based formatters
        // expect since they cast the value to int.
        xAxis.setGranularity(1f);
        //        设置x轴是否画线
        xAxis.setDrawAxisLine(true);
        xAxis.enableAxisLineDashedLine(10f, 10f, 0f);
        //        Y轴最小值
        leftYAxis.setAxisMinimum(0f);
        // Both Y axes start at 0 until setYAxisData or a show method changes them.
        rightYAxis.setAxisMinimum(0f);
        //        图例相关设置
        legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);//正方形，圆形或线
        legend.setTextSize(12f);//字体
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); //显示位置 左下方
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT); //最左边显示
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);  //水平排列
        legend.setDrawInside(false);
        // The legend is styled but then turned off, so the settings above only matter if it is
        // enabled again.
        legend.setEnabled(false);
    }

    /**
     * 初始化每条线
     *
     * @param dataSet
     * @param color
     * @param mode
     */
    private void initLineDataSet(LineDataSet dataSet, int color, LineDataSet.Mode mode) {
        // Line and circle use the same color so a series reads as one color.
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        //        主线颜色大小
        dataSet.setLineWidth(1f);
        //        设置曲线点circle大小
        dataSet.setCircleRadius(3f);
        // Circles are not drawn, so the radius and hole settings only take effect if
        // setDrawCircles is turned on again.
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        //        设置折线图节点圆圈中心小孔是否启动。并将圆圈的颜色设置为背景颜色（可理解为大圈里面画了一个无色的小圈画成空心圆）
        dataSet.setDrawCircleHole(true);
        dataSet.setValueTextSize(10f);
        //        默认不填充，填充通过 setChartFillDrawable 开启
        dataSet.setDrawFilled(false);
        //        设置表格小圆点左侧标记线的宽度
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15.f);
        //        设置选中时候的颜色
        dataSet.setHighLightColor(Color.parseColor("#33000000"));
        //        设置是否画横向选中线
        dataSet.setDrawHorizontalHighlightIndicator(false);
        // Every caller in this file passes a mode; null falls back to cubic Bezier smoothing.
        if (mode == null) {
            //            设置曲线展示为圆滑曲线（如果不设置则直线表示）
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * 展示曲线
     *
     * @param dateList
     * @param name         曲线名称
     * @param color
     */
    public void showOneLineChart(List<Float> dateList, String name, int color) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            // Each value's x is its list position, e.g. [3.5, 7] gives entries (0, 3.5) and (1,
            // 7).
            entries.add(new Entry(i, dateList.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        initLineDataSet(dataSet, color, LineDataSet.Mode.CUBIC_BEZIER);
        LineData data = new LineData();
        data.addDataSet(dataSet);
        // setData replaces all current data sets, so lines added earlier with the add methods are
        // dropped.
        lineChart.setData(data);
    }

    /**
     * 展示多条曲线（一般折线）
     *
     * @param dateArrays
     * @param names
     * @param colors
     */
    public void showMultiNormalLineChart(List<List<Float>> dateArrays, List<String> names, List<Integer> colors) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // names and colors are read with the same index as dateArrays, so each must have at least
        // as many items as dateArrays.
        for (int i = 0; i < dateArrays.size(); i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (int j = 0; j < dateArrays.get(i).size(); j++) {
                // Within each inner list x restarts at 0, so the series line up by position, not
                // by any timestamp.
                entries.add(new Entry(j, dateArrays.get(i).get(j)));
            }
            LineDataSet dataSet = new LineDataSet(entries, names.get(i));
            initLineDataSet(dataSet, colors.get(i), LineDataSet.Mode.CUBIC_BEZIER);
            dataSets.add(dataSet);
        }
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
    }


    /**
     * 设置X轴的数据
     *
     * @param minValue
     * @param maxValue
     * @param labelCount 坐标轴刻度的数量，不一定是这么多，会进行运算再确定数目，
     *                   尽量要与分段数量一致
     */
    public void setXAxisData(float minValue, float maxValue, int labelCount) {
        // This overrides the minimum of 0 set in initChart.
        xAxis.setAxisMinimum(minValue);
        xAxis.setAxisMaximum(maxValue); //设置最大值
        // With force false the library may choose a different count from labelCount to get evenly
        // rounded steps.
        xAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * 设置X轴坐标值
     *
     * @param xAxisStr
     */
    public void setXAxisData(List<String> xAxisStr, int labelCount) {
        xAxis.setLabelCount(labelCount, false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // The float x is truncated and wrapped, e.g. with 7 labels x = 8.0 shows label 1.
                // An empty list would make the modulo divide by zero when labels are drawn.
                return xAxisStr.get(((int) v) % xAxisStr.size());
            }
        });
        lineChart.invalidate();
    }

    /**
     * 设置Y轴的数据
     *
     * @param yMaxValue
     * @param yMinValue
     * @param labelCount
     */
    public void setYAxisData(float yMaxValue, float yMinValue, int labelCount) {
        // Arguments come maximum first, then minimum; both Y axes get the same range so they stay
        // in step.
        leftYAxis.setAxisMaximum(yMaxValue);
        leftYAxis.setAxisMinimum(yMinValue);
        leftYAxis.setLabelCount(labelCount, false);
        rightYAxis.setAxisMaximum(yMaxValue);
        rightYAxis.setAxisMinimum(yMinValue);
        rightYAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * 按字符串列表设置坐标值（作用于X轴）
     *
     * @param yAxisStr
     * @param labelCount
     */
    public void setYAxisData(List<String> yAxisStr, int labelCount) {
        // This acts on the X axis, exactly like setXAxisData(List, int), and replaces any X
        // formatter set before.
        xAxis.setLabelCount(labelCount, false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // Same truncate-and-wrap lookup as the X label formatter, so an empty list is not
                // allowed here either.
                return yAxisStr.get(((int) v) % yAxisStr.size());
            }
        });
        lineChart.invalidate();
    }

    /**
     * 设置高限制线
     *
     * @param high
     * @param name 名称
     * @param color
     */
    public void setHighLimitLine(float high, String name, int color) {
        // A null name falls back to a default label; any other string, empty included, is used as
        // given.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(2f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        // Limit lines are only ever added here, so repeated calls stack more lines on the left
        // axis.
        leftYAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置低限制线
     *
     * @param low
     * @param name
     * @param color
     */
    public void setLowLimitLine(float low, String name, int color) {
        // Same styling as the high line; only the default label differs.
        if (name == null) {
            name = "低限制线";
        }
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(2f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        // Also goes on the left axis, next to any high limit line.
        leftYAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置描述信息
     *
     * @param str
     */
    public void setDescription(String str) {
        // A new Description replaces the disabled one from initChart; it is enabled unless it gets
        // disabled again.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }

    /**
     * 设置曲线填充背景
     *
     * @param drawable
     */
    public void setChartFillDrawable(Drawable drawable) {
        // Without data, or with no data sets, the call does nothing, so it must follow a show
        // method.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            // Only the first data set is filled; sets added later with the add methods keep no
            // fill.
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            //            避免在 initLineDataSet()方法中 设置setDrawFilled 无效的问题
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            lineChart.invalidate();
        }
    }

    /**
     * Plots getTotalFansCount for each bean, restyles both axes for date labels, and replaces the
     * chart data with this single series.
     */
    public void showLineChart(List<ArrBeaner> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // turn your data into Entry objects
            ArrBeaner arrBeaner = dataList.get(i);
            // intValue drops any fractional part before the count becomes the entry's float y
            // value.
            entries.add(new Entry(i, arrBeaner.getTotalFansCount().intValue()));
        }
//        总粉丝
        xAxis.setLabelCount(6, false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.parseColor("#0D000000"));
        xAxis.setTextColor(Color.parseColor("#B5B5B5"));
        xAxis.setEnabled(true);
        //        设置x轴是否画线
        xAxis.enableAxisLineDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // The label is the bean at the wrapped index; every "-" is removed from its time
                // string before DateUtil formats it.
                return DateUtil.formatDateToMD(dataList.get(((int) v) % dataList.size()).getTime().replace("-", ""));
            }
        });
        // Forcing the count makes exactly six evenly spaced Y labels between the axis minimum and
        // maximum.
        leftYAxis.setLabelCount(6, true);
        leftYAxis.setDrawZeroLine(true);
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setZeroLineColor(Color.parseColor("#0D000000"));
        leftYAxis.setAxisLineColor(Color.parseColor("#0D000000"));
        leftYAxis.setTextColor(Color.parseColor("#B5B5B5"));
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // Y labels show the value truncated to an int, e.g. 12.8 shows as "12".
                return (int) v + "";
            }
        });
        LineDataSet dataSet = new LineDataSet(entries, name);
        // Linear mode draws straight segments between points, unlike the cubic default used by
        // showOneLineChart.
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return new DecimalFormat("").format(value) + "";
            }
        });
        LineData data = new LineData(dataSet);
        lineChart.setData(data);
        // This method ends with refreshDrawableState, not invalidate, so the new data shows on the
        // chart's next redraw.
        lineChart.refreshDrawableState();
    }


    /**
     * Same axis styling as showLineChart, but plots each ViewsArrBean's getCount and keeps
     * whatever Y label formatter is already installed.
     */
    public void showLineChartWork(List<ViewsArrBean> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // turn your data into Entry objects
            ViewsArrBean arrBeanCheckin = dataList.get(i);
            entries.add(new Entry(i, arrBeanCheckin.getCount()));
        }
        xAxis.setLabelCount(6, false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.parseColor("#0D000000"));
        xAxis.setTextColor(Color.parseColor("#B5B5B5"));
        xAxis.setEnabled(true);
        //        设置x轴是否画线
        xAxis.enableAxisLineDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return DateUtil.formatDateToMD(dataList.get(((int) v) % dataList.size()).getTime().replace("-", ""));
            }
        });
        // Six forced Y labels, as in showLineChart.
        leftYAxis.setLabelCount(6, true);
        leftYAxis.setDrawZeroLine(true);
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setZeroLineColor(Color.parseColor("#0D000000"));
        leftYAxis.setAxisLineColor(Color.parseColor("#0D000000"));
        leftYAxis.setTextColor(Color.parseColor("#B5B5B5"));
        LineDataSet dataSet = new LineDataSet(entries, name);
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return new DecimalFormat("").format(value) + "";
            }
        });
        LineData data = new LineData(dataSet);
        // There is no invalidate here; the caller or a following add method's invalidate triggers
        // the redraw.
        lineChart.setData(data);
    }

    /**
     * 课程收益
     *
     * @param dataList
     * @param name
     * @param color
     */
    public void showLineChartCourseEarnings(List<DataBean> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // turn your data into Entry objects
            DataBean arrBean = dataList.get(i);
            // getCount is cast to float because Entry stores y as float.
            entries.add(new Entry(i, (float) arrBean.getCount()));
        }

        xAxis.setLabelCount(6, false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.parseColor("#0D000000"));
        xAxis.setTextColor(Color.parseColor("#B5B5B5"));
        xAxis.setEnabled(true);
        //        设置x轴是否画线
        xAxis.enableAxisLineDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return DateUtil.formatDateToMD(dataList.get(((int) v) % dataList.size()).getTime().replace("-", ""));
            }
        });
        // Unlike showLineChart, the Y label count is not forced here, so the library may adjust
        // it.
        leftYAxis.setLabelCount(6, false);
        leftYAxis.setDrawZeroLine(true);
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setZeroLineColor(Color.parseColor("#0D000000"));
        leftYAxis.setAxisLineColor(Color.parseColor("#0D000000"));
        leftYAxis.setTextColor(Color.parseColor("#B5B5B5"));
        LineDataSet dataSet = new LineDataSet(entries, name);
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return new DecimalFormat("").format(value) + "";
            }
        });
        LineData data = new LineData(dataSet);
        lineChart.setData(data);
        // Redraws at once, unlike showLineChartWork and showLineChartCourseView.
        lineChart.invalidate();
    }

    /**
     * 课程观看
     *
     * @param dataList
     * @param name
     * @param color
     */
    public void showLineChartCourseView(List<ViewsArrBean> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // turn your data into Entry objects
            ViewsArrBean arrBeanCheckin = dataList.get(i);
            entries.add(new Entry(i, arrBeanCheckin.getCount()));
        }
        xAxis.setLabelCount(6, false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.parseColor("#0D000000"));
        xAxis.setTextColor(Color.parseColor("#B5B5B5"));
        xAxis.setEnabled(true);
        //        设置x轴是否画线
        xAxis.enableAxisLineDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return DateUtil.formatDateToMD(dataList.get(((int) v) % dataList.size()).getTime().replace("-", ""));
            }
        });
        // Unforced Y label count, as in showLineChartCourseEarnings.
        leftYAxis.setLabelCount(6, false);
        leftYAxis.setDrawZeroLine(true);
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setZeroLineColor(Color.parseColor("#0D000000"));
        leftYAxis.setAxisLineColor(Color.parseColor("#0D000000"));
        leftYAxis.setTextColor(Color.parseColor("#B5B5B5"));
        LineDataSet dataSet = new LineDataSet(entries, name);
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return new DecimalFormat("").format(value) + "";
            }
        });
        LineData data = new LineData(dataSet);
        // No redraw is requested here either; the new data appears on the next invalidate.
        lineChart.setData(data);
    }

    /**
     * Adds a series of getVariationFansCount values beside the existing ones, matched by list
     * position.
     */
    public void addLine(List<ArrBeaner> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // turn your data into Entry objects
            ArrBeaner arrBean = dataList.get(i);
            entries.add(new Entry(i, arrBean.getVariationFansCount()));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        // Needs data set by an earlier show method; the new set is appended after the existing
        // ones.
        lineChart.getLineData().addDataSet(dataSet);
        // The chart recalculates its axis ranges from all sets before the redraw, so the new
        // values fit on screen.
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * 作品数据添加
     *
     * @param dataList
     * @param name
     * @param color
     */
    public void addLineWork(List<ViewsArrBean> dataList, String name, int color) {
        // Builds entries the same way as showLineChartWork, one entry per list position.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // turn your data into Entry objects
            ViewsArrBean arrBeanCheckin = dataList.get(i);
            entries.add(new Entry(i, arrBeanCheckin.getCount()));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        // Like addLine, this needs existing chart data and only extends it.
        lineChart.getLineData().addDataSet(dataSet);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * 课程实付款数据添加
     *
     * @param dataList
     * @param name
     * @param color
     */
    public void addLineCoursePay(List<AmountArrBean> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // turn your data into Entry objects
            AmountArrBean amountArrBean = dataList.get(i);
            // Each AmountArrBean's getCount becomes the y value at its list position.
            entries.add(new Entry(i, amountArrBean.getCount()));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        // Appended after any sets already present, again requiring prior chart data.
        lineChart.getLineData().addDataSet(dataSet);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Replaces the data set at index with a fresh getVariationFansCount series, keeping every
     * other set and its order.
     */
    public void resetLine(int index, List<ArrBeaner> dataList, String name, int color) {
        LineData lineData = lineChart.getData();
        // An index at or past the number of sets returns without any change, e.g. index 2 with two
        // sets does nothing.
        if (lineData.getDataSets().size() <= index) {
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // turn your data into Entry objects
            ArrBeaner arrBean = dataList.get(i);
            entries.add(new Entry(i, arrBean.getVariationFansCount()));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        // Swapping the list item directly bypasses LineData's add path, so the two notify calls
        // below are needed.
        lineData.getDataSets().set(index, dataSet);
        // LineData recomputes its min and max first, then the chart recalculates axes from them
        // before invalidate redraws.
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    public void setMarkerView(Context context) {
        // The marker gets the X formatter installed at this moment, so call this after the show
        // method or setXAxisData that installs the wanted labels.
        LineChartMarkView mv = new LineChartMarkView(context, xAxis.getValueFormatter());
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }
    public void setMarkerViewWork(Context context) {
        // Same as setMarkerView but with the Work marker view; the same rule on call order
        // applies.
        LineChartMarkViewWork mv = new LineChartMarkViewWork(context, xAxis.getValueFormatter());
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }


}
