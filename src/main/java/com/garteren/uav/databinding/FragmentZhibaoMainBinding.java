/*
 * Gives typed access to the views of the fragment_zhibao_main layout: a NavigationLayout, a
 * SlidingTabLayout and a ViewPager under a LinearLayout root. inflate creates the tree and hands
 * the root to bind. bind resolves the three children by id in order and builds the binding only
 * when all are present, so the public fields are assigned once and never null.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;

public final class FragmentZhibaoMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NavigationLayout, whereas FragmentVerifyBinding and FragmentVideoListBinding hold a
   * NavigationNoMargin under the same id name navigation.
   */
  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentZhibaoMainBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationLayout navigation, @NonNull SlidingTabLayout tableLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.tableLayout = tableLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhibaoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhibaoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachment is left to the next step, so the
    // inflater returns the layout root itself, which bind then searches and casts.
    View root = inflater.inflate(R.layout.fragment_zhibao_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhibaoMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      SlidingTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs last, after the three lookups, so a missing child is reported by name rather
      // than hidden behind a ClassCastException.
      return new FragmentZhibaoMainBinding((LinearLayout) rootView, navigation, tableLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
