/*
 * Gives typed access to the views of the fragment_video_home layout: two SuperButtons, an
 * ImageView, a SlidingTabLayout and a ViewPager under a LinearLayout root. Callers either use one
 * of the inflate overloads or hand an already inflated view to bind. Both routes end in bind,
 * which looks up the five children in order and throws on the first one missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;

public final class FragmentVideoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnShop;

  @NonNull
  public final SuperButton btnSign;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Holds a SlidingTabLayout under the id name tableLayout; the tab strip and viewPager are
   * separate fields, and nothing in this class links them.
   */
  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentVideoHomeBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnShop,
      @NonNull SuperButton btnSign, @NonNull ImageView imgSearch,
      @NonNull SlidingTabLayout tableLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnShop = btnShop;
    this.btnSign = btnSign;
    this.imgSearch = imgSearch;
    this.tableLayout = tableLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater use it for the root's layout
    // parameters. Attaching is done by addView so that the returned value is the layout root,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_shop;
      SuperButton btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      SuperButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // Other layouts in this package use the same id name, but findChildViewById searches only
      // under this rootView, so those views are not picked up here.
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

      return new FragmentVideoHomeBinding((LinearLayout) rootView, btnShop, btnSign, imgSearch,
          tableLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
