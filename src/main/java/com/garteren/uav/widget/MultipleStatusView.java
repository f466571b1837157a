/*
 * Switches between the layout's own children and lazily inflated loading, empty and error views
 * added to the same layout. Showing a status view hides every other child, while showContent hides
 * only the status views. The retry listener is attached to the empty and error views whenever both
 * the listener and the view exist, whichever is set up first.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garteren.uav.R;

/**
 * 在内容、加载中、空数据、出错几种状态之间切换的布局。
 * 状态布局默认为 empty_view / error_view / loading_view，
 * 可以用 app:emptyView 等属性或 showEmpty(layoutId, params) 换成别的布局。
 */
public class MultipleStatusView extends RelativeLayout {

    /**
     * Public, unlike the other status views; showEmpty replaces it when a different layout is
     * requested.
     */
    public View mEmptyView;
    private View mErrorView;
    private View mLoadingView;

    private final int mEmptyViewResId;
    /**
     * Layout id the current empty view was inflated from, compared so the view is not inflated
     * again.
     */
    private int mShownEmptyResId;
    private final int mErrorViewResId;
    private final int mLoadingViewResId;

    private View.OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView);
        mEmptyViewResId = a.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.empty_view);
        mErrorViewResId = a.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.error_view);
        mLoadingViewResId = a.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.loading_view);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist; no status view exists yet, so every content child
        // starts visible.
        showContent();
    }

    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
        setRetry(mEmptyView, R.id.empty_view_tv);
        setRetry(mErrorView, R.id.error_view_tv);
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(isStatusView(child) ? GONE : VISIBLE);
        }
    }

    public void showLoading() {
        if (mLoadingView == null) {
            // Inflated on first use only and reused afterwards; it never gets a retry listener.
            mLoadingView = inflateStatusView(mLoadingViewResId, null);
        }
        showStatusView(mLoadingView);
    }

    public void showEmpty() {
        showEmpty(mEmptyViewResId, null);
    }

    public void showEmpty(int layoutId, ViewGroup.LayoutParams layoutParams) {
        // Inflates again when the requested layout differs, removing the old view first so only
        // one empty view stays attached. layoutParams apply only when inflating, so the same id
        // with new params keeps the old ones.
        if (mEmptyView == null || mShownEmptyResId != layoutId) {
            if (mEmptyView != null) {
                removeView(mEmptyView);
            }
            mEmptyView = inflateStatusView(layoutId, layoutParams);
            mShownEmptyResId = layoutId;
            setRetry(mEmptyView, R.id.empty_view_tv);
        }
        showStatusView(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = inflateStatusView(mErrorViewResId, null);
            setRetry(mErrorView, R.id.error_view_tv);
        }
        showStatusView(mErrorView);
    }

    private View inflateStatusView(int layoutId, ViewGroup.LayoutParams layoutParams) {
        // Inflating against this parent without attaching lets the XML layout attributes resolve.
        // addView then uses the given params, or match-parent in both directions.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view, layoutParams != null ? layoutParams : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void showStatusView(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? VISIBLE : GONE);
        }
    }

    private boolean isStatusView(View view) {
        return view == mEmptyView || view == mErrorView || view == mLoadingView;
    }

    private void setRetry(View statusView, int retryViewId) {
        if (statusView == null || mOnRetryClickListener == null) {
            return;
        }
        // Both the whole status view and its retry text react, when that text view exists.
        statusView.setOnClickListener(mOnRetryClickListener);
        View retryView = statusView.findViewById(retryViewId);
        if (retryView != null) {
            retryView.setOnClickListener(mOnRetryClickListener);
        }
    }
}
