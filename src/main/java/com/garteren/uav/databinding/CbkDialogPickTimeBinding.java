/*
 * Binds the cbk_dialog_pick_time layout: a LinearLayout with cancel and sure text views, start and
 * end time text views, and a FrameLayout called wheelLayout. inflate builds the views, and bind
 * resolves the five children by ID in a fixed order. bind throws with the resource name of the
 * first one missing. The binding only exposes the views; it sets no text, listeners or content.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class CbkDialogPickTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final FrameLayout wheelLayout;

  private CbkDialogPickTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView sure, @NonNull TextView timeEnd, @NonNull TextView timeStart,
      @NonNull FrameLayout wheelLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.sure = sure;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbkDialogPickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller receives a detached LinearLayout through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbkDialogPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives parent-derived layout params without attaching.
    // Adding to parent happens next, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.cbk_dialog_pick_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbkDialogPickTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, sure, time_end, time_start, wheelLayout. Example: if only time_start is
    // absent, the first three succeed, id is left at R.id.time_start and wheelLayout is never
    // looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.wheelLayout;
      // wheelLayout is bound only as a FrameLayout container. Nothing here places content inside
      // it.
      FrameLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // Every argument reaching the constructor has passed its null check, which keeps the
      // @NonNull fields non-null.
      return new CbkDialogPickTimeBinding((LinearLayout) rootView, cancel, sure, timeEnd,
          timeStart, wheelLayout);
    }
    // getResourceName maps the stored ID to a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
