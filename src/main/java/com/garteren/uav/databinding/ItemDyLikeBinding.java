/*
 * Binds the item_dy_like layout, a LinearLayout root with an ImageView, a com.allen.library
 * CircleImageView and three TextViews. inflate produces the view tree and passes its root to bind.
 * bind resolves the five children in a fixed order and throws on the first one it cannot find, so
 * a returned instance has every field set.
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

import com.allen.library.CircleImageView;
import com.garteren.uav.R;

public final class ItemDyLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAuth;

  /**
   * This is the com.allen.library CircleImageView, a different type from the imgHead in
   * ItemFensBinding, so code handling both holders cannot treat the two fields as one type.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTime;

  private ItemDyLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAuth,
      @NonNull CircleImageView imgHead, @NonNull TextView tvNick, @NonNull TextView tvSign,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAuth = imgAuth;
    this.imgHead = imgHead;
    this.tvNick = tvNick;
    this.tvSign = tvSign;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately attaches the same way, while the value returned
    // is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_dy_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDyLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemDyLikeBinding((LinearLayout) rootView, imgAuth, imgHead, tvNick, tvSign,
          tvTime);
    }
    // getResourceName turns the numeric ID into its resource name for a readable message. It is
    // reached only through one of the five breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
