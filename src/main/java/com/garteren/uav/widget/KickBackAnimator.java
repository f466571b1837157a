/*
 * Interpolates between two floats along a curve that passes the end value and comes back. With no
 * positive duration set, it returns the end value directly.
 */
package com.garteren.uav.widget;

import android.animation.TypeEvaluator;

/**
 * 回弹插值：先越过终点再回到终点
 */
public class KickBackAnimator implements TypeEvaluator<Float> {

    private static final float OVERSHOOT = 1.70158f;

    private float mDuration;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        // With t = fraction - 1, a fraction of 0 gives the start, 1 gives the end, and 0.8 gives
        // about start + 1.046 × change.
        float t = mDuration > 0 ? fraction - 1 : 0;
        float change = endValue - startValue;
        return change * (t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1) + startValue;
    }
}
