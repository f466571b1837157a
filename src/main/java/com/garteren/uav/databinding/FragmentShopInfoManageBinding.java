/*
 * Gives typed access to the thirteen child views of the shop info layout: buttons, images, text
 * rows, a message badge, a navigation bar and a list. The inflate overloads produce the tree from
 * R.layout.fragment_shop_info_manage and pass its root to bind. bind resolves the IDs one after
 * another in a fixed order, from btn_add to tv_zizhi. It constructs the holder only after every
 * one is found, so no field is ever null, and the first ID that cannot be found ends the search
 * with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;

public final class FragmentShopInfoManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, and bind assigns the lookup result to this type. A view of an unrelated
   * class under btn_add would throw ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final SuperButton btnChange;

  @NonNull
  public final SuperButton btnPre;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final LinearLayout layOrder;

  @NonNull
  public final RoundMessageView msgView;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RecyclerView rlVide;

  @NonNull
  public final SuperTextView tvGoods;

  @NonNull
  public final SuperTextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SuperTextView tvZizhi;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentShopInfoManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull SuperButton btnChange, @NonNull SuperButton btnPre, @NonNull ImageView imgBg,
      @NonNull CircleImageView imgLogo, @NonNull LinearLayout layOrder,
      @NonNull RoundMessageView msgView, @NonNull NavigationNoMargin navigation,
      @NonNull RecyclerView rlVide, @NonNull SuperTextView tvGoods, @NonNull SuperTextView tvMsg,
      @NonNull TextView tvName, @NonNull SuperTextView tvZizhi) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnChange = btnChange;
    this.btnPre = btnPre;
    this.imgBg = imgBg;
    this.imgLogo = imgLogo;
    this.layOrder = layOrder;
    this.msgView = msgView;
    this.navigation = navigation;
    this.rlVide = rlVide;
    this.tvGoods = tvGoods;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvZizhi = tvZizhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopInfoManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopInfoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false here, so bind always receives the inflated root. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_info_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopInfoManageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching; a null result jumps to the end of this block with
    // id still holding that ID.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_change;
      SuperButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      SuperButton btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_logo;
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lay_order;
      LinearLayout layOrder = ViewBindings.findChildViewById(rootView, id);
      if (layOrder == null) {
        break missingId;
      }

      id = R.id.msg_view;
      RoundMessageView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_vide;
      RecyclerView rlVide = ViewBindings.findChildViewById(rootView, id);
      if (rlVide == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      SuperTextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      SuperTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_zizhi;
      SuperTextView tvZizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvZizhi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a tree whose top view is one; any
      // other root throws ClassCastException here.
      return new FragmentShopInfoManageBinding((LinearLayout) rootView, btnAdd, btnChange, btnPre,
          imgBg, imgLogo, layOrder, msgView, navigation, rlVide, tvGoods, tvMsg, tvName, tvZizhi);
    }
    // Converts the numeric ID recorded above into its resource name, so a missing tv_msg is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
