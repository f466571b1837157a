/*
 * Wraps the item_text layout, whose root LinearLayout is also exposed as layParent, together with
 * its tv_city text view. The inflate overloads build the layout and call bind. bind casts the root
 * first and then requires the single child, throwing a named NullPointerException when it is
 * absent.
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

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layParent;

  @NonNull
  public final TextView tvCity;

  private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layParent,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.layParent = layParent;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent makes addView throw.
   */
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // The root view itself is the layParent view.
    LinearLayout layParent = (LinearLayout) rootView;

    // The root is cast before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-child error.
    int id;
    // Only tv_city is searched; layParent needs no lookup.
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new ItemTextBinding((LinearLayout) rootView, layParent, tvCity);
    }
    // id holds tv_city here, the only id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
