/*
 * Gives typed access to a date-time picker layout under a LinearLayout root. It holds five
 * WheelView columns for year, month, day, hour and minute, plus a TextView named week. inflate
 * builds the view tree and hands it to bind. bind resolves each child by ID and stops at the first
 * one that is absent, so a binding it returns never has a null field. The fields are final and
 * assigned once, so a binding stays tied to the views it was built from.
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
import com.garteren.uav.widget.selectiontime.WheelView;

public final class CbkWheelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView week;

  @NonNull
  public final WheelView year;

  private CbkWheelPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView minute, @NonNull WheelView month,
      @NonNull TextView week, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.month = month;
    this.week = week;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbkWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent fixed at false, then calling addView only when asked, keeps the
   * return value the layout's own root. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static CbkWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cbk_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbkWheelPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical field order: day, hour, minute, month, week, year. This is not
    // the on-screen order. If month and week were both absent, only month would be named in the
    // exception.
    missingId: {
      WheelView day = ViewBindings.findChildViewById(rootView, R.id.day);
      if (day == null) {
        id = R.id.day;
        break missingId;
      }

      WheelView hour = ViewBindings.findChildViewById(rootView, R.id.hour);
      if (hour == null) {
        id = R.id.hour;
        break missingId;
      }

      WheelView minute = ViewBindings.findChildViewById(rootView, R.id.minute);
      if (minute == null) {
        id = R.id.minute;
        break missingId;
      }

      WheelView month = ViewBindings.findChildViewById(rootView, R.id.month);
      if (month == null) {
        id = R.id.month;
        break missingId;
      }

      // week is the only child resolved as a plain TextView. A view with this ID of another type
      // would fail with ClassCastException here rather than with the missing-view message.
      TextView week = ViewBindings.findChildViewById(rootView, R.id.week);
      if (week == null) {
        id = R.id.week;
        break missingId;
      }

      WheelView year = ViewBindings.findChildViewById(rootView, R.id.year);
      if (year == null) {
        id = R.id.year;
        break missingId;
      }

      return new CbkWheelPickerBinding((LinearLayout) rootView, day, hour, minute, month, week,
          year);
    }
    // getResourceName turns the numeric ID into its full name in the form package:type/entry, so
    // the message names the XML ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
