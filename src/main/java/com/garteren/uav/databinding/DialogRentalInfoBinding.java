/*
 * Binds the dialog_rental_info layout to its LinearLayout root and five ImageView children.
 * inflate turns the layout resource into views and passes the root to bind. bind fetches
 * after_sale_image, audit_image, clear_black, credit_image and quality_image in that order and
 * builds the binding only when all five exist. The first absent one is reported by resource name
 * in a NullPointerException.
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

import com.garteren.uav.R;

public final class DialogRentalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView afterSaleImage;

  @NonNull
  public final ImageView auditImage;

  @NonNull
  public final ImageView clearBlack;

  @NonNull
  public final ImageView creditImage;

  @NonNull
  public final ImageView qualityImage;

  private DialogRentalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView afterSaleImage, @NonNull ImageView auditImage,
      @NonNull ImageView clearBlack, @NonNull ImageView creditImage,
      @NonNull ImageView qualityImage) {
    this.rootView = rootView;
    this.afterSaleImage = afterSaleImage;
    this.auditImage = auditImage;
    this.clearBlack = clearBlack;
    this.creditImage = creditImage;
    this.qualityImage = qualityImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_rental_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Example: if audit_image and quality_image are both absent, the break happens at audit_image
    // and that is the ID named, since the later lookups are skipped.
    missingId: {
      id = R.id.after_sale_image;
      ImageView afterSaleImage = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleImage == null) {
        break missingId;
      }

      id = R.id.audit_image;
      ImageView auditImage = ViewBindings.findChildViewById(rootView, id);
      if (auditImage == null) {
        break missingId;
      }

      id = R.id.clear_black;
      // A clear_black view that is not an ImageView throws ClassCastException at this assignment
      // rather than yielding null.
      ImageView clearBlack = ViewBindings.findChildViewById(rootView, id);
      if (clearBlack == null) {
        break missingId;
      }

      id = R.id.credit_image;
      ImageView creditImage = ViewBindings.findChildViewById(rootView, id);
      if (creditImage == null) {
        break missingId;
      }

      id = R.id.quality_image;
      ImageView qualityImage = ViewBindings.findChildViewById(rootView, id);
      if (qualityImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogRentalInfoBinding((LinearLayout) rootView, afterSaleImage, auditImage,
          clearBlack, creditImage, qualityImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
