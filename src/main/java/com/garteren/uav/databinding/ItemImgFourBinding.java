/*
 * Binds the item_img_four layout, whose root is itself a NiceImageView, so the one exposed field
 * imgPic and getRoot() return the same object. Inflation always goes through bind, which does no
 * id lookup at all.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemImgFourBinding implements ViewBinding {
  @NonNull
  private final NiceImageView rootView;

  @NonNull
  public final NiceImageView imgPic;

  private ItemImgFourBinding(@NonNull NiceImageView rootView, @NonNull NiceImageView imgPic) {
    this.rootView = rootView;
    this.imgPic = imgPic;
  }

  @Override
  @NonNull
  public NiceImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; the attach happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_img_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgFourBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root view is the image, and the cast throws ClassCastException if the
    // layout's root is any other type.
    NiceImageView imgPic = (NiceImageView) rootView;

    return new ItemImgFourBinding((NiceImageView) rootView, imgPic);
  }
}
