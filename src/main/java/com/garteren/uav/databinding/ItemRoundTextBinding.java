/*
 * Wraps a layout made of a single CircleTextView and exposes it only through getRoot, since there
 * are no child fields. inflate creates the view, optionally adds it to parent, and bind casts it.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garteren.uav.R;
import com.garteren.uav.widget.CircleTextView;

public final class ItemRoundTextBinding implements ViewBinding {
  @NonNull
  private final CircleTextView rootView;

  private ItemRoundTextBinding(@NonNull CircleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only to derive layout params. The view is added to parent on the next
    // lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_round_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRoundTextBinding((CircleTextView) rootView);
  }
}
