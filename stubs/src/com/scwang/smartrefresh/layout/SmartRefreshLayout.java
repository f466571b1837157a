// Stand-in for SmartRefreshLayout 1.0.x (not served): a container of its content view; no pull gestures, so it never refreshes by itself.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Only load-more works: autoLoadmore calls the listener at once rather than after an animation,
 * and it refuses repeats until finishLoadmore clears the busy flag, the int overload only after
 * that many milliseconds. The refresh header, the refresh switch and the refresh listener are
 * ignored.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableLoadmore = true;
    private boolean loading;
    private OnRefreshLoadmoreListener loadmoreListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return this;
    }

    public SmartRefreshLayout finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadmore(boolean success) {
        loading = false;
        return this;
    }

    public boolean autoLoadmore() {
        if (!enableLoadmore || loading || loadmoreListener == null) {
            return false;
        }
        loading = true;
        loadmoreListener.onLoadmore(this);
        return true;
    }
}
