/*
 * Binds the item_fly_auth layout, a LinearLayout holding an ImageView under img_auth and a
 * TextView under tv_text. inflate builds the view tree, and bind resolves both children, throwing
 * a NullPointerException that names the first ID not found.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemFlyAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final TextView tvText;

  private ItemFlyAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAuth,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imgAuth = imgAuth;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout parameters are used here. With attachToParent true the parent must
    // not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_fly_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_auth is checked before tv_text, so when both are absent the message names img_auth.
      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemFlyAuthBinding((LinearLayout) rootView, imgAuth, tvText);
    }
    // Reached only by a break, with id set to the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
