/*
 * Binds the fragment_rnetal_order layout, whose root is a SwipeRefreshLayout holding a
 * MultipleStatusView and a RecyclerView. inflate builds the tree and passes it to bind. bind looks
 * up the two children by ID, reuses the root as refreshLayout, and throws naming the first missing
 * ID. rootView and refreshLayout always reference the same object, so getRoot() and refreshLayout
 * are interchangeable.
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

public final class FragmentRnetalOrderBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  /**
   * Same object as the one returned by getRoot; bind sets it from the cast root, not from an ID
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rentalOrderRecyclerView;

  private FragmentRnetalOrderBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rentalOrderRecyclerView) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.rentalOrderRecyclerView = rentalOrderRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRnetalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRnetalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional parent only provides layout params, and addView below
    // needs it non-null when attaching.
    View root = inflater.inflate(R.layout.fragment_rnetal_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRnetalOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // The refresh layout is the root itself and findChildViewById looks among the root's
      // children, so the root is cast here instead of searched. A root that is not a
      // SwipeRefreshLayout fails with ClassCastException before the RecyclerView lookup runs.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rental_order_recycler_view;
      RecyclerView rentalOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rentalOrderRecyclerView == null) {
        break missingId;
      }

      return new FragmentRnetalOrderBinding((SwipeRefreshLayout) rootView, multipleStatusView,
          refreshLayout, rentalOrderRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
