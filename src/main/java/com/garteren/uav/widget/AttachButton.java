/*
 * A FrameLayout that the user can drag inside its parent and that, when released after a drag,
 * animates horizontally to the nearer left or right edge; a touch that never moves past the touch
 * slop acts as an ordinary press. Both onInterceptTouchEvent and onTouchEvent feed the same
 * handleTouch state machine. It records the down and last raw positions and sets mDragging once
 * the finger has moved far enough. Interception returns mDragging, so child views keep the gesture
 * until it turns into a drag.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮，松手后吸附到父布局的左边或右边；没有拖动时按普通点击处理
 */
public class AttachButton extends FrameLayout {

    /**
     * Distance in pixels that the finger must move away from the down point before the gesture
     * counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Raw screen coordinates: the down point is used for the slop test, and the last point gives
     * the per-move delta.
     */
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mDragging;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        // Returning true once dragging starts takes the rest of the gesture away from the child
        // that received the down event.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Remembered so that the one event on which dragging begins can be detected below.
        boolean wasDragging = mDragging;
        handleTouch(event);
        // Until a drag starts, FrameLayout's own handling runs, so the pressed state and click
        // listeners behave as for a normal view.
        if (!mDragging) {
            super.onTouchEvent(event);
        } else if (!wasDragging) {
            // On the first dragging event a copy of the event, changed to ACTION_CANCEL, is sent
            // to super so that the pending press is dropped and ACTION_UP does not fire a click;
            // later drag events are not forwarded at all.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // The event is always consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

    private void handleTouch(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves during the drag, and
                // coordinates relative to the view would shift with it.
                mDownX = mLastX = event.getRawX();
                mDownY = mLastY = event.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Straight-line distance from the down point: with a slop of 24, a move of 20
                // right and 15 down gives 25, which starts a drag.
                if (!mDragging && Math.hypot(event.getRawX() - mDownX, event.getRawY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging && parent != null) {
                    // The new position is the current position plus the finger's movement since
                    // the previous event.
                    float x = getX() + event.getRawX() - mLastX;
                    float y = getY() + event.getRawY() - mLastY;
                    // Clamped to the range 0 to parent width minus own width: with a parent of
                    // 1080 and a button of 150, x = 1000 becomes 930.
                    setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                }
                // Updated even before dragging starts, so the first drag step moves only by the
                // delta since the previous move, not from the down point.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && parent != null) {
                    // Compares the button's centre with the parent's centre: with a parent of 1080
                    // and a width of 150, x = 400 gives 475 < 540, so the button goes to 0; x =
                    // 500 gives 575, so it goes to 930. Only x is animated, and y stays where it
                    // was dropped.
                    float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                    animate().x(targetX).setDuration(200).start();
                }
                break;
            default:
                break;
        }
    }
}
