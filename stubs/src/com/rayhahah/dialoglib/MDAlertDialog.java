// Stand-in for DialogLib (Rayhahah, not served): a confirm dialog with a title, a message and two buttons.
package com.rayhahah.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MDAlertDialog {

    private final Dialog mDialog;

    private MDAlertDialog(Builder builder) {
        Context context = builder.mContext;
        int padding = DialogHelper.dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(DialogHelper.roundBg(context, Color.WHITE));
        root.setMinimumHeight((int) (DialogHelper.screenHeight(context) * builder.mHeight));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(padding, padding, padding, padding);
        if (builder.mTitleVisible) {
            texts.addView(DialogHelper.title(context, builder.mTitleText));
        }
        if (builder.mContentText != null && builder.mContentText.length() > 0) {
            TextView content = DialogHelper.text(context, builder.mContentText, 14, DialogHelper.TEXT_DARK);
            content.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = builder.mTitleVisible ? DialogHelper.dp(context, 8) : 0;
            texts.addView(content, lp);
        }
        root.addView(texts, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(DialogHelper.line(context, false));

        View.OnClickListener left = v -> {
            if (builder.mListener != null) {
                builder.mListener.clickLeftButton(this, v);
            } else {
                dismiss();
            }
        };
        View.OnClickListener right = v -> {
            if (builder.mListener != null) {
                builder.mListener.clickRightButton(this, v);
            } else {
                dismiss();
            }
        };
        root.addView(DialogHelper.buttonRow(context, new String[]{"取消", "确定"},
                new int[]{DialogHelper.TEXT_GREY, DialogHelper.TEXT_DARK}, new View.OnClickListener[]{left, right}));

        mDialog = DialogHelper.newDialog(context, root, builder.mWidth, 0, Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private boolean mTitleVisible = true;
        private String mTitleText = "温馨提示";
        private String mContentText;
        private float mHeight;
        private float mWidth = 0.75f;
        private boolean mCanceledOnTouchOutside = true;
        private DialogInterface.OnLeftAndRightClickListener<MDAlertDialog> mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitleVisible(boolean visible) {
            mTitleVisible = visible;
            return this;
        }

        public Builder setTitleText(String text) {
            mTitleText = text;
            return this;
        }

        public Builder setContentText(String text) {
            mContentText = text;
            return this;
        }

        /**
         * @param height fraction of the screen height (the least height)
         */
        public Builder setHeight(float height) {
            mHeight = height;
            return this;
        }

        /**
         * @param width fraction of the screen width
         */
        public Builder setWidth(float width) {
            mWidth = width;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightClickListener<MDAlertDialog> listener) {
            mListener = listener;
            return this;
        }

        public MDAlertDialog build() {
            return new MDAlertDialog(this);
        }
    }
}
