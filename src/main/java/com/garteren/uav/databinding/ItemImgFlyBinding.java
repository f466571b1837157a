/*
 * Inflates the item_img_fly layout and binds its image and text children by id, keeping them in
 * final fields next to the RelativeLayout root. Both inflate overloads end in bind, the one place
 * where required children are checked, so a missing child ends with an exception and never with a
 * half-filled binding.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemImgFlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView imgFly;

  @NonNull
  public final TextView tvLength;

  private ItemImgFlyBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView imgFly,
      @NonNull TextView tvLength) {
    this.rootView = rootView;
    this.imgFly = imgFly;
    this.tvLength = tvLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new view rather than the parent, so bind gets the
    // layout root; parent still supplies layout parameters, and when attachToParent is true parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_img_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgFlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.img_fly;
      NiceImageView imgFly = ViewBindings.findChildViewById(rootView, id);
      if (imgFly == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ItemImgFlyBinding((RelativeLayout) rootView, imgFly, tvLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
