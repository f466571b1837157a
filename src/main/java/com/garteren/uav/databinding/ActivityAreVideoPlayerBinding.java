/*
 * Binds activity_are__video_player: a FrameLayout root with a VideoView, an attach-video button
 * and a LinearLayout of fullscreen controls. inflate builds the hierarchy and hands the root to
 * bind, which resolves the three child ids in order and returns the binding only when all exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ActivityAreVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button areBtnAttachVideo;

    @NonNull
    public final VideoView areVideoView;

    @NonNull
    public final LinearLayout fullscreenContentControls;

    private ActivityAreVideoPlayerBinding(@NonNull FrameLayout rootView,
            @NonNull Button areBtnAttachVideo, @NonNull VideoView areVideoView,
            @NonNull LinearLayout fullscreenContentControls) {
        this.rootView = rootView;
        this.areBtnAttachVideo = areBtnAttachVideo;
        this.areVideoView = areVideoView;
        this.fullscreenContentControls = fullscreenContentControls;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAreVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the FrameLayout root gets no parent layout params until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAreVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the FrameLayout itself; the addView below is
        // the only attach, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_are__video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAreVideoPlayerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so if the button is found but the VideoView is not,
        // the message names are_video_view and the controls are not searched.
        int id;
        missingId: {
            id = R.id.are_btn_attach_video;
            Button areBtnAttachVideo = ViewBindings.findChildViewById(rootView, id);
            if (areBtnAttachVideo == null) {
                break missingId;
            }

            id = R.id.are_video_view;
            VideoView areVideoView = ViewBindings.findChildViewById(rootView, id);
            if (areVideoView == null) {
                break missingId;
            }

            id = R.id.fullscreen_content_controls;
            LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenContentControls == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout.
            return new ActivityAreVideoPlayerBinding((FrameLayout) rootView, areBtnAttachVideo,
                    areVideoView, fullscreenContentControls);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
