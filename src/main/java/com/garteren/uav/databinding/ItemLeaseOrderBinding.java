/*
 * Binds the item_lease_order layout: a LinearLayout root with two ImageViews, a nested
 * LinearLayout and eight TextViews as required children. The inflate overloads pass the inflated
 * tree to bind, which checks the children one by one and throws on the first absent id. The root
 * appears twice in the result: getRoot() and infoOrderDetails are the same LinearLayout, so
 * changes made through either reference affect one view.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemLeaseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyOrderImage;

  /**
   * Not a child: bind assigns the root itself here, so this is always the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout infoOrderDetails;

  @NonNull
  public final LinearLayout leaseTypeLayout;

  @NonNull
  public final TextView miniHireDays;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView relationService;

  @NonNull
  public final ImageView rentalImage;

  @NonNull
  public final TextView rentalTitle;

  @NonNull
  public final TextView stage;

  @NonNull
  public final TextView stageOne;

  @NonNull
  public final TextView stageTwo;

  @NonNull
  public final TextView typeRental;

  private ItemLeaseOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView copyOrderImage,
      @NonNull LinearLayout infoOrderDetails, @NonNull LinearLayout leaseTypeLayout,
      @NonNull TextView miniHireDays, @NonNull TextView orderCode,
      @NonNull TextView relationService, @NonNull ImageView rentalImage,
      @NonNull TextView rentalTitle, @NonNull TextView stage, @NonNull TextView stageOne,
      @NonNull TextView stageTwo, @NonNull TextView typeRental) {
    this.rootView = rootView;
    this.copyOrderImage = copyOrderImage;
    this.infoOrderDetails = infoOrderDetails;
    this.leaseTypeLayout = leaseTypeLayout;
    this.miniHireDays = miniHireDays;
    this.orderCode = orderCode;
    this.relationService = relationService;
    this.rentalImage = rentalImage;
    this.rentalTitle = rentalTitle;
    this.stage = stage;
    this.stageOne = stageOne;
    this.stageTwo = stageTwo;
    this.typeRental = typeRental;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root for bind; the explicit
    // addView below is the only attach and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lease_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaseOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Eleven children are looked up in this order; id is updated before each search so that
    // whichever lookup returns null leaves its own id behind for the message.
    missingId: {
      id = R.id.copy_order_image;
      ImageView copyOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderImage == null) {
        break missingId;
      }

      // The root is cast here, after copy_order_image is found but before the other lookups, so a
      // root that is not a LinearLayout throws ClassCastException at this step rather than at the
      // constructor call; no id check guards this field.
      LinearLayout infoOrderDetails = (LinearLayout) rootView;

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

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.relation_service;
      TextView relationService = ViewBindings.findChildViewById(rootView, id);
      if (relationService == null) {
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

      // Example: if stage is missing, copy_order_image through rental_title have been found, the
      // block exits with id equal to R.id.stage, and stage_one, stage_two and type_rental are not
      // searched.
      id = R.id.stage;
      TextView stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      id = R.id.stage_one;
      TextView stageOne = ViewBindings.findChildViewById(rootView, id);
      if (stageOne == null) {
        break missingId;
      }

      id = R.id.stage_two;
      TextView stageTwo = ViewBindings.findChildViewById(rootView, id);
      if (stageTwo == null) {
        break missingId;
      }

      id = R.id.type_rental;
      TextView typeRental = ViewBindings.findChildViewById(rootView, id);
      if (typeRental == null) {
        break missingId;
      }

      // This cast repeats the one made for infoOrderDetails and cannot fail once control gets
      // here; both references go into the binding.
      return new ItemLeaseOrderBinding((LinearLayout) rootView, copyOrderImage, infoOrderDetails,
          leaseTypeLayout, miniHireDays, orderCode, relationService, rentalImage, rentalTitle, stage,
          stageOne, stageTwo, typeRental);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
