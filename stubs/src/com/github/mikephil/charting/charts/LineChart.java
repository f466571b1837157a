// Stand-in for MPAndroidChart 3.0.x (not served): only the members the app calls; it keeps the settings and data and draws the axes, limit lines and the data sets as plain polylines (no renderer, zoom or animation); a touch shows the marker at the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Never drawn, though in the library the right axis is enabled and drawn by default.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * Never drawn; the library draws the legend unless it is disabled.
     */
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private IMarker marker;
    private Entry highlighted;
    private boolean touchEnabled = true;
    /**
     * This and drawBorders are never read by onDraw, so neither a grid background nor a border is
     * painted, unlike the library when they are on.
     */
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        description.setText("Description Label");
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    /** The range is computed at each draw, so there is nothing to recompute here. */
    public void notifyDataSetChanged() {
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeRange()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float margin = 8 * density;
        paint.setTextSize(axisLeft.getTextSize() * density);
        float labelWidth = axisLeft.isEnabled() ? paint.measureText(label(axisLeft, yMax)) + margin : 0;
        float labelHeight = xAxis.isEnabled() ? xAxis.getTextSize() * density + margin : 0;
        content.set(margin + labelWidth, margin, getWidth() - margin, getHeight() - margin - labelHeight);

        if (axisLeft.isEnabled()) {
            int count = Math.max(axisLeft.getLabelCount(), 2);
            for (int i = 0; i < count; i++) {
                // Labels split the exact data range evenly with no padding, whereas the library
                // pads the range and picks rounded intervals.
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float y = toY(value);
                drawText(canvas, label(axisLeft, value), axisLeft, Paint.Align.RIGHT, content.left - margin / 2, y);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    // A fixed light gray one-pixel line, not the axis grid color and width that
                    // the library uses.
                    drawLine(canvas, content.left, y, content.right, y, Color.LTGRAY, 1, axisLeft.getGridDashPathEffect());
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                drawLine(canvas, content.left, content.top, content.left, content.bottom,
                        axisLeft.getAxisLineColor(), axisLeft.getAxisLineWidth() * density, axisLeft.getAxisLineDashPathEffect());
            }
            if (axisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
                drawLine(canvas, content.left, toY(0), content.right, toY(0),
                        axisLeft.getZeroLineColor(), axisLeft.getZeroLineWidth() * density, null);
            }
            // Limit lines are painted before the data and are never dashed, whereas the library by
            // default draws them over the data.
            for (LimitLine limitLine : axisLeft.getLimitLines()) {
                float y = toY(limitLine.getLimit());
                drawLine(canvas, content.left, y, content.right, y, limitLine.getLineColor(), limitLine.getLineWidth() * density, null);
                drawText(canvas, limitLine.getLabel(), limitLine, Paint.Align.RIGHT, content.right, y - margin / 2);
            }
        }
        if (xAxis.isEnabled()) {
            ILineDataSet first = data.getDataSetByIndex(0);
            int step = (int) Math.ceil(first.getEntryCount() / (float) Math.max(xAxis.getLabelCount(), 1));
            for (int i = 0; i < first.getEntryCount(); i += Math.max(step, 1)) {
                float x = first.getEntryForIndex(i).getX();
                // Labels always go under the plot, while the library's x axis sits at the top by
                // default.
                drawText(canvas, label(xAxis, x), xAxis, Paint.Align.CENTER, toX(x), getHeight() - margin);
                if (xAxis.isDrawGridLinesEnabled()) {
                    drawLine(canvas, toX(x), content.top, toX(x), content.bottom, Color.LTGRAY, 1, xAxis.getGridDashPathEffect());
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                drawLine(canvas, content.left, content.bottom, content.right, content.bottom,
                        xAxis.getAxisLineColor(), xAxis.getAxisLineWidth() * density, xAxis.getAxisLineDashPathEffect());
            }
        }
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(toX(e.getX()), toY(e.getY()));
                } else {
                    path.lineTo(toX(e.getX()), toY(e.getY()));
                }
            }
            stroke(set.getColor(), set.getLineWidth() * density, null);
            canvas.drawPath(path, paint);
            // Solid dots, and no value text is written; by default the library draws each circle
            // with a hole and labels each entry with its value.
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(toX(e.getX()), toY(e.getY()), set.getCircleRadius() * density, paint);
                }
            }
        }
        if (description.isEnabled()) {
            drawText(canvas, description.getText(), description, Paint.Align.RIGHT, content.right, content.bottom - margin / 2);
        }
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
            marker.draw(canvas, toX(highlighted.getX()), toY(highlighted.getY()));
        }
    }

    /** Highlights the entry of the first data set nearest to the touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !computeRange()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only the first data set is searched, by horizontal distance; the library weighs
            // entries across every data set.
            ILineDataSet first = data.getDataSetByIndex(0);
            Entry nearest = first.getEntryForIndex(0);
            for (int i = 1; i < first.getEntryCount(); i++) {
                Entry e = first.getEntryForIndex(i);
                if (Math.abs(toX(e.getX()) - event.getX()) < Math.abs(toX(nearest.getX()) - event.getX())) {
                    nearest = e;
                }
            }
            highlighted = nearest;
            invalidate();
        }
        return true;
    }

    /** The value range of the data (or of the axes where they are fixed); false when there is nothing to draw. */
    private boolean computeRange() {
        if (data == null || data.getDataSetCount() == 0 || data.getDataSetByIndex(0).getEntryCount() == 0) {
            return false;
        }
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : xMin;
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : xMax;
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : yMin;
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : yMax;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            // A flat range gains 1 upward only; the library, without fixed bounds, widens it by 1
            // on each side.
            yMax = yMin + 1;
        }
        return true;
    }

    private float toX(float value) {
        return content.left + (value - xMin) / (xMax - xMin) * content.width();
    }

    private float toY(float value) {
        return content.bottom - (value - yMin) / (yMax - yMin) * content.height();
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value, axis);
    }

    private void stroke(int color, float width, DashPathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
    }

    private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2, int color, float width, DashPathEffect effect) {
        stroke(color, width, effect);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawText(Canvas canvas, String text, ComponentBase component, Paint.Align align, float x, float y) {
        if (text == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(component.getTextColor());
        paint.setTextSize(component.getTextSize() * getResources().getDisplayMetrics().density);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }
}
