/*
 * Binds the view_gallgery_picture layout: a RelativeLayout root holding a TouchImageView and a
 * ProgressBar. Both inflate overloads build the tree and pass it to bind. bind needs both children
 * by id and throws, naming the first one missing, otherwise. As with the other bindings here, the
 * fields are final and set once in the private constructor.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.picdetail.TouchImageView;

public final class ViewGallgeryPictureBinding implements ViewBinding {
    /**
     * Root that getRoot returns. bind casts to RelativeLayout, so a tree with another root type
     * fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TouchImageView ivTouchZoom;

    @NonNull
    public final ProgressBar pbWaitGallgery;

    private ViewGallgeryPictureBinding(@NonNull RelativeLayout rootView,
            @NonNull TouchImageView ivTouchZoom, @NonNull ProgressBar pbWaitGallgery) {
        this.rootView = rootView;
        this.ivTouchZoom = ivTouchZoom;
        this.pbWaitGallgery = pbWaitGallgery;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGallgeryPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root's layout_ attributes yield no LayoutParams and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGallgeryPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root. parent
        // only supplies LayoutParams before the optional addView below.
        View root = inflater.inflate(R.layout.view_gallgery_picture, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGallgeryPictureBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // iv_touch_zoom is checked before pb_wait_gallgery. If both are absent, id stays on
        // iv_touch_zoom, and that is the name reported.
        missingId: {
            id = R.id.iv_touch_zoom;
            TouchImageView ivTouchZoom = ViewBindings.findChildViewById(rootView, id);
            if (ivTouchZoom == null) {
                break missingId;
            }

            id = R.id.pb_wait_gallgery;
            ProgressBar pbWaitGallgery = ViewBindings.findChildViewById(rootView, id);
            if (pbWaitGallgery == null) {
                break missingId;
            }

            return new ViewGallgeryPictureBinding((RelativeLayout) rootView, ivTouchZoom,
                    pbWaitGallgery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
