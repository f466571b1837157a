// Stand-in for DialogLib (Rayhahah, not served): a loading spinner with a tip.
package com.rayhahah.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RLoadingDialog {

    private final Dialog mDialog;

    private RLoadingDialog(Builder builder) {
        Context context = builder.mContext;
        int padding = DialogHelper.dp(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        if (builder.mBgResource != 0) {
            root.setBackgroundResource(builder.mBgResource);
        } else {
            root.setBackground(DialogHelper.roundBg(context, Color.WHITE));
        }

        ProgressBar loading = new ProgressBar(context);
        loading.setIndeterminate(true);
        loading.setIndeterminateTintList(ColorStateList.valueOf(builder.mLoadingColor));
        int size = builder.mLoadingRadius * 2;
        root.addView(loading, new LinearLayout.LayoutParams(size, size));

        if (builder.mTips != null && builder.mTips.length() > 0) {
            TextView tips = new TextView(context);
            tips.setText(builder.mTips);
            tips.setTextColor(builder.mTipsColor);
            tips.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, builder.mTipsSize);
            tips.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = DialogHelper.dp(context, 10);
            root.addView(tips, lp);
        }

        mDialog = DialogHelper.newDialog(context, root, 0, 0, Gravity.CENTER);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(builder.mTouchOutside);
    }

    public void show() {
        mDialog.show();
    }

    /**
     * @param isSuccess whether the work behind the loading succeeded (the dialog closes either way)
     */
    public void dismiss(boolean isSuccess) {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private int mBgResource;
        private int mLoadingColor = DialogHelper.TEXT_DARK;
        private int mLoadingRadius = 50;
        private String mTips;
        private int mTipsColor = DialogHelper.TEXT_DARK;
        private int mTipsSize = 20;
        private boolean mTouchOutside;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setBgResource(int bgResource) {
            mBgResource = bgResource;
            return this;
        }

        public Builder setLoadingColor(int color) {
            mLoadingColor = color;
            return this;
        }

        /**
         * @param radius px
         */
        public Builder setLoadingRadius(int radius) {
            mLoadingRadius = radius;
            return this;
        }

        /**
         * Stroke width of the spinner in px (the platform spinner keeps its own).
         */
        public Builder setLoadingWidth(int width) {
            return this;
        }

        /**
         * Duration of one turn in ms (the platform spinner keeps its own).
         */
        public Builder setloadingDuration(int duration) {
            return this;
        }

        public Builder setTips(String tips) {
            mTips = tips;
            return this;
        }

        public Builder setTipsColor(int color) {
            mTipsColor = color;
            return this;
        }

        /**
         * @param size px
         */
        public Builder setTipsSize(int size) {
            mTipsSize = size;
            return this;
        }

        public Builder setTouchOutside(boolean touchOutside) {
            mTouchOutside = touchOutside;
            return this;
        }

        public RLoadingDialog build() {
            return new RLoadingDialog(this);
        }
    }
}
