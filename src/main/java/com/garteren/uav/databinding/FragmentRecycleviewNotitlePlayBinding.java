/*
 * Binds a layout with a LinearLayout root to a RadioGroup, three RadioButtons and a ViewPager, and
 * exposes the root a second time as refreshLayout. bind finds the group, then each button, then
 * casts the root, and finally finds the pager. The first absent id ends the lookup with an
 * exception naming it, so later ids are not checked.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;

public final class FragmentRecycleviewNotitlePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbProfile;

  @NonNull
  public final RadioButton rbSearch;

  /**
   * Holds the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentRecycleviewNotitlePlayBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbHome, @NonNull RadioButton rbProfile,
      @NonNull RadioButton rbSearch, @NonNull LinearLayout refreshLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbHome = rbHome;
    this.rbProfile = rbProfile;
    this.rbSearch = rbSearch;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleviewNotitlePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleviewNotitlePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned. When asked, it is added to the parent
    // separately below.
    View root = inflater.inflate(R.layout.fragment_recycleview_notitle_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleviewNotitlePlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each miss breaks out with id on the failed id. For example, if radioGroup and rbHome are
    // found but rbProfile is not, the message names rbProfile.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbHome;
      // The buttons are searched from the root, not from radioGroup, so they are found anywhere
      // under the root.
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rbProfile;
      RadioButton rbProfile = ViewBindings.findChildViewById(rootView, id);
      if (rbProfile == null) {
        break missingId;
      }

      id = R.id.rbSearch;
      RadioButton rbSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbSearch == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a LinearLayout, ClassCastException is
      // thrown after the buttons are found but before view_pager is checked.
      LinearLayout refreshLayout = (LinearLayout) rootView;

      // The id is view_pager even though the field is named viewPager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView fills both the root and the refreshLayout slot.
      return new FragmentRecycleviewNotitlePlayBinding((LinearLayout) rootView, radioGroup, rbHome,
          rbProfile, rbSearch, refreshLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failed id into its readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
