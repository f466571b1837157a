/*
 * Wraps a layout whose only view is a CircleImageView, so the root and the imgHead field are the
 * same object. inflate builds the view and passes it to bind, which does no ID lookup and simply
 * casts the root.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;

public final class ItemRoundHeadBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView imgHead;

  private ItemRoundHeadBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView imgHead) {
    this.rootView = rootView;
    this.imgHead = imgHead;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_round_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundHeadBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException naming the argument, rather than
    // failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CircleImageView imgHead = (CircleImageView) rootView;

    // Both constructor arguments are the same instance. A root that is not a CircleImageView has
    // already failed at the cast above with ClassCastException.
    return new ItemRoundHeadBinding((CircleImageView) rootView, imgHead);
  }
}
