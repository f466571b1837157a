/*
 * Binds item_crash_pic, a CardView root whose eight children have the same IDs and field types as
 * in the item_crash binding. These are two SuperButtons (btnAttention, tvType), a CircleImageView
 * imgHead, two ImageViews (imgLike, imgPic) and three TextViews (tvContent, tvNick, tvNumLike).
 * The inflate overloads inflate this layout and hand the root to bind. bind resolves the children
 * one by one in a fixed order and throws before construction if any is missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ItemCrashPicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SuperButton btnAttention;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNumLike;

  /**
   * Like btnAttention, tvType is a SuperButton, not a TextView.
   */
  @NonNull
  public final SuperButton tvType;

  private ItemCrashPicBinding(@NonNull CardView rootView, @NonNull SuperButton btnAttention,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgLike, @NonNull ImageView imgPic,
      @NonNull TextView tvContent, @NonNull TextView tvNick, @NonNull TextView tvNumLike,
      @NonNull SuperButton tvType) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.imgHead = imgHead;
    this.imgLike = imgLike;
    this.imgPic = imgPic;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvNumLike = tvNumLike;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrashPicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrashPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the CardView itself is returned; parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.item_crash_pic, parent, false);
    // parent must be non-null for this branch, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrashPicBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each step sets id before searching under rootView, so after a break id names exactly the
    // child that was not found; if only tv_num_like is missing, the first six lookups succeed and
    // the message names tv_num_like.
    missingId: {
      id = R.id.btn_attention;
      SuperButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.img_head;
      // The result is cast on assignment, so a view with ID img_head of another class throws
      // ClassCastException rather than reaching the missing-view path.
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_num_like;
      TextView tvNumLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLike == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // The view with ID tv_type must be a SuperButton for this assignment to succeed.
      SuperButton tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The CardView cast happens only after every child resolves, so a wrong root type surfaces
      // last.
      return new ItemCrashPicBinding((CardView) rootView, btnAttention, imgHead, imgLike, imgPic,
          tvContent, tvNick, tvNumLike, tvType);
    }
    // The resource name in package:type/entry form goes into the message instead of the bare
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
