/*
 * Shows a horizontal row of round avatars loaded with Glide, each overlapping the previous through
 * a negative left margin. Sizes are kept in dp and converted when setUrls rebuilds the row, so
 * setters take effect on the next setUrls call.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garteren.uav.R;

import java.util.List;

/**
 * 叠在一起的一排圆形头像（item_round_head）：每个宽 picWidth dp，相邻两个左边相距 spWidth dp，最多 picCount 个
 */
public class PileLayout extends LinearLayout {

    private int mPicWidth = 18;
    private int mSpWidth = 12;
    /**
     * No cap on the avatar count by default.
     */
    private int mPicCount = Integer.MAX_VALUE;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setPicWidth(int picWidthDp) {
        mPicWidth = picWidthDp;
    }

    public void setSpWidth(int spWidthDp) {
        mSpWidth = spWidthDp;
    }

    public void setPicCount(int picCount) {
        mPicCount = picCount;
    }

    public void setUrls(List<String> urls) {
        removeAllViews();
        int size = dp(mPicWidth);
        int count = Math.min(mPicCount, urls.size());
        for (int i = 0; i < count; i++) {
            ImageView head = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_round_head, this, false);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // Negative when the spacing is below the width: the defaults 12 - 18 give -6dp, so
                // each head overlaps the previous one by 6dp.
                params.leftMargin = dp(mSpWidth - mPicWidth);
            }
            addView(head, params);
            Glide.with(getContext()).load(urls.get(i)).into(head);
        }
    }

    private int dp(int dp) {
        // Converts dp to pixels with the display density, rounded.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
