/*
 * Binds a layout whose LinearLayout root holds a SuperButton and an ImageView, so callers get
 * typed references instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind can also be called directly on a view that is already inflated. It
 * resolves each child by ID and builds a holder whose fields never change, and it fails fast with
 * a NullPointerException naming the first ID it cannot find.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ItemRewardTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnMoney;

  @NonNull
  public final ImageView imgSelect;

  private ItemRewardTopBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnMoney,
      @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.btnMoney = btnMoney;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent still supplies layout params but the view is not attached.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_reward_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_money;
      SuperButton btnMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnMoney == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when both children were found.
      return new ItemRewardTopBinding((LinearLayout) rootView, btnMoney, imgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
