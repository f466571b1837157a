/*
 * Binds the rc_location_search_item layout, a RelativeLayout root with two TextViews,
 * rc_search_address and rc_search_name. inflate builds the root and hands it to bind, which finds
 * both, casts the root and builds the binding, or throws naming the first id not found.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class RcLocationSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcSearchAddress;

  @NonNull
  public final TextView rcSearchName;

  private RcLocationSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rcSearchAddress, @NonNull TextView rcSearchName) {
    this.rootView = rootView;
    this.rcSearchAddress = rcSearchAddress;
    this.rcSearchName = rcSearchName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container;
    // the three-argument form lets a parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, comes back; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_location_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rc_search_address;
      TextView rcSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchAddress == null) {
        break missingId;
      }

      id = R.id.rc_search_name;
      TextView rcSearchName = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchName == null) {
        break missingId;
      }

      return new RcLocationSearchItemBinding((RelativeLayout) rootView, rcSearchAddress,
          rcSearchName);
    }
    // If rc_search_address is missing the lookup stops at once, so rc_search_name is never checked
    // and only the address id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
