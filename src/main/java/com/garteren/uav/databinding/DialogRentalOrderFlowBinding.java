/*
 * Binds the dialog_rental_order_flow layout to its LinearLayout root, an ImageView, a RecyclerView
 * and a TextView. The views come either from inflate, which builds them from the layout resource
 * and calls bind, or from bind on an existing tree. bind looks up the three children by ID and
 * throws a NullPointerException naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogRentalOrderFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearBlack;

  @NonNull
  public final RecyclerView rentalOrderFlow;

  @NonNull
  public final TextView titleFlow;

  private DialogRentalOrderFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearBlack, @NonNull RecyclerView rentalOrderFlow,
      @NonNull TextView titleFlow) {
    this.rootView = rootView;
    this.clearBlack = clearBlack;
    this.rentalOrderFlow = rentalOrderFlow;
    this.titleFlow = titleFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentalOrderFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentalOrderFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. If attaching is requested, it happens through
    // addView below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_rental_order_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentalOrderFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run clear_black, rental_order_flow, title_flow, and a null at any step breaks out
    // with id set to that step's ID.
    missingId: {
      id = R.id.clear_black;
      ImageView clearBlack = ViewBindings.findChildViewById(rootView, id);
      if (clearBlack == null) {
        break missingId;
      }

      id = R.id.rental_order_flow;
      // The variable's type sets the generic lookup type, so a rental_order_flow view that is not
      // a RecyclerView throws ClassCastException.
      RecyclerView rentalOrderFlow = ViewBindings.findChildViewById(rootView, id);
      if (rentalOrderFlow == null) {
        break missingId;
      }

      id = R.id.title_flow;
      TextView titleFlow = ViewBindings.findChildViewById(rootView, id);
      if (titleFlow == null) {
        break missingId;
      }

      // Needs a LinearLayout root, otherwise the cast throws ClassCastException.
      return new DialogRentalOrderFlowBinding((LinearLayout) rootView, clearBlack, rentalOrderFlow,
          titleFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
