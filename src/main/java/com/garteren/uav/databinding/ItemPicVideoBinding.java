/*
 * Holds the RelativeLayout inflated from R.layout.item_pic_video and two ImageViews found under it
 * by id. inflate builds the tree and passes it to bind. bind checks img_pic and then img_video,
 * and constructs the binding only when both exist.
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

import com.garteren.uav.R;

public final class ItemPicVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgVideo;

  private ItemPicVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPic,
      @NonNull ImageView imgVideo) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.imgVideo = imgVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root is detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static ItemPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The branch below attaches instead and throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_pic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // Checked second, so when both views are absent the error names img_pic, not img_video.
      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      return new ItemPicVideoBinding((RelativeLayout) rootView, imgPic, imgVideo);
    }
    // Example: a layout that has img_pic but lacks img_video gives a message ending in
    // id/img_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
