/*
 * Wraps the item_dongtai_video layout's root LinearLayout and its two required children: the
 * NiceImageView under iv_playimg and the RelativeLayout under rl_play. inflate creates the tree,
 * and bind resolves the children, failing instead of returning a partly filled holder.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemDongtaiVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView ivPlayimg;

  @NonNull
  public final RelativeLayout rlPlay;

  private ItemDongtaiVideoBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView ivPlayimg, @NonNull RelativeLayout rlPlay) {
    this.rootView = rootView;
    this.ivPlayimg = ivPlayimg;
    this.rlPlay = rlPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDongtaiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDongtaiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dongtai_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDongtaiVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null decides which ID the
      // exception names. ViewBindings.findChildViewById searches beneath rootView, not rootView
      // itself.
      id = R.id.iv_playimg;
      NiceImageView ivPlayimg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayimg == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // both children were found.
      return new ItemDongtaiVideoBinding((LinearLayout) rootView, ivPlayimg, rlPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
