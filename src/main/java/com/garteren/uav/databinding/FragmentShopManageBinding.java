/*
 * Gives typed access to twelve views of the shop manage layout: an app bar with a collapsing
 * toolbar, a coordinator container, three add icons, two row layouts, a navigation bar, a segment
 * tab strip, a toolbar and a pager. The inflate overloads build the tree from
 * R.layout.fragment_shop_manage and pass its root to bind. bind resolves the IDs in the order the
 * fields are declared and constructs the holder only when every view is present. All fields are
 * final, so a binding stays fixed to the tree it was made from.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;

public final class FragmentShopManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarlayout;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imgAddGood;

  @NonNull
  public final ImageView imgAddMaterial;

  @NonNull
  public final ImageView imgAddService;

  @NonNull
  public final LinearLayout layOrder;

  @NonNull
  public final LinearLayout layVerify;

  /**
   * Typed as NavigationLayout. The view under R.id.navigation in this layout must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final SegmentTabLayout tl1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so instances exist only after bind has found all twelve views.
   */
  private FragmentShopManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarlayout, @NonNull CoordinatorLayout clContent,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView imgAddGood,
      @NonNull ImageView imgAddMaterial, @NonNull ImageView imgAddService,
      @NonNull LinearLayout layOrder, @NonNull LinearLayout layVerify,
      @NonNull NavigationLayout navigation, @NonNull SegmentTabLayout tl1,
      @NonNull Toolbar toolbar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appBarlayout = appBarlayout;
    this.clContent = clContent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgAddGood = imgAddGood;
    this.imgAddMaterial = imgAddMaterial;
    this.imgAddService = imgAddService;
    this.layOrder = layOrder;
    this.layVerify = layVerify;
    this.navigation = navigation;
    this.tl1 = tl1;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so layout parameters come from parent while the returned tree
    // stays detached until the explicit addView below. A true flag with a null parent throws at
    // that call.
    View root = inflater.inflate(R.layout.fragment_shop_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopManageBinding bind(@NonNull View rootView) {
    int id;
    // The search covers the descendants of rootView, nested ones included. Views inside the app
    // bar or collapsing toolbar are found, while an ID that exists only in some other layout is
    // not.
    missingId: {
      id = R.id.app_barlayout;
      AppBarLayout appBarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarlayout == null) {
        break missingId;
      }

      id = R.id.cl_content;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.img_add_good;
      ImageView imgAddGood = ViewBindings.findChildViewById(rootView, id);
      if (imgAddGood == null) {
        break missingId;
      }

      id = R.id.img_add_material;
      ImageView imgAddMaterial = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMaterial == null) {
        break missingId;
      }

      id = R.id.img_add_service;
      ImageView imgAddService = ViewBindings.findChildViewById(rootView, id);
      if (imgAddService == null) {
        break missingId;
      }

      id = R.id.lay_order;
      LinearLayout layOrder = ViewBindings.findChildViewById(rootView, id);
      if (layOrder == null) {
        break missingId;
      }

      id = R.id.lay_verify;
      LinearLayout layVerify = ViewBindings.findChildViewById(rootView, id);
      if (layVerify == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // tl_1 is looked up before toolbar and vp, so if several of these are absent only tl_1 is
      // reported.
      id = R.id.tl_1;
      SegmentTabLayout tl1 = ViewBindings.findChildViewById(rootView, id);
      if (tl1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast requires the root to be a LinearLayout.
      return new FragmentShopManageBinding((LinearLayout) rootView, appBarlayout, clContent,
          collapsingToolbarLayout, imgAddGood, imgAddMaterial, imgAddService, layOrder, layVerify,
          navigation, tl1, toolbar, vp);
    }
    // Only the first missing view is named. With both lay_order and vp absent, the message carries
    // the resource name of lay_order, because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
