/*
 * Binds the item_goods_order layout, whose root is an EasySwipeMenuLayout. inflate creates the
 * views and calls bind, which looks up ten children by id in a fixed order, uses the root itself
 * as swipeMenu, and builds the binding only when every lookup succeeds. The first missing id ends
 * the search and is named in the thrown error. rootView and swipeMenu refer to the same object.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.rbase.widget.EasySwipeMenuLayout;

public final class ItemGoodsOrderBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  /**
   * Held as a plain View, so a child of any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final NiceImageView imgPro;

  @NonNull
  public final LinearLayout layDelete;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumPay;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as SuperButton, so the tv_state child must be that class or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SuperButton tvState;

  private ItemGoodsOrderBinding(@NonNull EasySwipeMenuLayout rootView, @NonNull View bgView,
      @NonNull RelativeLayout content, @NonNull ImageView imgDelete, @NonNull NiceImageView imgPro,
      @NonNull LinearLayout layDelete, @NonNull EasySwipeMenuLayout swipeMenu,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvNumPay,
      @NonNull TextView tvPrice, @NonNull SuperButton tvState) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.content = content;
    this.imgDelete = imgDelete;
    this.imgPro = imgPro;
    this.layDelete = layDelete;
    this.swipeMenu = swipeMenu;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNumPay = tvNumPay;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsOrderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_pro;
      NiceImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.lay_delete;
      LinearLayout layDelete = ViewBindings.findChildViewById(rootView, id);
      if (layDelete == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root of another type throws
      // ClassCastException only after bg_view through lay_delete were found. No missingId break
      // covers this step.
      EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_pay;
      TextView tvNumPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      SuperButton tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the same object is passed twice, as the
      // root and as swipeMenu.
      return new ItemGoodsOrderBinding((EasySwipeMenuLayout) rootView, bgView, content, imgDelete,
          imgPro, layDelete, swipeMenu, tvInfo, tvName, tvNumPay, tvPrice, tvState);
    }
    // Reports the first missing id by resource name. The later lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
