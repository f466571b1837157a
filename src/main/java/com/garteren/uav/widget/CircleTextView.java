/*
 * Draws a filled circle behind centered text. Its fill colour comes from a plain-colour background
 * set in XML, and that background is then removed so the rectangle is not drawn as well.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆形背景的文本（android:background 为纯色时画成圆形）
 */
public class CircleTextView extends AppCompatTextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        Drawable background = getBackground();
        // Any other kind of background is kept and the paint is transparent, so no circle shows.
        if (background instanceof ColorDrawable) {
            mPaint.setColor(((ColorDrawable) background).getColor());
            setBackground(null);
        } else {
            mPaint.setColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle's diameter equals the shorter side and it is centered, so a 120x80 view gets
        // radius 40 at (60, 40). Drawing before super keeps the text on top.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        super.onDraw(canvas);
    }
}
