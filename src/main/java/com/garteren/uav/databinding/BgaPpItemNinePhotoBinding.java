/*
 * Binds the bga_pp_item_nine_photo layout, a RelativeLayout with three ImageView children found by
 * ID: ivAdd, ivPhoto and tvName. inflate builds the item and bind resolves the three views,
 * failing on the first one missing.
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

public final class BgaPpItemNinePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Holds whatever view carries the tv_name ID, typed and cast as ImageView like the other two
   * fields.
   */
  @NonNull
  public final ImageView tvName;

  private BgaPpItemNinePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivPhoto, @NonNull ImageView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgaPpItemNinePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaPpItemNinePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bga_pp_item_nine_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaPpItemNinePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_add, iv_photo, tv_name. If iv_photo is missing, id holds
    // R.id.iv_photo at the break and tv_name is never checked.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ImageView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes last, after all three children exist, so a missing child is reported
      // before any wrong root type.
      return new BgaPpItemNinePhotoBinding((RelativeLayout) rootView, ivAdd, ivPhoto, tvName);
    }
    // The message carries the resource name, such as package:id/iv_photo, rather than the integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
