/*
 * Wraps the fragment_rental_detail_image layout, a FrameLayout root holding a single RecyclerView,
 * in a holder with a typed reference to it. inflate creates the view tree and delegates to bind.
 * bind finds the RecyclerView by ID, or throws a NullPointerException naming that ID if it is
 * absent.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class FragmentRentalDetailImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView detailRecyclerview;

  private FragmentRentalDetailImageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView detailRecyclerview) {
    this.rootView = rootView;
    this.detailRecyclerview = detailRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentalDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the parent only shapes layout params, and the manual
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rental_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalDetailImageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means detail_recyclerview was missing, so id always
    // names it in the exception.
    missingId: {
      id = R.id.detail_recyclerview;
      RecyclerView detailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout.
      return new FragmentRentalDetailImageBinding((FrameLayout) rootView, detailRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
