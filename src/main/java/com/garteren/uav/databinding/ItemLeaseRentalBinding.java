/*
 * Binds the item_lease_rental layout: a RelativeLayout root with a nested LinearLayout, an
 * ImageView and four TextViews as required children. inflate hands the tree to bind, which checks
 * those six ids in turn and throws a NullPointerException naming the first absent one. The
 * infoRentalDetails field is the root itself, not a child, so it and getRoot() refer to the same
 * RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemLeaseRentalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled in bind from the root cast, so no id lookup guards it.
   */
  @NonNull
  public final RelativeLayout infoRentalDetails;

  @NonNull
  public final LinearLayout leaseTypeLayout;

  @NonNull
  public final TextView miniHireDays;

  @NonNull
  public final TextView numberMoney;

  @NonNull
  public final ImageView rentalImage;

  @NonNull
  public final TextView rentalTitle;

  @NonNull
  public final TextView typeRental;

  private ItemLeaseRentalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout infoRentalDetails, @NonNull LinearLayout leaseTypeLayout,
      @NonNull TextView miniHireDays, @NonNull TextView numberMoney,
      @NonNull ImageView rentalImage, @NonNull TextView rentalTitle,
      @NonNull TextView typeRental) {
    this.rootView = rootView;
    this.infoRentalDetails = infoRentalDetails;
    this.leaseTypeLayout = leaseTypeLayout;
    this.miniHireDays = miniHireDays;
    this.numberMoney = numberMoney;
    this.rentalImage = rentalImage;
    this.rentalTitle = rentalTitle;
    this.typeRental = typeRental;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaseRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaseRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; attaching is done
    // below and fails with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_lease_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaseRentalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The root cast is the first step, before id is assigned; a root that is not a
      // RelativeLayout throws ClassCastException before any child is searched, and every break
      // comes after an id assignment, so id is always set when the message is built.
      RelativeLayout infoRentalDetails = (RelativeLayout) rootView;

      id = R.id.lease_type_layout;
      LinearLayout leaseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaseTypeLayout == null) {
        break missingId;
      }

      id = R.id.mini_hire_days;
      TextView miniHireDays = ViewBindings.findChildViewById(rootView, id);
      if (miniHireDays == null) {
        break missingId;
      }

      // Example: with number_money absent, lease_type_layout and mini_hire_days are found, id is
      // left at R.id.number_money, and the remaining three ids are skipped.
      id = R.id.number_money;
      TextView numberMoney = ViewBindings.findChildViewById(rootView, id);
      if (numberMoney == null) {
        break missingId;
      }

      id = R.id.rental_image;
      ImageView rentalImage = ViewBindings.findChildViewById(rootView, id);
      if (rentalImage == null) {
        break missingId;
      }

      id = R.id.rental_title;
      TextView rentalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentalTitle == null) {
        break missingId;
      }

      id = R.id.type_rental;
      TextView typeRental = ViewBindings.findChildViewById(rootView, id);
      if (typeRental == null) {
        break missingId;
      }

      // (RelativeLayout) rootView repeats the cast made at the start of the block and so succeeds;
      // rootView and infoRentalDetails are passed as one object.
      return new ItemLeaseRentalBinding((RelativeLayout) rootView, infoRentalDetails,
          leaseTypeLayout, miniHireDays, numberMoney, rentalImage, rentalTitle, typeRental);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
