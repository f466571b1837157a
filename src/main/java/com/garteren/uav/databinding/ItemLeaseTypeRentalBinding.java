/*
 * Binds item_lease_type_rental to typed fields for its root and two children. inflate creates the
 * view tree and hands its root to bind, which looks up the image and then the title, throwing on
 * the first one missing. rentalTypeLayout is not a separate child: bind takes it from the root
 * view itself, so it and getRoot return the same object.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemLeaseTypeRentalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so padding, listeners or visibility set through it apply to the whole
   * item.
   */
  @NonNull
  public final RelativeLayout rentalTypeLayout;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeTitle;

  private ItemLeaseTypeRentalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rentalTypeLayout, @NonNull ImageView typeImage,
      @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.rentalTypeLayout = rentalTypeLayout;
    this.typeImage = typeImage;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaseTypeRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaseTypeRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params. addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lease_type_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaseTypeRentalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast happens before any lookup. A root that is not a RelativeLayout therefore fails
      // with ClassCastException instead of the missing-view error.
      RelativeLayout rentalTypeLayout = (RelativeLayout) rootView;

      id = R.id.type_image;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      return new ItemLeaseTypeRentalBinding((RelativeLayout) rootView, rentalTypeLayout, typeImage,
          typeTitle);
    }
    // Converts the id of the first missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
