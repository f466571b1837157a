/*
 * Wraps the rental drone list layout, whose root is a LinearLayout, in typed view fields. inflate
 * builds the tree from R.layout.activity_rental_drone_list and passes the root to bind, which
 * looks up each required child by id and throws on the first one it cannot find. A binding that is
 * returned therefore has every field set, and main and getRoot() are the same LinearLayout.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class ActivityRentalDroneListBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot(); bind passes the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionbarTitle;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rentalListTitleLayout;

  @NonNull
  public final RecyclerView rentalOrderRecyclerView;

  /**
   * Arguments are positional, and rootView and main share the type LinearLayout, so keep this
   * order matched to the call at the end of bind.
   */
  private ActivityRentalDroneListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionbarTitle, @NonNull ImageView leftImage,
      @NonNull LinearLayout main, @NonNull MultipleStatusView multipleStatusView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rentalListTitleLayout,
      @NonNull RecyclerView rentalOrderRecyclerView) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.leftImage = leftImage;
    this.main = main;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.rentalListTitleLayout = rentalListTitleLayout;
    this.rentalOrderRecyclerView = rentalOrderRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentalDroneListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentalDroneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind; parent only supplies
    // layout params, and attaching is done below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rental_drone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentalDroneListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.actionbar_title;
      AppCompatTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // main is the root itself, not a child lookup, so it needs no null check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rental_list_title_layout;
      RelativeLayout rentalListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalListTitleLayout == null) {
        break missingId;
      }

      id = R.id.rental_order_recycler_view;
      RecyclerView rentalOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rentalOrderRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityRentalDroneListBinding((LinearLayout) rootView, actionbarTitle, leftImage,
          main, multipleStatusView, refreshLayout, rentalListTitleLayout, rentalOrderRecyclerView);
    }
    // The name has the package:type/entry form, so a missing refreshLayout is reported with a name
    // ending in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
