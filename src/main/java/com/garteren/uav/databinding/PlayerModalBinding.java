/*
 * Binds the player_modal layout, a RelativeLayout root holding a back image, a share image and an
 * AliyunCustomPlayerView. inflate creates the tree and passes it to bind, which looks up the three
 * views in order and throws on the first missing one; the binding then exposes them as final
 * fields.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.vodplayerview.widget.AliyunCustomPlayerView;
import com.garteren.uav.R;

public final class PlayerModalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackVideo;

  @NonNull
  public final ImageView imgShare;

  /**
   * Typed as the player view class; bind casts the found view to it, so the element under
   * video_view must be of that type.
   */
  @NonNull
  public final AliyunCustomPlayerView videoView;

  private PlayerModalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackVideo,
      @NonNull ImageView imgShare, @NonNull AliyunCustomPlayerView videoView) {
    this.rootView = rootView;
    this.imgBackVideo = imgBackVideo;
    this.imgShare = imgShare;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root comes back from inflate; addView runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.player_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_back_video;
      ImageView imgBackVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackVideo == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.video_view;
      AliyunCustomPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new PlayerModalBinding((RelativeLayout) rootView, imgBackVideo, imgShare, videoView);
    }
    // Reached only via break, with id set to the lookup that returned null, for example video_view
    // if both images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
