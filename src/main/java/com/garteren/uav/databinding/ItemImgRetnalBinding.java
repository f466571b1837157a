/*
 * Binds the item_img_retnal layout, which is a single NiceImageView acting as the root; imgPic is
 * that same root view, not a child found by id.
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

public final class ItemImgRetnalBinding implements ViewBinding {
  @NonNull
  private final NiceImageView rootView;

  @NonNull
  public final NiceImageView imgPic;

  private ItemImgRetnalBinding(@NonNull NiceImageView rootView, @NonNull NiceImageView imgPic) {
    this.rootView = rootView;
    this.imgPic = imgPic;
  }

  @Override
  @NonNull
  public NiceImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgRetnalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgRetnalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only contributes layout parameters; passing true
    // with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.item_img_retnal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgRetnalBinding bind(@NonNull View rootView) {
    // Explicit guard matching the @NonNull contract: a null rootView fails here with the message
    // rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NiceImageView imgPic = (NiceImageView) rootView;

    return new ItemImgRetnalBinding((NiceImageView) rootView, imgPic);
  }
}
