/*
 * Wraps the item_uav_list layout, rooted at a RelativeLayout, in an object with final fields for
 * two image views and three text views. Either inflate method creates the layout and passes the
 * root to bind. bind resolves all five children by id before building the instance and throws,
 * naming the missing id, if any child is absent. The binding holds only these references and keeps
 * no other state.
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

public final class ItemUavListBinding implements ViewBinding {
  /**
   * Private root, returned typed as RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  private ItemUavListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgRight, @NonNull TextView tvId, @NonNull TextView tvLeft,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgRight = imgRight;
    this.tvId = tvId;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, adds to parent only on request, then binds; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ItemUavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even though it is not
    // attached here.
    View root = inflater.inflate(R.layout.item_uav_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUavListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    // Checks img_bg, img_right, tv_id, tv_left, tv_name in that order; the first one absent stops
    // the search.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only when every child was found; the root must be a RelativeLayout or the cast
      // throws.
      return new ItemUavListBinding((RelativeLayout) rootView, imgBg, imgRight, tvId, tvLeft,
          tvName);
    }
    // Turns the leftover id into its resource name so the message shows which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
