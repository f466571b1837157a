/*
 * Wraps the view tree of the act_model_pic layout, giving typed, non-null references to its
 * RelativeLayout root, five ImageViews, a Banner and three TextViews. Callers either inflate the
 * layout through an inflate overload or hand an inflated view to bind, and both paths end in bind.
 * bind resolves every id and throws if any view is absent. The only constructor is private, so
 * every instance comes from bind with all fields set once.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.youth.banner.Banner;

public final class ActModelPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final Banner picView;

  @NonNull
  public final TextView tvNumCollect;

  @NonNull
  public final TextView tvNumComment;

  @NonNull
  public final TextView tvNumLike;

  /**
   * Reachable only from bind, which calls it after all nine lookups have succeeded, so no field is
   * ever null.
   */
  private ActModelPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCollect,
      @NonNull ImageView imgComment, @NonNull ImageView imgLeft, @NonNull ImageView imgLike,
      @NonNull ImageView imgShare, @NonNull Banner picView, @NonNull TextView tvNumCollect,
      @NonNull TextView tvNumComment, @NonNull TextView tvNumLike) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgLeft = imgLeft;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.picView = picView;
    this.tvNumCollect = tvNumCollect;
    this.tvNumComment = tvNumComment;
    this.tvNumLike = tvNumLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModelPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActModelPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching it would return the parent
    // rather than the layout root; the parent is still passed so the root's layout params are
    // resolved against it.
    View root = inflater.inflate(R.layout.act_model_pic, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActModelPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the code after it runs
    // only when a view is missing and id still holds that view's id.
    missingId: {
      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.pic_view;
      Banner picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.tv_num_collect;
      TextView tvNumCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCollect == null) {
        break missingId;
      }

      id = R.id.tv_num_comment;
      TextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumComment == null) {
        break missingId;
      }

      id = R.id.tv_num_like;
      TextView tvNumLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLike == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActModelPicBinding((RelativeLayout) rootView, imgCollect, imgComment, imgLeft,
          imgLike, imgShare, picView, tvNumCollect, tvNumComment, tvNumLike);
    }
    // If img_collect is found but img_comment is not, id is R.id.img_comment and the message
    // carries that id's full resource name; only the first missing view in the check order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
