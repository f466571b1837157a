/*
 * Binds the road header layout, which holds a SuperButton and a road text view. inflate builds the
 * views and passes the root to bind. bind looks up both views by id and returns a binding only if
 * both exist; otherwise it throws a NullPointerException naming the first missing id.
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

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class RoadHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAttention;

  @NonNull
  public final TextView tvRoad;

  private RoadHeaderBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnAttention,
      @NonNull TextView tvRoad) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.tvRoad = tvRoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching later keeps root as the inflated header,
    // since a true flag would make this call return parent.
    View root = inflater.inflate(R.layout.road_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still set.
    int id;
    missingId: {
      id = R.id.btn_attention;
      // The generic lookup casts on assignment, so a btn_attention view of another type throws
      // ClassCastException.
      SuperButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.tv_road;
      TextView tvRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvRoad == null) {
        break missingId;
      }

      return new RoadHeaderBinding((LinearLayout) rootView, btnAttention, tvRoad);
    }
    // If tv_road is the one absent, id was last set to R.id.tv_road, so its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
