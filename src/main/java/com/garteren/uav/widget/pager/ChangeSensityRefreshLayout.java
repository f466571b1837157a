/*
 * Keeps a SwipeRefreshLayout out of gestures that turn sideways first, so a horizontally scrolling
 * child gets them instead of the refresh pull.
 */
package com.garteren.uav.widget.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 横向滑动（如内部的 ViewPager）时不触发下拉刷新
 */
public class ChangeSensityRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    /**
     * Down position of the current gesture; every move is measured from here.
     */
    private float mStartX, mStartY;
    private boolean mDragHorizontal;

    public ChangeSensityRefreshLayout(Context context) {
        this(context, null);
    }

    public ChangeSensityRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDragHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragHorizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // A move counts as sideways when it is past the touch slop horizontally and more
                // horizontal than vertical. With a slop of 24, a move of dx 30, dy 10 is left to
                // the child, while dx 30, dy 40 still goes to the refresh logic. Once the flag is
                // set, every later move returns false, so a drag that turns downward afterwards
                // does not start a refresh.
                if (dx > mTouchSlop && dx > dy) {
                    mDragHorizontal = true;
                    return false;
                }
                break;
            // Up, cancel and other actions clear the flag and still reach the parent class.
            default:
                mDragHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
