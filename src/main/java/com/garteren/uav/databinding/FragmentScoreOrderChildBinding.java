/*
 * Wraps the fragment_score_order_child layout, a LinearLayout root with four required children: a
 * plain View, a MultipleStatusView, a RecyclerView and a TextView. inflate builds the tree and
 * hands it to bind. bind finds the children in that order and either returns a holder with all
 * four set or throws a NullPointerException naming the first missing ID.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class FragmentScoreOrderChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.light passes the lookup; only a missing ID
   * fails.
   */
  @NonNull
  public final View light;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rlShop;

  @NonNull
  public final TextView tvTop;

  private FragmentScoreOrderChildBinding(@NonNull LinearLayout rootView, @NonNull View light,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView rlShop,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.light = light;
    this.multipleStatusView = multipleStatusView;
    this.rlShop = rlShop;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; the parent only provides layout params, and addView
    // below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.fragment_score_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreOrderChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves the missing one in it. For example, if
    // rl_shop is absent, light and multipleStatusView were found, tv_top is never searched, and
    // the message names rl_shop.
    missingId: {
      id = R.id.light;
      View light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rl_shop;
      RecyclerView rlShop = ViewBindings.findChildViewById(rootView, id);
      if (rlShop == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new FragmentScoreOrderChildBinding((LinearLayout) rootView, light, multipleStatusView,
          rlShop, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
