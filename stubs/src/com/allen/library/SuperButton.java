// Stand-in for SuperTextView's SuperButton (com.allen.library, not served): only the members the app calls.
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Records fill, stroke and gradient settings through chained setters and builds them into a
 * GradientDrawable background only when setUseShape is called; any orientation of 0 or more picks
 * the gradient, otherwise the solid colour.
 */
public class SuperButton extends AppCompatButton {

    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidthDp = 1;
    private int gradientStartColor = Color.TRANSPARENT;
    private int gradientEndColor = Color.TRANSPARENT;
    private int gradientOrientation = -1;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public SuperButton setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public SuperButton setShapeStrokeWidth(int widthDp) {
        strokeWidthDp = widthDp;
        return this;
    }

    public SuperButton setShapeGradientStartColor(int color) {
        gradientStartColor = color;
        return this;
    }

    public SuperButton setShapeGradientEndColor(int color) {
        gradientEndColor = color;
        return this;
    }

    public SuperButton setShapeGradientOrientation(int orientation) {
        gradientOrientation = orientation;
        return this;
    }

    public void setUseShape() {
        GradientDrawable drawable = new GradientDrawable();
        if (gradientOrientation >= 0) {
            drawable.setOrientation(GradientDrawable.Orientation.values()[gradientOrientation]);
            drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
        } else {
            drawable.setColor(solidColor);
        }
        drawable.setStroke(Math.round(strokeWidthDp * getResources().getDisplayMetrics().density), strokeColor);
        setBackground(drawable);
    }
}
