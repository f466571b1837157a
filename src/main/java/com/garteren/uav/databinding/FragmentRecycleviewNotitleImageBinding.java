/*
 * Binds a layout with a LinearLayout root to a material TabLayout and a ViewPager, and exposes the
 * root a second time as refreshLayout. bind casts the root first, then finds the tab layout and
 * the pager by id. It throws with the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garteren.uav.R;

public final class FragmentRecycleviewNotitleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, under a second name.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ViewPager vp;

  private FragmentRecycleviewNotitleImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout refreshLayout, @NonNull TabLayout tableLayout, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tableLayout = tableLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleviewNotitleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleviewNotitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned. Attaching happens separately below when
    // asked.
    View root = inflater.inflate(R.layout.fragment_recycleview_notitle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleviewNotitleImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked. id is assigned before every break, so the error path always has
      // it set.
      LinearLayout refreshLayout = (LinearLayout) rootView;

      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as refreshLayout.
      return new FragmentRecycleviewNotitleImageBinding((LinearLayout) rootView, refreshLayout,
          tableLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first of tableLayout or vp that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
