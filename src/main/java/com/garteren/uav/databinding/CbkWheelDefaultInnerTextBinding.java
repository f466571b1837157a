/*
 * Keeps a typed reference to the single TextView inside the cbk_wheel_default_inner_text layout,
 * whose root is a LinearLayout, so callers do not need to call findViewById again. Both inflate
 * overloads create the view tree and pass it to bind. Callers can also call bind directly on a
 * view inflated elsewhere. bind checks that the child exists before it constructs the object.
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

public final class CbkWheelDefaultInnerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private CbkWheelDefaultInnerTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbkWheelDefaultInnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params that match it.
   * Attaching is done separately with addView, so passing attachToParent true with a null parent
   * throws a NullPointerException.
   */
  @NonNull
  public static CbkWheelDefaultInnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cbk_wheel_default_inner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbkWheelDefaultInnerTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, so an ID set on
      // the root would not satisfy this lookup.
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in has a root that is not a
      // LinearLayout.
      return new CbkWheelDefaultInnerTextBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
