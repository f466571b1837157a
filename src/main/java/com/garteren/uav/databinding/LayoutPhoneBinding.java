/*
 * Binds a phone-entry layout rooted in a RelativeLayout, and exposes eleven child views plus the
 * root as typed fields. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind. bind searches for each child by id and stops at the first one absent. layPhone is
 * the root itself rather than a searched child, so it and getRoot hold the same object.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditText;

public final class LayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain TextView; bind accepts any TextView found at et_area_code.
   */
  @NonNull
  public final TextView etAreaCode;

  /**
   * Must be a MyEditText or subclass at et_tel, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MyEditText etTel;

  @NonNull
  public final ImageView imgClose;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final RelativeLayout layPhone;

  @NonNull
  public final LinearLayout layText;

  /**
   * Typed as CheckBox, so the view at tv_check must be a CheckBox or subclass.
   */
  @NonNull
  public final CheckBox tvCheck;

  @NonNull
  public final TextView tvNextPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWeChat;

  private LayoutPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView etAreaCode,
      @NonNull MyEditText etTel, @NonNull ImageView imgClose, @NonNull RelativeLayout layPhone,
      @NonNull LinearLayout layText, @NonNull CheckBox tvCheck, @NonNull TextView tvNextPhone,
      @NonNull TextView tvQq, @NonNull TextView tvSina, @NonNull TextView tvTel,
      @NonNull TextView tvTips, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.etAreaCode = etAreaCode;
    this.etTel = etTel;
    this.imgClose = imgClose;
    this.layPhone = layPhone;
    this.layText = layText;
    this.tvCheck = tvCheck;
    this.tvNextPhone = tvNextPhone;
    this.tvQq = tvQq;
    this.tvSina = tvSina;
    this.tvTel = tvTel;
    this.tvTips = tvTips;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that inflate returns the layout root; the caller's choice to
    // attach is applied below.
    View root = inflater.inflate(R.layout.layout_phone, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_area_code;
      // If any view is absent, id keeps the value set just before its search, and that name
      // appears in the error below.
      TextView etAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (etAreaCode == null) {
        break missingId;
      }

      id = R.id.et_tel;
      MyEditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.img_close. A root that is not a RelativeLayout
      // throws ClassCastException at this line, after three lookups have passed.
      RelativeLayout layPhone = (RelativeLayout) rootView;

      id = R.id.lay_text;
      LinearLayout layText = ViewBindings.findChildViewById(rootView, id);
      if (layText == null) {
        break missingId;
      }

      id = R.id.tv_check;
      CheckBox tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_next_phone;
      TextView tvNextPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_sina;
      TextView tvSina = ViewBindings.findChildViewById(rootView, id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The id name is matched exactly as written in R, including the capital C.
      id = R.id.tv_weChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found their views.
      return new LayoutPhoneBinding((RelativeLayout) rootView, etAreaCode, etTel, imgClose, layPhone,
          layText, tvCheck, tvNextPhone, tvQq, tvSina, tvTel, tvTips, tvWeChat);
    }
    // Example: if tv_qq is missing, the lookups through tv_next_phone pass, id stays at
    // R.id.tv_qq, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
