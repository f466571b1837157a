/*
 * Holds the RelativeLayout inflated from R.layout.item_ping and ten child views found under it by
 * id. These include a NiceImageView from the app's widget package and a CircleImageView from
 * com.allen.library. inflate builds the tree and hands it to bind, which runs the ten lookups in
 * declaration order and constructs the binding only when every one succeeds. A failed lookup ends
 * in a NullPointerException naming that id, so the caller never receives a partly filled instance.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemPingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView imgAttach;

  @NonNull
  public final ImageView imgAuth;

  /**
   * Declared as the library's CircleImageView. bind's assignment fails with ClassCastException if
   * the view under R.id.img_head is of another class.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  private ItemPingBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView imgAttach,
      @NonNull ImageView imgAuth, @NonNull CircleImageView imgHead, @NonNull ImageView imgVideo,
      @NonNull LinearLayout layTitle, @NonNull TextView tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvNameLeft, @NonNull TextView tvRight, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAttach = imgAttach;
    this.imgAuth = imgAuth;
    this.imgHead = imgHead;
    this.imgVideo = imgVideo;
    this.layTitle = layTitle;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvNameLeft = tvNameLeft;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static ItemPingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for the root from parent
    // without adding it. The add happens below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first null. For example, if tv_like is missing, tv_name_left, tv_right
    // and tv_time are not checked and the message names tv_like.
    missingId: {
      id = R.id.img_attach;
      NiceImageView imgAttach = ViewBindings.findChildViewById(rootView, id);
      if (imgAttach == null) {
        break missingId;
      }

      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.lay_title;
      LinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name_left;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Eleven arguments in constructor order: the root cast to RelativeLayout, then the ten
      // children. The cast throws ClassCastException for any other root type.
      return new ItemPingBinding((RelativeLayout) rootView, imgAttach, imgAuth, imgHead, imgVideo,
          layTitle, tvContent, tvLike, tvNameLeft, tvRight, tvTime);
    }
    // getResourceName maps the stored int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
