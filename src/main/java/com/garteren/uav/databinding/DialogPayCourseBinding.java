/*
 * Binds the dialog_pay_course layout to ten typed child views plus its LinearLayout root. inflate
 * turns the layout resource into views and passes the root to bind. bind looks up each child by ID
 * in a fixed order and builds the binding only once all ten are found. The first absent ID stops
 * the search and is reported by resource name, so when several are absent, the error names the one
 * earliest in that order (img_ali first, tv_price last).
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
import com.garteren.uav.widget.NiceImageView;

public final class DialogPayCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAli;

  @NonNull
  public final ImageView imgBg;

  /**
   * Typed as NiceImageView, so the lookup in bind needs the view with ID img_chat to be that class
   * or a subclass.
   */
  @NonNull
  public final NiceImageView imgChat;

  @NonNull
  public final LinearLayout layBoAli;

  @NonNull
  public final LinearLayout layBoWechat;

  @NonNull
  public final LinearLayout layPay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  private DialogPayCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAli,
      @NonNull ImageView imgBg, @NonNull NiceImageView imgChat, @NonNull LinearLayout layBoAli,
      @NonNull LinearLayout layBoWechat, @NonNull LinearLayout layPay, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvPay, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgAli = imgAli;
    this.imgBg = imgBg;
    this.imgChat = imgChat;
    this.layBoAli = layBoAli;
    this.layBoWechat = layBoWechat;
    this.layPay = layPay;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given a container's layout
    // parameters nor added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, addView adds the root
    // after inflating, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pay_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the ID it was
    // searching for, and only a full set of views reaches the return.
    missingId: {
      id = R.id.img_ali;
      ImageView imgAli = ViewBindings.findChildViewById(rootView, id);
      if (imgAli == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_chat;
      // findChildViewById is generic, so this assignment sets its type. A view with this ID of
      // another type throws ClassCastException rather than returning null.
      NiceImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.lay_bo_ali;
      LinearLayout layBoAli = ViewBindings.findChildViewById(rootView, id);
      if (layBoAli == null) {
        break missingId;
      }

      id = R.id.lay_bo_wechat;
      LinearLayout layBoWechat = ViewBindings.findChildViewById(rootView, id);
      if (layBoWechat == null) {
        break missingId;
      }

      id = R.id.lay_pay;
      LinearLayout layPay = ViewBindings.findChildViewById(rootView, id);
      if (layPay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogPayCourseBinding((LinearLayout) rootView, imgAli, imgBg, imgChat, layBoAli,
          layBoWechat, layPay, tvCancel, tvName, tvPay, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
