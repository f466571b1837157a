/*
 * A NumberPicker whose range and value are set in one call, with the value kept inside the range
 * and wrapping from last to first turned off.
 */
package com.garteren.uav.widget.selectiontime;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮列（DatePickDialog 的年、月、日、时、分）
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setRange(int min, int max, int value) {
        setMinValue(min);
        setMaxValue(max);
        // Clamps the value, so setRange(1, 30, 31) shows 30. Wrapping is switched off last because
        // setting the minimum or maximum recalculates it.
        setValue(Math.max(min, Math.min(max, value)));
        setWrapSelectorWheel(false);
    }
}
