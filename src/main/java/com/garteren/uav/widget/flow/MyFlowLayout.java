/*
 * Lays children out left to right, wrapping to a new line when the next one does not fit, up to
 * maxLine lines. onMeasure measures the visible children, groups them into mLines with per-line
 * heights in mLineHeights, and sizes the view. onLayout reads those lists, so it relies on a
 * measure pass first. The generateLayoutParams overrides give children margin layout params.
 */
package com.garteren.uav.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子 View 一行放不下就换行，最多显示 maxLine 行
 */
public class MyFlowLayout extends ViewGroup {

    /**
     * No line limit by default.
     */
    private int mMaxLine = Integer.MAX_VALUE;
    /**
     * Filled in onMeasure and read in onLayout; this and mLineHeights always have the same length.
     */
    private final List<List<View>> mLines = new ArrayList<>();
    private final List<Integer> mLineHeights = new ArrayList<>();

    public MyFlowLayout(Context context) {
        super(context);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child goes on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        mLines.clear();
        mLineHeights.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins takes off this view's padding and the child's margins before
            // measuring the child.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child on a line is always placed, even when it alone is wider than the
            // line. Example: line width 100 and children 40, 50, 30: 40+50 = 90 fits, adding 30
            // makes 120 and wraps, giving lines [40, 50] and [30].
            if (!line.isEmpty() && lineWidth + childWidth > maxLineWidth) {
                mLines.add(line);
                mLineHeights.add(lineHeight);
                width = Math.max(width, lineWidth);
                height += lineHeight;
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        if (!line.isEmpty()) {
            mLines.add(line);
            mLineHeights.add(lineHeight);
            width = Math.max(width, lineWidth);
            height += lineHeight;
        }
        // Lines beyond maxLine are dropped from the end, and their heights are taken off the
        // total.
        while (mLines.size() > mMaxLine) {
            mLines.remove(mLines.size() - 1);
            height -= mLineHeights.remove(mLineHeights.size() - 1);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // An exact width is kept as given; otherwise the content width is bounded by the spec.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Children that are GONE or in dropped lines get empty bounds, so they do not stay
            // drawn at an old position.
            getChildAt(i).layout(0, 0, 0, 0);
        }
        int top = getPaddingTop();
        for (int i = 0; i < mLines.size(); i++) {
            int left = getPaddingLeft();
            for (View child : mLines.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child starts at the running left plus its left margin and at the line top
                // plus its top margin, so children in a line are top-aligned.
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // The next line starts below the tallest child of this one, margins included.
            top += mLineHeights.get(i);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets margins from XML be read, and makes the MarginLayoutParams casts in onMeasure and
        // onLayout hold for inflated children.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
