/*
 * Binds the dialog_rental_day layout: its LinearLayout root, two TextViews and an EditText.
 * inflate builds the views from the layout resource and passes the root to bind. bind finds the
 * three children in order, starting with clear_day, and throws a NullPointerException naming the
 * first one missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogRentalDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearDay;

  @NonNull
  public final EditText rentalDayEdit;

  @NonNull
  public final TextView sureDay;

  private DialogRentalDayBinding(@NonNull LinearLayout rootView, @NonNull TextView clearDay,
      @NonNull EditText rentalDayEdit, @NonNull TextView sureDay) {
    this.rootView = rootView;
    this.clearDay = clearDay;
    this.rentalDayEdit = rentalDayEdit;
    this.sureDay = sureDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentalDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentalDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters. addView below
    // attaches when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_rental_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentalDayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clear_day;
      TextView clearDay = ViewBindings.findChildViewById(rootView, id);
      if (clearDay == null) {
        break missingId;
      }

      id = R.id.rental_day_edit;
      // The assigned type decides the lookup's generic type, so a rental_day_edit view that is not
      // an EditText throws ClassCastException here.
      EditText rentalDayEdit = ViewBindings.findChildViewById(rootView, id);
      if (rentalDayEdit == null) {
        break missingId;
      }

      id = R.id.sure_day;
      TextView sureDay = ViewBindings.findChildViewById(rootView, id);
      if (sureDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new DialogRentalDayBinding((LinearLayout) rootView, clearDay, rentalDayEdit, sureDay);
    }
    // id holds the ID of the lookup that failed, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
