/*
 * Gives typed access to the four child views of the act_traffic_tag layout. inflate builds the
 * tree from the layout and passes its root to bind. bind looks up img_left, multipleStatusView,
 * tag_traffic and tv_city in that order. It constructs the binding only if all four exist, and
 * otherwise throws a NullPointerException naming the first id that was not found.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActTrafficTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final TagFlowLayout tagTraffic;

  @NonNull
  public final TextView tvCity;

  private ActTrafficTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
      @NonNull MultipleStatusView multipleStatusView, @NonNull TagFlowLayout tagTraffic,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.multipleStatusView = multipleStatusView;
    this.tagTraffic = tagTraffic;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTrafficTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot to a
    // container or set it as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTrafficTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so an inflated view is never attached twice. When the caller
    // asks for attachment, the addView below does it.
    View root = inflater.inflate(R.layout.act_traffic_tag, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTrafficTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null breaks out with id naming that view, and the
    // rest are not searched.
    missingId: {
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      // Assigning to the MultipleStatusView type casts the found view. If a view with this id has
      // another class, a ClassCastException is thrown here rather than the missing-id exception.
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.tag_traffic;
      TagFlowLayout tagTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tagTraffic == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must also be a LinearLayout,
      // or this cast throws.
      return new ActTrafficTagBinding((LinearLayout) rootView, imgLeft, multipleStatusView,
          tagTraffic, tvCity);
    }
    // Converts the failing numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
