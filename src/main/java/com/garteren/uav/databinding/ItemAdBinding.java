/*
 * Binds the item_ad layout, whose root FrameLayout is itself the expressAdContainer, so the
 * binding performs no child lookups. inflate creates the tree and bind wraps the root, with
 * getRoot() and expressAdContainer referring to the same object.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garteren.uav.R;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout expressAdContainer;

  private ItemAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout expressAdContainer) {
    this.rootView = rootView;
    this.expressAdContainer = expressAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, the only failure checked here is a null root, reported as
    // a NullPointerException with message rootView; a root that is not a FrameLayout fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout expressAdContainer = (FrameLayout) rootView;

    return new ItemAdBinding((FrameLayout) rootView, expressAdContainer);
  }
}
