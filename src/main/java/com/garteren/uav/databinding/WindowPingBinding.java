/*
 * Wraps the window_ping layout. Inflate builds its view tree, and bind finds five TextViews under
 * the LinearLayout root and keeps them in final fields with that root. Only bind constructs an
 * instance, so one exists only when every required child was found; otherwise bind throws a
 * NullPointerException that names the first missing id.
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

public final class WindowPingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, this is set once by bind and is never null afterwards.
   */
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdministration;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView userHome;

  private WindowPingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvAdministration, @NonNull TextView tvPing, @NonNull TextView tvReport,
      @NonNull TextView userHome) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvAdministration = tvAdministration;
    this.tvPing = tvPing;
    this.tvReport = tvReport;
    this.userHome = userHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added here. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.window_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_administration;
      TextView tvAdministration = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministration == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.user_home;
      TextView userHome = ViewBindings.findChildViewById(rootView, id);
      if (userHome == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned a view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new WindowPingBinding((LinearLayout) rootView, tvAdd, tvAdministration, tvPing,
          tvReport, userHome);
    }
    // If tv_ping is absent, id still holds R.id.tv_ping, because lookups stop there, so the
    // message names that entry even if tv_report is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
