/*
 * Gives typed access to the fragment_my_all_vr_work layout: a FrameLayout root with a
 * MultipleStatusView, a RecyclerView and a TextView. inflate creates the detached tree and
 * optionally attaches it, then bind finds the three children and builds the binding, throwing on
 * the first one missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class FragmentMyAllVrWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView rlProduction;

  @NonNull
  public final TextView tvTip;

  private FragmentMyAllVrWorkBinding(@NonNull FrameLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView rlProduction,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.rlProduction = rlProduction;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAllVrWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAllVrWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_all_vr_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root even when it has just been added to parent, because inflation
    // above was done detached.
    return bind(root);
  }

  @NonNull
  public static FragmentMyAllVrWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multipleStatusView;
      // The lookup order is multipleStatusView, rl_production, tv_tip, and the exception reports
      // only the first absent view in that order.
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rl_production;
      RecyclerView rlProduction = ViewBindings.findChildViewById(rootView, id);
      if (rlProduction == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentMyAllVrWorkBinding((FrameLayout) rootView, multipleStatusView,
          rlProduction, tvTip);
    }
    // id holds whichever resource was tried last before the break, for example R.id.tv_tip when
    // only the TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
