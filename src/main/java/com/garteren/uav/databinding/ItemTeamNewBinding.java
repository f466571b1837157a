/*
 * Wraps the item_team_new layout, rooted at a LinearLayout, in an object whose final fields reach
 * a SuperButton, an avatar and four text views. The inflate overloads create the view tree and
 * delegate to bind, which is also the entry point for a view already inflated elsewhere. bind
 * requires all six children and throws on the first one it cannot find. The instance holds only
 * these references and keeps no other state.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ItemTeamNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A SuperButton, unlike the plain widgets in the other fields.
   */
  @NonNull
  public final SuperButton btnAuth;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumMedal;

  private ItemTeamNewBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnAuth,
      @NonNull CircleImageView imgHead, @NonNull TextView tvCity, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvNumMedal) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.imgHead = imgHead;
    this.tvCity = tvCity;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNumMedal = tvNumMedal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a null parent makes addView throw, so callers attaching must supply a
   * container.
   */
  @NonNull
  public static ItemTeamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already shaped like item_team_new, not only one produced by inflate here.
   */
  @NonNull
  public static ItemTeamNewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    // Children are checked in the order btn_auth, img_head, tv_city, tv_info, tv_name,
    // tv_num_medal; the first absent one decides the error.
    missingId: {
      // findChildViewById is generic, so a view with this id that is not a SuperButton fails with
      // ClassCastException at the assignment rather than returning null.
      id = R.id.btn_auth;
      SuperButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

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

      id = R.id.tv_num_medal;
      TextView tvNumMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMedal == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after every child was found.
      return new ItemTeamNewBinding((LinearLayout) rootView, btnAuth, imgHead, tvCity, tvInfo,
          tvName, tvNumMedal);
    }
    // The resource name comes from rootView's resources, so it reads as a qualified name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
