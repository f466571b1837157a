/*
 * Wraps the rental detail layout in typed view fields so callers can reach its views without their
 * own id lookups. Both inflate overloads build the tree from R.layout.activity_rental_detail and
 * pass its root to bind, which can also be called directly on a tree that is already inflated.
 * bind looks up each required child by id, in a fixed order, and hands them all to the private
 * constructor. If any lookup fails, bind throws instead of returning, so a binding it returns
 * never holds a null view. The main field and getRoot() both give the same RelativeLayout.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.youth.banner.Banner;

public final class ActivityRentalDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot(); bind also stores this same object in
   * main, so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actionbarTitle;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout detailsInfoLayout;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final TextView detailsRentInfo;

  @NonNull
  public final TextView isExemption;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView moneyRental;

  @NonNull
  public final LinearLayout rentalInfoHome;

  @NonNull
  public final RelativeLayout rentalInfoLayout;

  @NonNull
  public final LinearLayout rentalInfoService;

  @NonNull
  public final TextView rentalName;

  @NonNull
  public final ImageView rentalSafeguard;

  @NonNull
  public final RelativeLayout rentalTitleLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView salesNumber;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * Arguments are positional, and six share the type RelativeLayout and five the type TextView, so
   * swapping two of them still compiles and silently binds the wrong view; keep this order in step
   * with the call at the end of bind.
   */
  private ActivityRentalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actionbarTitle, @NonNull Banner banner,
      @NonNull RelativeLayout detailsInfoLayout, @NonNull RelativeLayout detailsLayout,
      @NonNull TextView detailsRentInfo, @NonNull TextView isExemption,
      @NonNull LinearLayout layoutList, @NonNull ImageView leftImage, @NonNull RelativeLayout main,
      @NonNull TextView moneyRental, @NonNull LinearLayout rentalInfoHome,
      @NonNull RelativeLayout rentalInfoLayout, @NonNull LinearLayout rentalInfoService,
      @NonNull TextView rentalName, @NonNull ImageView rentalSafeguard,
      @NonNull RelativeLayout rentalTitleLayout, @NonNull ImageView rightImage,
      @NonNull TextView salesNumber, @NonNull SlidingTabLayout tableLayout, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.banner = banner;
    this.detailsInfoLayout = detailsInfoLayout;
    this.detailsLayout = detailsLayout;
    this.detailsRentInfo = detailsRentInfo;
    this.isExemption = isExemption;
    this.layoutList = layoutList;
    this.leftImage = leftImage;
    this.main = main;
    this.moneyRental = moneyRental;
    this.rentalInfoHome = rentalInfoHome;
    this.rentalInfoLayout = rentalInfoLayout;
    this.rentalInfoService = rentalInfoService;
    this.rentalName = rentalName;
    this.rentalSafeguard = rentalSafeguard;
    this.rentalTitleLayout = rentalTitleLayout;
    this.rightImage = rightImage;
    this.salesNumber = salesNumber;
    this.tableLayout = tableLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML have no container to be
    // resolved against, so use the three-argument form when the result goes into a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which bind needs; parent is still used to build the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_rental_detail, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here, so attachToParent
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, because main and the constructor's first argument
   * are casts of it that throw ClassCastException otherwise.
   */
  @NonNull
  public static ActivityRentalDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The first null ends the block, so if both banner and vp are missing only banner is
      // reported, and fixing it can then expose the next missing id.
      id = R.id.actionbar_title;
      // findChildViewById is generic, so the declared local type is enforced by a cast on
      // assignment; a view with this id but another class throws ClassCastException instead of
      // giving null.
      AppCompatTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.details_info_layout;
      RelativeLayout detailsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsInfoLayout == null) {
        break missingId;
      }

      id = R.id.details_layout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.details_rent_info;
      TextView detailsRentInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailsRentInfo == null) {
        break missingId;
      }

      id = R.id.is_exemption;
      TextView isExemption = ViewBindings.findChildViewById(rootView, id);
      if (isExemption == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // main is the root itself rather than a child lookup, so it needs no null check.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.money_rental;
      TextView moneyRental = ViewBindings.findChildViewById(rootView, id);
      if (moneyRental == null) {
        break missingId;
      }

      id = R.id.rental_info_home;
      LinearLayout rentalInfoHome = ViewBindings.findChildViewById(rootView, id);
      if (rentalInfoHome == null) {
        break missingId;
      }

      id = R.id.rental_info_layout;
      RelativeLayout rentalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalInfoLayout == null) {
        break missingId;
      }

      id = R.id.rental_info_service;
      LinearLayout rentalInfoService = ViewBindings.findChildViewById(rootView, id);
      if (rentalInfoService == null) {
        break missingId;
      }

      id = R.id.rental_name;
      TextView rentalName = ViewBindings.findChildViewById(rootView, id);
      if (rentalName == null) {
        break missingId;
      }

      id = R.id.rental_safeguard;
      ImageView rentalSafeguard = ViewBindings.findChildViewById(rootView, id);
      if (rentalSafeguard == null) {
        break missingId;
      }

      id = R.id.rental_title_layout;
      RelativeLayout rentalTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalTitleLayout == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.sales_number;
      TextView salesNumber = ViewBindings.findChildViewById(rootView, id);
      if (salesNumber == null) {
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

      // Reached only when every lookup above returned non-null, so every field of the new binding
      // is set to a real view.
      return new ActivityRentalDetailBinding((RelativeLayout) rootView, actionbarTitle, banner,
          detailsInfoLayout, detailsLayout, detailsRentInfo, isExemption, layoutList, leftImage,
          main, moneyRental, rentalInfoHome, rentalInfoLayout, rentalInfoService, rentalName,
          rentalSafeguard, rentalTitleLayout, rightImage, salesNumber, tableLayout, vp);
    }
    // getResourceName gives the package:type/entry form, so a missing vp is reported with a name
    // ending in id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
