/*
 * Binds the are_link_insert layout, a LinearLayout holding one EditText found by ID. inflate
 * builds the views, and bind either returns the binding or throws naming the missing ID.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class AreLinkInsertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText areInsertLinkEdit;

  private AreLinkInsertBinding(@NonNull LinearLayout rootView,
      @NonNull EditText areInsertLinkEdit) {
    this.rootView = rootView;
    this.areInsertLinkEdit = areInsertLinkEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreLinkInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreLinkInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params. The view is added to parent afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.are_link_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreLinkInsertBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there are only two outcomes: the EditText is found and the binding is
    // returned, or control falls through to the error below.
    missingId: {
      id = R.id.are_insert_link_edit;
      EditText areInsertLinkEdit = ViewBindings.findChildViewById(rootView, id);
      if (areInsertLinkEdit == null) {
        break missingId;
      }

      return new AreLinkInsertBinding((LinearLayout) rootView, areInsertLinkEdit);
    }
    // The thrown message reads Missing required view with ID: followed by a name of the form
    // package:id/are_insert_link_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
