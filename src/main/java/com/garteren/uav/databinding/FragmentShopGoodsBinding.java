/*
 * Gives typed access to the views of the shop goods layout: a button, a navigation bar, a refresh
 * container and a list. Both inflate overloads build the tree from R.layout.fragment_shop_goods
 * and hand its root to bind. bind looks up each required child by ID and builds the holder only
 * when all four exist; otherwise it throws.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentShopGoodsBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAdd;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlGoods;

  private FragmentShopGoodsBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnAdd,
      @NonNull NavigationNoMargin navigation, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rlGoods) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.navigation = navigation;
    this.refreshLayout = refreshLayout;
    this.rlGoods = rlGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout parameters, then attaches by
    // hand. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_shop_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first absent view and skips
    // the later lookups.
    missingId: {
      id = R.id.btn_add;
      SuperButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_goods;
      RecyclerView rlGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlGoods == null) {
        break missingId;
      }

      return new FragmentShopGoodsBinding((LinearLayout) rootView, btnAdd, navigation,
          refreshLayout, rlGoods);
    }
    // Example: if btn_add is found but navigation is absent, the resource name for R.id.navigation
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
