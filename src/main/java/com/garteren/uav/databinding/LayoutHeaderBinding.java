/*
 * Binds a LinearLayout-rooted header that exposes a single SuperTextView, tvFilter. The inflate
 * overloads create the view and pass its root to bind. bind looks up tv_filter by id and throws a
 * NullPointerException naming the id if it is absent, so a returned binding always has a usable
 * tvFilter.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.garteren.uav.R;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a SuperTextView from the allen library, and the view with id tv_filter must be of that
   * type.
   */
  @NonNull
  public final SuperTextView tvFilter;

  private LayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView tvFilter) {
    this.rootView = rootView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The view is added to it only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With a single lookup, the only failures are an absent tv_filter, a view of the wrong class
    // at that id, or a root that is not a ViewGroup. In the last case findChildViewById returns
    // null.
    missingId: {
      id = R.id.tv_filter;
      SuperTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after tv_filter is found, so a root of the wrong
      // type throws ClassCastException here.
      return new LayoutHeaderBinding((LinearLayout) rootView, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
