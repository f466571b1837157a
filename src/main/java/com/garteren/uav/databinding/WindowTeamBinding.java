/*
 * Wraps the window_team layout in the same way. Inflate creates the views, and bind checks that
 * tv_change, tv_dissolve, tv_manage, tv_quit and tv_share each exist under the root before storing
 * them. The private constructor is called only from bind, so every public field of a returned
 * instance refers to a found view. A missing child ends in a NullPointerException with its
 * resource name.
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

public final class WindowTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is non-null for any instance, since bind stops before construction when the view is
   * missing.
   */
  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDissolve;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvShare;

  private WindowTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChange,
      @NonNull TextView tvDissolve, @NonNull TextView tvManage, @NonNull TextView tvQuit,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvDissolve = tvDissolve;
    this.tvManage = tvManage;
    this.tvQuit = tvQuit;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and false, so the returned root stays detached and takes no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added by hand below. A true attachToParent therefore
    // needs a non-null parent, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.window_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_dissolve;
      TextView tvDissolve = ViewBindings.findChildViewById(rootView, id);
      if (tvDissolve == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Here all five views are known to be present. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new WindowTeamBinding((LinearLayout) rootView, tvChange, tvDissolve, tvManage, tvQuit,
          tvShare);
    }
    // Lookups run in field order, so if both tv_dissolve and tv_quit are absent, id is
    // R.id.tv_dissolve and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
