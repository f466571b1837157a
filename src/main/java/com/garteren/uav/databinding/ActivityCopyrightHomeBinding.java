/*
 * Wraps the activity_copyright_home layout, whose root is a FrameLayout with nothing else bound,
 * so bind needs no lookups.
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

public final class ActivityCopyrightHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind passes the cast root for both, so container and
   * getRoot return one view.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityCopyrightHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyrightHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyrightHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_copyright_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightHomeBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass both casts unchanged and end up stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityCopyrightHomeBinding((FrameLayout) rootView, container);
  }
}
