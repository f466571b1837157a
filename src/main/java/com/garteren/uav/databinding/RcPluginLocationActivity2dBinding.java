/*
 * Binds the location screen layout, which holds a loading spinner, a marker label, a my-location
 * image and a nearby list. inflate turns the layout into views and calls bind. bind resolves the
 * four views by id in a fixed order and returns a binding only when all are found. The first miss
 * throws a NullPointerException carrying that id's resource name. The root is cast to LinearLayout
 * only after all lookups succeed, so a different root type fails with ClassCastException.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class RcPluginLocationActivity2dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar rcExtLoading;

  @NonNull
  public final TextView rcExtLocationMarker;

  @NonNull
  public final ImageView rcExtMyLocation;

  @NonNull
  public final ListView rcListNearby;

  private RcPluginLocationActivity2dBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar rcExtLoading, @NonNull TextView rcExtLocationMarker,
      @NonNull ImageView rcExtMyLocation, @NonNull ListView rcListNearby) {
    this.rootView = rootView;
    this.rcExtLoading = rcExtLoading;
    this.rcExtLocationMarker = rcExtLocationMarker;
    this.rcExtMyLocation = rcExtMyLocation;
    this.rcListNearby = rcListNearby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPluginLocationActivity2dBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPluginLocationActivity2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_plugin_location_activity_2d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPluginLocationActivity2dBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still set.
    int id;
    missingId: {
      // Lookups run in field order; when several ids are absent, this order decides which one is
      // reported.
      id = R.id.rc_ext_loading;
      ProgressBar rcExtLoading = ViewBindings.findChildViewById(rootView, id);
      if (rcExtLoading == null) {
        break missingId;
      }

      id = R.id.rc_ext_location_marker;
      TextView rcExtLocationMarker = ViewBindings.findChildViewById(rootView, id);
      if (rcExtLocationMarker == null) {
        break missingId;
      }

      id = R.id.rc_ext_my_location;
      ImageView rcExtMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (rcExtMyLocation == null) {
        break missingId;
      }

      id = R.id.rc_list_nearby;
      ListView rcListNearby = ViewBindings.findChildViewById(rootView, id);
      if (rcListNearby == null) {
        break missingId;
      }

      // The cast happens after all four lookups, so a root of the wrong type surfaces as
      // ClassCastException, never as a missing-id error.
      return new RcPluginLocationActivity2dBinding((LinearLayout) rootView, rcExtLoading,
          rcExtLocationMarker, rcExtMyLocation, rcListNearby);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
