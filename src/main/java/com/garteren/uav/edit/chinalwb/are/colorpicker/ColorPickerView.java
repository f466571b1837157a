/*
 * Builds a horizontal row of round colour swatches in the constructor from a fixed colour table.
 * Tapping a swatch passes its ARGB int to the listener given to setColorPickerListener. If no
 * listener is set, the tap does nothing.
 */
package com.garteren.uav.edit.chinalwb.are.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 一行颜色色块，点击后把颜色交给监听
 */
public class ColorPickerView extends LinearLayout {

    /**
     * Left-to-right swatch order follows this array. Adding an entry adds a swatch with no other
     * change.
     */
    private static final int[] COLORS = {
            Color.BLACK, 0xFF999999, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835,
            0xFF43A047, 0xFF1E88E5, 0xFF8E24AA
    };

    private ColorPickerListener mListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each swatch is a 28dp circle with 6dp on its left and right. The row also has 6dp
        // padding on all sides.
        int size = dp(28);
        int margin = dp(6);
        setPadding(margin, margin, margin, margin);
        for (final int color : COLORS) {
            View swatch = new View(context);
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(color);
            swatch.setBackground(bg);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after construction still
                    // receives clicks.
                    if (mListener != null) {
                        mListener.onPickColor(color);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(swatch, lp);
        }
    }

    public void setColorPickerListener(ColorPickerListener listener) {
        mListener = listener;
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 28dp gives 77
        // + 0.5, which truncates to 77, and 6dp gives 16.5 + 0.5 = 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface ColorPickerListener {
        void onPickColor(int color);
    }
}
