/*
 * Holds the LinearLayout inflated from R.layout.item_order_logistics_logistics plus three child
 * views found under it by id. Both inflate overloads build the view tree and pass it to bind. bind
 * does every lookup once and fails fast on the first absent view. Callers that already have a tree
 * can call bind directly.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemOrderLogisticsLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowMessage;

  @NonNull
  public final View rentalView;

  @NonNull
  public final View viewLine;

  private ItemOrderLogisticsLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flowMessage, @NonNull View rentalView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flowMessage = flowMessage;
    this.rentalView = rentalView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static ItemOrderLogisticsLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLogisticsLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater uses parent only for layout params.
    // Attaching happens in the branch below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_order_logistics_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLogisticsLogisticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.flow_message;
      TextView flowMessage = ViewBindings.findChildViewById(rootView, id);
      if (flowMessage == null) {
        break missingId;
      }

      id = R.id.rental_view;
      View rentalView = ViewBindings.findChildViewById(rootView, id);
      if (rentalView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only if all three lookups returned non-null. The cast throws ClassCastException
      // for any root that is not a LinearLayout.
      return new ItemOrderLogisticsLogisticsBinding((LinearLayout) rootView, flowMessage,
          rentalView, viewLine);
    }
    // For a missing R.id.rental_view, getResourceName yields a name in package:id/rental_view
    // form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
