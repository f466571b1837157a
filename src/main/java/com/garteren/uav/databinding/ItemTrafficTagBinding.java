/*
 * Wraps the item_traffic_tag layout, whose root is itself a SuperButton, so the binding exposes
 * that one view twice: as the root and as btnTag. The inflate overloads create the view and pass
 * it to bind, which checks for null and casts, with no child lookups.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ItemTrafficTagBinding implements ViewBinding {
  @NonNull
  private final SuperButton rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final SuperButton btnTag;

  private ItemTrafficTagBinding(@NonNull SuperButton rootView, @NonNull SuperButton btnTag) {
    this.rootView = rootView;
    this.btnTag = btnTag;
  }

  @Override
  @NonNull
  public SuperButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_traffic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficTagBinding bind(@NonNull View rootView) {
    // Gives the NullPointerException the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a SuperButton.
    SuperButton btnTag = (SuperButton) rootView;

    return new ItemTrafficTagBinding((SuperButton) rootView, btnTag);
  }
}
