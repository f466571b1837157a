/*
 * Wraps the fragment_info_home layout, exposing its banner, collapsing toolbar, navigation bar,
 * tab strip, top list and pager as typed fields. inflate builds the tree and passes the root to
 * bind. bind looks up six ids in order and either returns an instance holding all of them or
 * throws a NullPointerException naming the first id not found.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.youth.banner.Banner;

public final class FragmentInfoHomeBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout, returned by getRoot; it is the view bind received, not a child
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final ViewPager viewPager;

  private FragmentInfoHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NavigationNoMargin navigation, @NonNull SlidingTabLayout tableLayout,
      @NonNull RecyclerView topRecycler, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.navigation = navigation;
    this.tableLayout = tableLayout;
    this.topRecycler = topRecycler;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, so root stays the inflated
    // view rather than parent.
    View root = inflater.inflate(R.layout.fragment_info_home, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The searches run from banner to viewPager, and the first null breaks out with id still
    // holding that view's id; a layout lacking both top_recycler and viewPager reports only
    // top_recycler.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The generic return type lets each lookup assign straight into its declared type; a view
      // with the right id but an unrelated class throws ClassCastException at this assignment.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      SlidingTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.top_recycler;
      RecyclerView topRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topRecycler == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new FragmentInfoHomeBinding((LinearLayout) rootView, banner, collapsingToolbarLayout,
          navigation, tableLayout, topRecycler, viewPager);
    }
    // The message ends with the qualified package:id/entry name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
