/*
 * Binds item_material_local, whose root is a CardView, to five typed children: three image views
 * and two text views. inflate builds the tree and routes its root through bind. bind checks
 * img_add, img_pic, img_play, tv_content and tv_type in that order and stops at the first absent
 * one, so only a complete set yields an instance.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemMaterialLocalBinding implements ViewBinding {
  /**
   * Kept private; callers obtain it through getRoot, which returns it typed as CardView instead of
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  private ItemMaterialLocalBinding(@NonNull CardView rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgPic, @NonNull ImageView imgPlay, @NonNull TextView tvContent,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgPic = imgPic;
    this.imgPlay = imgPlay;
    this.tvContent = tvContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only contributes layout params. Attaching happens through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_material_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialLocalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. With img_pic and tv_type both missing,
      // the message names img_pic, since the block exits at the first null and never reaches
      // tv_type.
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView; any other root type throws ClassCastException
      // here, after the five children were found.
      return new ItemMaterialLocalBinding((CardView) rootView, imgAdd, imgPic, imgPlay, tvContent,
          tvType);
    }
    // Maps the stored id to its resource name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
