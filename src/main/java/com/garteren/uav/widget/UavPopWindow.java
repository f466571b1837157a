/*
 * Wraps a PopupWindow assembled through PopupWindowBuilder. The builder's setters write straight
 * into a private instance, create() constructs the PopupWindow, and showAsDropDown shows it below
 * an anchor. With dimming on, showing lowers the host activity window's alpha, and every dismissal
 * restores it to full.
 */
package com.garteren.uav.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 下拉弹窗：new PopupWindowBuilder(context).setView(..).enableBackgroundDark(..).size(..).create().showAsDropDown(..)
 */
public class UavPopWindow {

    /**
     * Window alpha while the background is dimmed.
     */
    private static final float DARK_ALPHA = 0.7f;

    private final Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mBackgroundDark;
    private PopupWindow mPopupWindow;

    private UavPopWindow(Context context) {
        mContext = context;
    }

    private UavPopWindow build() {
        // Focusable, with a transparent background and outside touches enabled, so tapping outside
        // dismisses the popup.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        // Restores full opacity on every dismiss, whether through dissmiss or an outside tap, even
        // when dimming was never enabled.
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        return this;
    }

    public UavPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mBackgroundDark) {
            setWindowAlpha(DARK_ALPHA);
        }
        // create() must run first, because mPopupWindow is only assigned in build.
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        // Dimming only applies when the context is an Activity; any other context leaves the
        // window unchanged.
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {

        private final UavPopWindow mWindow;

        /**
         * Each builder owns one instance; changing the view or size after create() does not reach
         * the PopupWindow already built.
         */
        public PopupWindowBuilder(Context context) {
            mWindow = new UavPopWindow(context);
        }

        public PopupWindowBuilder setView(View contentView) {
            mWindow.mContentView = contentView;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mWindow.mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        public UavPopWindow create() {
            return mWindow.build();
        }
    }
}
