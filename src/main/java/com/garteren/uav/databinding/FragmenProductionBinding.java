/*
 * Inflates the fragmen_production layout, or binds a copy that is already inflated, and exposes
 * its root LinearLayout together with one RecyclerView and two TextViews found by id. Both inflate
 * overloads end in bind, the only caller of the private constructor, so an instance exists only
 * once all three views are found.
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

public final class FragmenProductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlProduction;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNum;

  private FragmenProductionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlProduction, @NonNull TextView tvFilter, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.rlProduction = rlProduction;
    this.tvFilter = tvFilter;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmenProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_* attributes are dropped, so this
    // overload suits a view that is placed into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the returned view is the layout root, which bind requires.
    // Attaching follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragmen_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenProductionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_production;
      RecyclerView rlProduction = ViewBindings.findChildViewById(rootView, id);
      if (rlProduction == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Lookups run in the order rl_production, tv_filter, tv_num, and the first null ends the
      // chain. The root cast can still throw ClassCastException if the root is not a LinearLayout.
      return new FragmenProductionBinding((LinearLayout) rootView, rlProduction, tvFilter, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
