/*
 * Binds the item_invite layout: a RelativeLayout root holding two SuperButton views, a
 * CircleImageView and two TextViews, all required. Both inflate overloads feed bind, which looks
 * the five children up in a fixed order and stops at the first one absent, so callers either get a
 * binding with every field set or a NullPointerException naming the missing id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ItemInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnAgree;

  @NonNull
  public final SuperButton btnRefuse;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNick;

  private ItemInviteBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton btnAgree,
      @NonNull SuperButton btnRefuse, @NonNull CircleImageView imgHead, @NonNull TextView tvInfo,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.imgHead = imgHead;
    this.tvInfo = tvInfo;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below is the only attach, and it requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Lookups run btn_agree, btn_refuse, img_head, tv_info, tv_nick; if only img_head is missing,
    // the first two succeed, the block exits at the third with id set to R.id.img_head, and
    // tv_info and tv_nick are never searched.
    missingId: {
      id = R.id.btn_agree;
      SuperButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      SuperButton btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The root cast comes last, after all five children are found; a root of another type throws
      // ClassCastException here.
      return new ItemInviteBinding((RelativeLayout) rootView, btnAgree, btnRefuse, imgHead, tvInfo,
          tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
