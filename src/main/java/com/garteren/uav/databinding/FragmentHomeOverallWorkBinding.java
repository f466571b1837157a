/*
 * Holds typed references to the views of the fragment_home_overall_work layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind. bind looks up five
 * views by id under the root and hands them to the private constructor, or throws with the
 * resource name of the first id it cannot find.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;

public final class FragmentHomeOverallWorkBinding implements ViewBinding {
  /**
   * The layout's root as returned by getRoot. It is cast from the view given to bind, never looked
   * up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgTake;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeOverallWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSearch, @NonNull ImageView imgTake,
      @NonNull SlidingTabLayout tableLayout, @NonNull RelativeLayout topLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.imgTake = imgTake;
    this.tableLayout = tableLayout;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOverallWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOverallWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_overall_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOverallWorkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break jumps to the throw below with id still set to the failed lookup. Success returns
    // from inside the block.
    missingId: {
      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_take;
      ImageView imgTake = ViewBindings.findChildViewById(rootView, id);
      if (imgTake == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      SlidingTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root class throws ClassCastException,
      // but only after all five lookups have succeeded.
      return new FragmentHomeOverallWorkBinding((RelativeLayout) rootView, imgSearch, imgTake,
          tableLayout, topLayout, viewPager);
    }
    // For a missing view_pager-style id, the message ends in id/ followed by that entry name, for
    // example id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
