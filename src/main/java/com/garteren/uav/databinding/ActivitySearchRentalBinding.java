/*
 * Turns the activity_search_rental layout into one object that holds typed references to its
 * search field, cancel text, image, status view, swipe-refresh container and rental recycler list.
 * Either inflate path ends in bind. bind looks up six child ids in order and constructs the holder
 * only after all are found. The first absent id stops the search and becomes the subject of a
 * NullPointerException. The root is a CoordinatorLayout and is returned from getRoot.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyEditText;

public final class ActivitySearchRentalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final MyEditText etSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rentalRecyclerView;

  private ActivitySearchRentalBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView cancel,
      @NonNull MyEditText etSearch, @NonNull ImageView img,
      @NonNull MultipleStatusView multipleStatusView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rentalRecyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.img = img;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.rentalRecyclerView = rentalRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRentalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The parent, when given, is used only to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_search_rental, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent. The root
      // is added before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRentalBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so breaking out leaves the id of the first missing
    // view. For example, with refreshLayout absent, the message names refreshLayout and
    // rental_recycler_view is never searched.
    missingId: {
      id = R.id.cancel;
      // The lookup searches only the descendants of rootView. The assignment casts to the declared
      // type, so a view of another class under this id fails with a ClassCastException.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      MyEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rental_recycler_view;
      RecyclerView rentalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rentalRecyclerView == null) {
        break missingId;
      }

      // All six views were found by this point. The cast requires the layout root to be a
      // CoordinatorLayout.
      return new ActivitySearchRentalBinding((CoordinatorLayout) rootView, cancel, etSearch, img,
          multipleStatusView, refreshLayout, rentalRecyclerView);
    }
    // Only a break reaches here. The number in id is mapped to its resource entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
