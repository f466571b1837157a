/*
 * Binds a layout with a LinearLayout root to a NavigationNoMargin, a SlidingTabLayout and a
 * ViewPager. inflate builds the view tree and passes its root to bind. bind finds each child by
 * id, in that order, and either returns the holder or throws, naming the first id it could not
 * find.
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
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final ViewPager vp;

  private FragmentProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationNoMargin navigation, @NonNull SlidingTabLayout tableLayout,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.tableLayout = tableLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is what comes back. Attaching is done by hand below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id set to that lookup's id. For example, if
    // navigation is found but tableLayout is not, vp is never searched for and tableLayout is
    // named.
    missingId: {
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

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentProductDetailBinding((LinearLayout) rootView, navigation, tableLayout,
          vp);
    }
    // Reached only by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
