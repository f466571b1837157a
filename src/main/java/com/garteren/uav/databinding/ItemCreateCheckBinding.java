/*
 * Binds item_create_check, a layout that is a single RadioButton. bind checks the view for null,
 * casts it, and stores the same RadioButton both as the root and as radioCheck.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garteren.uav.R;

public final class ItemCreateCheckBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton radioCheck;

  private ItemCreateCheckBinding(@NonNull RadioButton rootView, @NonNull RadioButton radioCheck) {
    this.rootView = rootView;
    this.radioCheck = radioCheck;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_create_check, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCheckBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView before the cast, and casting null
    // succeeds, so this check is the only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton radioCheck = (RadioButton) rootView;

    // Both arguments are the same object, so anything done through radioCheck also affects
    // getRoot.
    return new ItemCreateCheckBinding((RadioButton) rootView, radioCheck);
  }
}
