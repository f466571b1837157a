/*
 * Gives typed access to the two child views of the activity_add_useful layout, an EditText and a
 * navigation bar. inflate builds the tree and passes its root to bind, which finds both views by
 * id. bind returns a binding only if both are present, and otherwise throws naming the first
 * missing id.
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
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class ActivityAddUsefulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editUseful;

  @NonNull
  public final NavigationNoMargin navigation;

  private ActivityAddUsefulBinding(@NonNull LinearLayout rootView, @NonNull EditText editUseful,
      @NonNull NavigationNoMargin navigation) {
    this.rootView = rootView;
    this.editUseful = editUseful;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUsefulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUsefulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with any given parent used only for layout params. Attaching is done
    // separately, and only when requested.
    View root = inflater.inflate(R.layout.activity_add_useful, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUsefulBinding bind(@NonNull View rootView) {
    int id;
    // A missing edit_useful breaks out before navigation is searched, so the message always names
    // the first absent view in this order.
    missingId: {
      id = R.id.edit_useful;
      EditText editUseful = ViewBindings.findChildViewById(rootView, id);
      if (editUseful == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddUsefulBinding((LinearLayout) rootView, editUseful, navigation);
    }
    // Converts the failing numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
