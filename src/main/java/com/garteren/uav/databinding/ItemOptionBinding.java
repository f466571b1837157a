/*
 * Binds item_option, whose root view is itself a SuperButton, so no child lookups are needed. bind
 * casts the root once and stores it in both fields, so getRoot and btnOption return the same
 * object.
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

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final SuperButton rootView;

  @NonNull
  public final SuperButton btnOption;

  private ItemOptionBinding(@NonNull SuperButton rootView, @NonNull SuperButton btnOption) {
    this.rootView = rootView;
    this.btnOption = btnOption;
  }

  @Override
  @NonNull
  public SuperButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException whose message is the parameter
    // name, since there is no child lookup that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout root to be a SuperButton, or this cast throws ClassCastException.
    SuperButton btnOption = (SuperButton) rootView;

    return new ItemOptionBinding((SuperButton) rootView, btnOption);
  }
}
