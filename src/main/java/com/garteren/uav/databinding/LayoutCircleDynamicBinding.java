/*
 * Maps a view tree rooted at a SwipeRefreshLayout to typed fields for a status view and a
 * RecyclerView. Both inflate overloads end in bind, and bind can also take a root that was already
 * inflated. bind looks up each child by id and casts the root, throwing before construction if a
 * child is absent, so any instance it returns holds only non-null views.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class LayoutCircleDynamicBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  /**
   * This is the same object as the root, because bind casts rootView rather than looking it up by
   * id.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlDynamic;

  private LayoutCircleDynamicBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rlDynamic) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.rlDynamic = rlDynamic;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutCircleDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching afterwards keeps the bound view as root rather than parent,
    // which a true flag would return instead.
    View root = inflater.inflate(R.layout.layout_circle_dynamic, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleDynamicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, after the status
      // view was already found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rl_dynamic;
      RecyclerView rlDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamic == null) {
        break missingId;
      }

      return new LayoutCircleDynamicBinding((SwipeRefreshLayout) rootView, multipleStatusView,
          refreshLayout, rlDynamic);
    }
    // This point is only reached through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
