// Stand-in for DialogLib (Rayhahah, not served): a dialog showing the caller's view.
package com.rayhahah.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class CustomDialog {

    private final Dialog mDialog;

    private CustomDialog(Builder builder) {
        mDialog = DialogHelper.newDialog(builder.mContext, builder.mView, builder.mItemWidth, builder.mItemHeight, builder.mGravity);
        mDialog.setCanceledOnTouchOutside(builder.mTouchOutside);
        mDialog.setCancelable(builder.mCancel);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public static class Builder {
        private final Context mContext;
        private View mView;
        private boolean mTouchOutside = true;
        private boolean mCancel = true;
        private float mItemWidth = 0.8f;
        private float mItemHeight;
        private int mGravity = Gravity.CENTER;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setTouchOutside(boolean touchOutside) {
            mTouchOutside = touchOutside;
            return this;
        }

        public Builder setCancel(boolean cancel) {
            mCancel = cancel;
            return this;
        }

        /**
         * @param itemWidth fraction of the screen width
         */
        public Builder setItemWidth(float itemWidth) {
            mItemWidth = itemWidth;
            return this;
        }

        /**
         * @param itemHeight fraction of the screen height
         */
        public Builder setItemHeight(float itemHeight) {
            mItemHeight = itemHeight;
            return this;
        }

        public Builder setDialogGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
