/*
 * Binds one nearby-place row layout. inflate creates the row and passes its root to bind, which
 * finds the address text, the checked image and the name text by id and stores them with the root.
 * The lookups run in that order and stop at the first missing id, whose resource name goes into
 * the thrown NullPointerException. The root must be a RelativeLayout, or the final cast throws
 * ClassCastException.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class RcMapNearbyInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcNearbyAddress;

  @NonNull
  public final ImageView rcNearbyChecked;

  @NonNull
  public final TextView rcNearbyName;

  private RcMapNearbyInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rcNearbyAddress, @NonNull ImageView rcNearbyChecked,
      @NonNull TextView rcNearbyName) {
    this.rootView = rootView;
    this.rcNearbyAddress = rcNearbyAddress;
    this.rcNearbyChecked = rcNearbyChecked;
    this.rcNearbyName = rcNearbyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMapNearbyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMapNearbyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below, so the returned view
    // stays the row root that bind searches.
    View root = inflater.inflate(R.layout.rc_map_nearby_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMapNearbyInfoItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still set.
    int id;
    missingId: {
      id = R.id.rc_nearby_address;
      TextView rcNearbyAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcNearbyAddress == null) {
        break missingId;
      }

      id = R.id.rc_nearby_checked;
      // The lookup is generic, so this assignment casts the found view; an id that points at a
      // non-ImageView throws ClassCastException rather than counting as missing.
      ImageView rcNearbyChecked = ViewBindings.findChildViewById(rootView, id);
      if (rcNearbyChecked == null) {
        break missingId;
      }

      id = R.id.rc_nearby_name;
      TextView rcNearbyName = ViewBindings.findChildViewById(rootView, id);
      if (rcNearbyName == null) {
        break missingId;
      }

      return new RcMapNearbyInfoItemBinding((RelativeLayout) rootView, rcNearbyAddress,
          rcNearbyChecked, rcNearbyName);
    }
    // For example, if the address view exists but rc_nearby_checked does not, id holds
    // R.id.rc_nearby_checked here, so the message names that id and the address view already found
    // is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
