/*
 * Binds the dialog_open_success layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind, which finds the two ImageView children and stores
 * them with the LinearLayout root. Both entry points end in the same lookups, so a layout that
 * lacks a required child fails in bind, and the child's resource name appears in the message.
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

public final class DialogOpenSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCommit;

  @NonNull
  public final ImageView imgClose;

  private DialogOpenSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCommit,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only lends its layout parameters
    // and the add happens below. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_open_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_commit;
      ImageView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      return new DialogOpenSuccessBinding((LinearLayout) rootView, btnCommit, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
