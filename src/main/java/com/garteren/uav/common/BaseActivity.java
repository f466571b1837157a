/*
 * Base activity that fixes the setup order for subclasses. The status bar is styled first, then
 * initView builds the views. A retry listener is then attached if initView assigned a status view,
 * and initEventAndData runs last to load data.
 */
package com.garteren.uav.common;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

public abstract class BaseActivity<T extends RBasePresenter> extends RBaseActivity<T> {

    static {
        // Runs once when the class is loaded, so vector drawables from resources work in compat
        // widgets for every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected MultipleStatusView mLayoutStatusView = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needImmersive()) {
            StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
            StatusBarUtil.setLightMode(this);
        }
        initView();

        // Checked only after initView, because subclasses assign mLayoutStatusView there. A view
        // assigned later never gets the retry listener.
        if (mLayoutStatusView != null) {
            mLayoutStatusView.setOnRetryClickListener(v -> retry());
        }
        initEventAndData(savedInstanceState);
    }

    protected abstract void initView();

    protected abstract void initEventAndData(Bundle savedInstanceState);

    /**
     * Override and return false to keep the default status bar styling.
     */
    protected boolean needImmersive() {
        return true;
    }

    /**
     * Does nothing by default. Subclasses override it to reload when the status view's retry is
     * tapped.
     */
    public void retry() {

    }
}
