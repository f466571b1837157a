/*
 * Binds the home_item_vr layout: a LinearLayout root holding a title TextView, an ImageView and a
 * RelativeLayout. inflate builds the tree and bind resolves tv_title, width_img_pic and
 * width_layout_pic in that order, returning a binding only when all three exist and otherwise
 * throwing a NullPointerException with the first absent ID's resource name.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class HomeItemVrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView widthImgPic;

  @NonNull
  public final RelativeLayout widthLayoutPic;

  private HomeItemVrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView widthImgPic, @NonNull RelativeLayout widthLayoutPic) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.widthImgPic = widthImgPic;
    this.widthLayoutPic = widthLayoutPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemVrBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.width_img_pic;
      ImageView widthImgPic = ViewBindings.findChildViewById(rootView, id);
      if (widthImgPic == null) {
        break missingId;
      }

      id = R.id.width_layout_pic;
      RelativeLayout widthLayoutPic = ViewBindings.findChildViewById(rootView, id);
      if (widthLayoutPic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for getRoot(), so other root types throw
      // ClassCastException even after all three lookups succeed.
      return new HomeItemVrBinding((LinearLayout) rootView, tvTitle, widthImgPic, widthLayoutPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
