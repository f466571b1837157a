/*
 * Wraps the rental drone home layout in typed view fields so callers can reach its views without
 * their own id lookups. inflate builds the tree from R.layout.activity_rental_drone_home and
 * passes its root to bind; callers that already hold the tree can call bind directly. bind
 * resolves each required child by id in a fixed order and throws as soon as one is missing, so a
 * binding it returns has every field set. main and getRoot() are the same RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class ActivityRentalDroneHomeBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot(); bind passes this same object as main too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actionbarTitle;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final ImageView orderInfo;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rentalLeaseTypeRecyclerView;

  @NonNull
  public final RecyclerView rentalRecyclerView;

  @NonNull
  public final LinearLayout rentalSearchLayout;

  @NonNull
  public final RelativeLayout rentalTitleLayout;

  @NonNull
  public final ImageView rightImage;

  /**
   * Both RecyclerView arguments and the three ImageView ones after orderInfo's peers share types,
   * so a swapped pair compiles and binds the wrong list or image; keep this order matched to the
   * call at the end of bind.
   */
  private ActivityRentalDroneHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actionbarTitle, @NonNull TextView etSearch,
      @NonNull ImageView img, @NonNull ImageView leftImage, @NonNull RelativeLayout main,
      @NonNull MultipleStatusView multipleStatusView, @NonNull ImageView orderInfo,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rentalLeaseTypeRecyclerView, @NonNull RecyclerView rentalRecyclerView,
      @NonNull LinearLayout rentalSearchLayout, @NonNull RelativeLayout rentalTitleLayout,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.etSearch = etSearch;
    this.img = img;
    this.leftImage = leftImage;
    this.main = main;
    this.multipleStatusView = multipleStatusView;
    this.orderInfo = orderInfo;
    this.refreshLayout = refreshLayout;
    this.rentalLeaseTypeRecyclerView = rentalLeaseTypeRecyclerView;
    this.rentalRecyclerView = rentalRecyclerView;
    this.rentalSearchLayout = rentalSearchLayout;
    this.rentalTitleLayout = rentalTitleLayout;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentalDroneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved against any container; use the
    // three-argument form when the view is placed in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentalDroneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind instead of parent;
    // parent still shapes the root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_rental_drone_home, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentalDroneHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several ids are absent only the earliest in this
      // order is reported.
      id = R.id.actionbar_title;
      AppCompatTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no null check is needed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.order_info;
      ImageView orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rental_lease_type_recycler_view;
      // The declared type on the left is enforced by a cast on assignment, so a view with this id
      // that is not a RecyclerView throws ClassCastException rather than giving null.
      RecyclerView rentalLeaseTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rentalLeaseTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.rental_recycler_view;
      RecyclerView rentalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rentalRecyclerView == null) {
        break missingId;
      }

      id = R.id.rental_search_layout;
      LinearLayout rentalSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalSearchLayout == null) {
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

      // Reached only after all lookups succeeded, so no field of the result is null.
      return new ActivityRentalDroneHomeBinding((RelativeLayout) rootView, actionbarTitle, etSearch,
          img, leftImage, main, multipleStatusView, orderInfo, refreshLayout,
          rentalLeaseTypeRecyclerView, rentalRecyclerView, rentalSearchLayout, rentalTitleLayout,
          rightImage);
    }
    // The reported name has the package:type/entry form, such as one ending in id/order_info when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
