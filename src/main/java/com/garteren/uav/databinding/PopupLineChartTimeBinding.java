/*
 * Binds the popup_line_chart_time layout, a LinearLayout root with three TextViews under the ids
 * time_custom, time_seven and time_thrity. Both inflate overloads funnel into bind, which finds
 * the views in that order and throws if any is missing.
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

public final class PopupLineChartTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeCustom;

  @NonNull
  public final TextView timeSeven;

  @NonNull
  public final TextView timeThrity;

  private PopupLineChartTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView timeCustom,
      @NonNull TextView timeSeven, @NonNull TextView timeThrity) {
    this.rootView = rootView;
    this.timeCustom = timeCustom;
    this.timeSeven = timeSeven;
    this.timeThrity = timeThrity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLineChartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent layout params and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLineChartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root that bind
    // needs; attaching to parent, if asked for, is done separately.
    View root = inflater.inflate(R.layout.popup_line_chart_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLineChartTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.time_custom;
      TextView timeCustom = ViewBindings.findChildViewById(rootView, id);
      if (timeCustom == null) {
        break missingId;
      }

      id = R.id.time_seven;
      TextView timeSeven = ViewBindings.findChildViewById(rootView, id);
      if (timeSeven == null) {
        break missingId;
      }

      id = R.id.time_thrity;
      TextView timeThrity = ViewBindings.findChildViewById(rootView, id);
      if (timeThrity == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a different root type throws ClassCastException
      // here even when all three children exist.
      return new PopupLineChartTimeBinding((LinearLayout) rootView, timeCustom, timeSeven,
          timeThrity);
    }
    // getResourceName turns the saved id into its resource name, for example the name of
    // time_seven when only time_custom was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
