/*
 * Wraps the wechat_activity_main layout, whose root FrameLayout is also exposed as flContainer, so
 * getRoot and flContainer always return the same view. bind does no child lookup: it only checks
 * rootView for null and casts it.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garteren.uav.R;

public final class WechatActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private WechatActivityMainBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WechatActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WechatActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root rather than parent because attachToRoot is false.
        // Attaching is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.wechat_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WechatActivityMainBinding bind(@NonNull View rootView) {
        // Guards at run time what @NonNull only declares. Without this check, the cast below would
        // let null through and the binding would hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root itself, not a child found by id. A root that is not a
        // FrameLayout throws ClassCastException here, before construction.
        FrameLayout flContainer = (FrameLayout) rootView;

        return new WechatActivityMainBinding((FrameLayout) rootView, flContainer);
    }
}
