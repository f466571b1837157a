// Stand-in for DialogLib (Rayhahah, not served): a progress dialog (bar and percentage).
package com.rayhahah.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RProgressDialog {

    private static final int MAX = 1000;

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final ProgressBar mBar;
    private final TextView mText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private RProgressDialog(Builder builder) {
        mBuilder = builder;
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

        mText = new TextView(context);
        mText.setTextColor(builder.mTextColor);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.mTextSize);
        mText.setGravity(Gravity.CENTER);
        root.addView(mText);

        mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBar.setMax(MAX);
        mBar.setProgressTintList(ColorStateList.valueOf(builder.mBeginColor));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DialogHelper.dp(context, 160), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DialogHelper.dp(context, 10);
        root.addView(mBar, lp);
        applyProgress(0);

        mDialog = DialogHelper.newDialog(context, root, 0, 0, Gravity.CENTER);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(builder.mTouchOutside);
    }

    public void show() {
        mDialog.show();
    }

    /**
     * @param progress 0..1; may be called from any thread
     */
    public void setProgress(float progress) {
        mHandler.post(() -> applyProgress(progress));
    }

    private void applyProgress(float progress) {
        int value = Math.round(Math.max(0, Math.min(1, progress)) * MAX);
        mBar.setProgress(value);
        mBar.setProgressTintList(ColorStateList.valueOf(value >= MAX ? mBuilder.mSuccessColor : mBuilder.mWaveColor));
        mText.setText(value / 10 + "%");
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private int mBgResource;
        private int mBeginColor = DialogHelper.TEXT_DARK;
        private int mSuccessColor = DialogHelper.TEXT_DARK;
        private int mWaveColor = DialogHelper.TEXT_DARK;
        private int mTextColor = DialogHelper.TEXT_DARK;
        private int mTextSize = 40;
        private boolean mTouchOutside;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setBgResource(int bgResource) {
            mBgResource = bgResource;
            return this;
        }

        public Builder setBeginColor(int color) {
            mBeginColor = color;
            return this;
        }

        /**
         * Colour of the ring around the wave (no ring is drawn here).
         */
        public Builder setCircleColor(int color) {
            return this;
        }

        /**
         * Colour while paused (the dialog has no pause).
         */
        public Builder setPauseColor(int color) {
            return this;
        }

        public Builder setSuccessColor(int color) {
            mSuccessColor = color;
            return this;
        }

        public Builder setWaveColor(int color) {
            mWaveColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            mTextColor = color;
            return this;
        }

        /**
         * @param size px
         */
        public Builder setTextSize(int size) {
            mTextSize = size;
            return this;
        }

        /**
         * Wave speed in ms (no wave is drawn here).
         */
        public Builder setSpeed(int speed) {
            return this;
        }

        public Builder setTouchOutside(boolean touchOutside) {
            mTouchOutside = touchOutside;
            return this;
        }

        public RProgressDialog build() {
            return new RProgressDialog(this);
        }
    }
}
