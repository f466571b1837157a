/*
 * Binds the activity_copyright_payment_over layout: a title bar with a back button, success and
 * error panels, and three text views. The inflate methods create the view tree and hand it to
 * bind, which is the only path that constructs an instance. bind checks seven child ids in a fixed
 * order and throws a NullPointerException naming the first missing one. Every public field is
 * therefore non-null once an instance exists. The root has to be a LinearLayout.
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

public final class ActivityCopyrightPaymentOverBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout rather than the plain View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breakOrder;

  @NonNull
  public final TextView copyOrder;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind, with all seven children already checked.
   */
  private ActivityCopyrightPaymentOverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView breakOrder, @NonNull TextView copyOrder,
      @NonNull LinearLayout errorLayout, @NonNull ImageView leftBack,
      @NonNull TextView orderText, @NonNull LinearLayout successLayout,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.breakOrder = breakOrder;
    this.copyOrder = copyOrder;
    this.errorLayout = errorLayout;
    this.leftBack = leftBack;
    this.orderText = orderText;
    this.successLayout = successLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static ActivityCopyrightPaymentOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, because attachToRoot is always
   * false there. The explicit addView runs only when attachToParent is true, so that case needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityCopyrightPaymentOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_copyright_payment_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightPaymentOverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported. If both copy_order and order_text are absent, the message names copy_order.
      id = R.id.break_order;
      TextView breakOrder = ViewBindings.findChildViewById(rootView, id);
      if (breakOrder == null) {
        break missingId;
      }

      id = R.id.copy_order;
      TextView copyOrder = ViewBindings.findChildViewById(rootView, id);
      if (copyOrder == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.success_layout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All seven views were found. The cast to LinearLayout throws ClassCastException if the root
      // is some other type.
      return new ActivityCopyrightPaymentOverBinding((LinearLayout) rootView, breakOrder, copyOrder,
          errorLayout, leftBack, orderText, successLayout, titleLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like id/error_layout qualified by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
