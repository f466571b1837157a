/*
 * Binds the add-goods-type dialog, which is a LinearLayout root holding three ImageViews. inflate
 * creates the view tree and hands it to bind. bind resolves each image by ID in field order. It
 * stops at the first missing one and reports it, so a returned binding always carries all three
 * views.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogAddGoodTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddGood;

  @NonNull
  public final ImageView imgAddMaterial;

  @NonNull
  public final ImageView imgAddService;

  private DialogAddGoodTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddGood,
      @NonNull ImageView imgAddMaterial, @NonNull ImageView imgAddService) {
    this.rootView = rootView;
    this.imgAddGood = imgAddGood;
    this.imgAddMaterial = imgAddMaterial;
    this.imgAddService = imgAddService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddGoodTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. Attachment is a separate
   * addView call, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogAddGoodTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_good_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddGoodTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order img_add_good, img_add_material, img_add_service. The first absent
      // one ends the block early through the labeled break, and later IDs are not checked.
      ImageView imgAddGood = ViewBindings.findChildViewById(rootView, R.id.img_add_good);
      if (imgAddGood == null) {
        id = R.id.img_add_good;
        break missingId;
      }

      ImageView imgAddMaterial = ViewBindings.findChildViewById(rootView, R.id.img_add_material);
      if (imgAddMaterial == null) {
        id = R.id.img_add_material;
        break missingId;
      }

      ImageView imgAddService = ViewBindings.findChildViewById(rootView, R.id.img_add_service);
      if (imgAddService == null) {
        id = R.id.img_add_service;
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogAddGoodTypeBinding((LinearLayout) rootView, imgAddGood, imgAddMaterial,
          imgAddService);
    }
    // getResourceName converts the numeric ID into package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
