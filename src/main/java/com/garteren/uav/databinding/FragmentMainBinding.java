/*
 * Gives typed access to the fragment_main layout: a CoordinatorLayout root with an EditText, an
 * ImageView, a SwipeRefreshLayout and a RecyclerView. Inflation and binding are split: inflate
 * only creates the tree and optionally attaches it, while bind does all lookups and the single
 * construction. The fields are final and set once, so a binding describes one inflated tree, and a
 * new inflation needs a new binding.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlMain;

  private FragmentMainBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView img, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rlMain) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.img = img;
    this.refreshLayout = refreshLayout;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and none run after the first miss, so each call reports
    // only one missing id.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RecyclerView rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type fails here with
      // ClassCastException, even after all children were found.
      return new FragmentMainBinding((CoordinatorLayout) rootView, etSearch, img, refreshLayout,
          rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
