/*
 * Lays out up to nine image views from a NineImageAdapter in a grid. setAdapter rebuilds the
 * children and wires each click to its position. onMeasure picks the column count and cell size
 * from the child count and stores them in fields. onLayout reads those fields to place the
 * children in row-major order with a fixed gap.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garteren.uav.adapter.NineImageAdapter;

/**
 * 九宫格图片：最多 9 张，4 张时排成两列，1 张时按 setSingleImageSize 给出的宽高比显示
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    /**
     * 4dp converted to pixels once.
     */
    private final int mGap;
    /**
     * Source image size, used only for the single-image aspect ratio; if either is zero, the
     * single cell is square.
     */
    private int mSingleWidth, mSingleHeight;
    private int mColumns = 3;
    private int mCellWidth, mCellHeight;
    private OnImageClickListener mOnImageClickListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    public void setSingleImageSize(int width, int height) {
        mSingleWidth = width;
        mSingleHeight = height;
    }

    public void setAdapter(NineImageAdapter adapter) {
        removeAllViews();
        // Items beyond the ninth are dropped.
        int count = Math.min(adapter.getItemCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int position = i;
            View view = adapter.getView(i);
            view.setOnClickListener(v -> {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(position, v);
                }
            });
            addView(view);
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int rows = 0;
        // Example: width 300 and a 400x200 image give a cell 200 wide and 200*200/400 = 100 high;
        // the height is capped at the full width.
        if (count == 1) {
            mColumns = 1;
            rows = 1;
            mCellWidth = width * 2 / 3;
            mCellHeight = mSingleWidth > 0 && mSingleHeight > 0
                    ? Math.min(width, mCellWidth * mSingleHeight / mSingleWidth) : mCellWidth;
        } else if (count > 1) {
            // Four images use 2 columns, any other count uses 3. The cell width is always a third
            // of the width minus two gaps, so a 2-column grid leaves space on the right. Example:
            // width 308, gap 4 gives 100; 5 images give (5+2)/3 = 2 rows.
            mColumns = count == 4 ? 2 : 3;
            rows = (count + mColumns - 1) / mColumns;
            mCellWidth = (width - 2 * mGap) / 3;
            mCellHeight = mCellWidth;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.EXACTLY));
        }
        // Two rows of 100 with a 4 gap give 204; no children give 0, plus padding.
        int height = rows == 0 ? 0 : rows * mCellHeight + (rows - 1) * mGap;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // The column is i mod columns and the row is i div columns; with 4 images, index 3
            // lands at column 1, row 1.
            int left = getPaddingLeft() + (i % mColumns) * (mCellWidth + mGap);
            int top = getPaddingTop() + (i / mColumns) * (mCellHeight + mGap);
            getChildAt(i).layout(left, top, left + mCellWidth, top + mCellHeight);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }
}
