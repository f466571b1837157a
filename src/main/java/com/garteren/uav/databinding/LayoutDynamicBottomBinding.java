/*
 * Binds a LinearLayout-rooted strip of three images, two nested LinearLayouts and five text views
 * so callers can fill them without repeated findViewById calls. inflate creates the tree and
 * optionally attaches it to a parent, then hands the root to bind. bind resolves all ten children
 * in a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws
 * with the resource name of the first missing id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class LayoutDynamicBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  /**
   * This is a nested LinearLayout found by id, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout layLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvCommsNum;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeArray;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  /**
   * This constructor is private, so instances come only from bind, after every argument has been
   * checked for null there.
   */
  private LayoutDynamicBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLocation, @NonNull ImageView ivComment, @NonNull ImageView ivLike,
      @NonNull LinearLayout layLike, @NonNull LinearLayout llComment,
      @NonNull TextView tvCommsNum, @NonNull TextView tvLike, @NonNull TextView tvLikeArray,
      @NonNull TextView tvLikeNum, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.layLike = layLike;
    this.llComment = llComment;
    this.tvCommsNum = tvCommsNum;
    this.tvLike = tvLike;
    this.tvLikeArray = tvLikeArray;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation. Attachment happens separately through
   * addView, so bind always receives the inflated root and not the parent.
   */
  @NonNull
  public static LayoutDynamicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dynamic_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // findChildViewById returns null when rootView is not a ViewGroup. In that case this block
    // fails on img_location, the first lookup, rather than on the cast at the end.
    missingId: {
      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.lay_like;
      LinearLayout layLike = ViewBindings.findChildViewById(rootView, id);
      if (layLike == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      // For example, if tv_comms_num and tv_location are both absent, the first five lookups
      // succeed and this one returns null. The break leaves id equal to R.id.tv_comms_num, so the
      // message names that entry, and tv_location is never searched.
      id = R.id.tv_comms_num;
      TextView tvCommsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommsNum == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_array;
      TextView tvLikeArray = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeArray == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a ViewGroup root of another type gets
      // through all ten lookups and then throws ClassCastException.
      return new LayoutDynamicBottomBinding((LinearLayout) rootView, imgLocation, ivComment, ivLike,
          layLike, llComment, tvCommsNum, tvLike, tvLikeArray, tvLikeNum, tvLocation);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the exception
    // text identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
