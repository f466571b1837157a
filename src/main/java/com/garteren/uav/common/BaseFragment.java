/*
 * Base for presenter-backed fragments that reports page visibility to Umeng analytics and routes
 * an optional status view's retry tap to retry(). onViewCreated records the runtime class's simple
 * name as the page name and calls the subclass initView. Only after that does it check
 * mLayoutStatusView, so a subclass must assign that field inside initView for retry taps to reach
 * retry().
 */
package com.garteren.uav.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment<T extends RBasePresenter> extends RBaseFragment<T> {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected MultipleStatusView mLayoutStatusView = null;
    private String mPageName;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPageName = getClass().getSimpleName();
        initView(savedInstanceState);

        if (mLayoutStatusView != null) {
            mLayoutStatusView.setOnRetryClickListener(v -> retry());
        }
    }

    public abstract void initView(Bundle savedInstanceState);

    public void retry() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Pairs with onPageEnd in onSupportInvisible, which uses the same page name.
        MobclickAgent.onPageStart(mPageName);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        MobclickAgent.onPageEnd(mPageName);
    }
}
