/*
 * Binds the dialog_rental_shop layout: its eight child views with ids are found once and kept in
 * public final fields for callers to read. inflate creates the view tree from the layout and
 * passes its root to bind. bind may also be called directly on a root that was inflated elsewhere.
 * Lookups run in a fixed order, and the first one that returns null aborts with a
 * NullPointerException naming that id, so a partly filled binding is never created.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogRentalShopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isWxPay;

  @NonNull
  public final ImageView isZfbOtherPay;

  @NonNull
  public final ImageView isZfbPay;

  @NonNull
  public final LinearLayout paySelectLayout;

  @NonNull
  public final RelativeLayout selectWxPay;

  @NonNull
  public final RelativeLayout selectZfbOtherPay;

  @NonNull
  public final RelativeLayout selectZfbPay;

  @NonNull
  public final ImageView zfbOther;

  private DialogRentalShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView isWxPay,
      @NonNull ImageView isZfbOtherPay, @NonNull ImageView isZfbPay,
      @NonNull LinearLayout paySelectLayout, @NonNull RelativeLayout selectWxPay,
      @NonNull RelativeLayout selectZfbOtherPay, @NonNull RelativeLayout selectZfbPay,
      @NonNull ImageView zfbOther) {
    this.rootView = rootView;
    this.isWxPay = isWxPay;
    this.isZfbOtherPay = isZfbOtherPay;
    this.isZfbPay = isZfbPay;
    this.paySelectLayout = paySelectLayout;
    this.selectWxPay = selectWxPay;
    this.selectZfbOtherPay = selectZfbOtherPay;
    this.selectZfbPay = selectZfbPay;
    this.zfbOther = zfbOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentalShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentalShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // params. Passing true would make inflate return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.dialog_rental_shop, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentalShopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The order of checks decides which id is reported. If both is_wx_pay and zfb_other are
      // absent, the exception names is_wx_pay, because it is checked first.
      id = R.id.is_wx_pay;
      ImageView isWxPay = ViewBindings.findChildViewById(rootView, id);
      if (isWxPay == null) {
        break missingId;
      }

      id = R.id.is_zfb_other_pay;
      ImageView isZfbOtherPay = ViewBindings.findChildViewById(rootView, id);
      if (isZfbOtherPay == null) {
        break missingId;
      }

      id = R.id.is_zfb_pay;
      ImageView isZfbPay = ViewBindings.findChildViewById(rootView, id);
      if (isZfbPay == null) {
        break missingId;
      }

      id = R.id.pay_select_layout;
      LinearLayout paySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (paySelectLayout == null) {
        break missingId;
      }

      id = R.id.select_wx_pay;
      RelativeLayout selectWxPay = ViewBindings.findChildViewById(rootView, id);
      if (selectWxPay == null) {
        break missingId;
      }

      id = R.id.select_zfb_other_pay;
      RelativeLayout selectZfbOtherPay = ViewBindings.findChildViewById(rootView, id);
      if (selectZfbOtherPay == null) {
        break missingId;
      }

      id = R.id.select_zfb_pay;
      RelativeLayout selectZfbPay = ViewBindings.findChildViewById(rootView, id);
      if (selectZfbPay == null) {
        break missingId;
      }

      id = R.id.zfb_other;
      ImageView zfbOther = ViewBindings.findChildViewById(rootView, id);
      if (zfbOther == null) {
        break missingId;
      }

      // All eight views exist at this point; the cast throws ClassCastException if the given root
      // is not a LinearLayout.
      return new DialogRentalShopBinding((LinearLayout) rootView, isWxPay, isZfbOtherPay, isZfbPay,
          paySelectLayout, selectWxPay, selectZfbOtherPay, selectZfbPay, zfbOther);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
