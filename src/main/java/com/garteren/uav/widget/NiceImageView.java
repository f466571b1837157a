/*
 * An image view that clips its drawing to a circle or rounded rectangle, chosen once from the
 * is_circle and corner_radius attributes. On each draw, onDraw rebuilds a clip path from the
 * current size and runs the normal image drawing inside it.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garteren.uav.R;

/**
 * 圆角 / 圆形 ImageView（app:corner_radius、app:is_circle）
 */
public class NiceImageView extends AppCompatImageView {

    private final boolean mIsCircle;
    private final float mCornerRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView);
        mIsCircle = a.getBoolean(R.styleable.NiceImageView_is_circle, false);
        mCornerRadius = a.getDimension(R.styleable.NiceImageView_corner_radius, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no circle and no positive radius, drawing is plain and unclipped.
        if (!mIsCircle && mCornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mClipPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        if (mIsCircle) {
            // The radius is half the shorter side; a 100x60 view gives radius 30 centred at (50,
            // 30).
            mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        // Save and restore keep the clip limited to this view's image drawing.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
