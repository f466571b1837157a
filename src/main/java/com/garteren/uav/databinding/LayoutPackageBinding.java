/*
 * Binds a package-item layout whose root is a ConstraintLayout, and exposes five child views plus
 * that root through typed fields. inflate builds the tree, attached to a parent or left detached,
 * and passes the root to bind. bind looks up each child by id and throws on the first absent one.
 * layTop is never looked up: bind assigns it the root itself, so layTop and getRoot return the
 * same object.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class LayoutPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final NiceImageView imgPackage;

  /**
   * Same object as rootView; bind fills it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout layTop;

  @NonNull
  public final RadioButton radioPac;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  private LayoutPackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDelete,
      @NonNull NiceImageView imgPackage, @NonNull ConstraintLayout layTop,
      @NonNull RadioButton radioPac, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackagePrice) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPackage = imgPackage;
    this.layTop = layTop;
    this.radioPac = radioPac;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that inflate returns the new root; when requested, it is added
    // to the parent afterwards.
    View root = inflater.inflate(R.layout.layout_package, parent, false);
    // Requesting attachment with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_package;
      NiceImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgPackage == null) {
        break missingId;
      }

      // The layout's top-level ConstraintLayout doubles as layTop, so there is no lookup and id is
      // not updated here. A root of another type throws ClassCastException at this point, before
      // radio_pac and the two text views are searched.
      ConstraintLayout layTop = (ConstraintLayout) rootView;

      id = R.id.radio_pac;
      RadioButton radioPac = ViewBindings.findChildViewById(rootView, id);
      if (radioPac == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      // rootView is cast again for the root field; that cast already succeeded for layTop, so it
      // cannot fail here.
      return new LayoutPackageBinding((ConstraintLayout) rootView, imgDelete, imgPackage, layTop,
          radioPac, tvPackageName, tvPackagePrice);
    }
    // Example: if radio_pac is missing, id was set to R.id.radio_pac just before the failed
    // search, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
