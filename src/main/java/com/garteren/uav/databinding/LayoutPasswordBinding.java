/*
 * Binds a password-entry layout rooted in a RelativeLayout, and exposes its input field and five
 * text views as typed fields. inflate creates the tree, optionally adds it to a parent, and passes
 * the root to bind. bind finds each child by id in a fixed order and fails on the first one
 * absent. layPassword is not searched for: it is the root itself, so it is the same object that
 * getRoot returns.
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

import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditText;

public final class LayoutPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditText etPass;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout layPassword;

  @NonNull
  public final TextView tvBackPass;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvNextPass;

  @NonNull
  public final TextView tvTel;

  private LayoutPasswordBinding(@NonNull RelativeLayout rootView, @NonNull MyEditText etPass,
      @NonNull RelativeLayout layPassword, @NonNull TextView tvBackPass,
      @NonNull TextView tvCodeLogin, @NonNull TextView tvForget, @NonNull TextView tvNextPass,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.etPass = etPass;
    this.layPassword = layPassword;
    this.tvBackPass = tvBackPass;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForget = tvForget;
    this.tvNextPass = tvNextPass;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that inflate returns the layout's own root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_password, parent, false);
    // True here with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_pass;
      // Typed as MyEditText, so the view at et_pass must be that class or a subclass, or the
      // assignment throws ClassCastException.
      MyEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      // The root itself serves as layPassword; a root that is not a RelativeLayout throws
      // ClassCastException here, after et_pass has been found.
      RelativeLayout layPassword = (RelativeLayout) rootView;

      // tv_back_pass is searched right after the root cast, so if it is missing id names it and
      // not the root.
      id = R.id.tv_back_pass;
      TextView tvBackPass = ViewBindings.findChildViewById(rootView, id);
      if (tvBackPass == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_next_pass;
      TextView tvNextPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPass == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the root is cast a second time for the private root
      // field.
      return new LayoutPasswordBinding((RelativeLayout) rootView, etPass, layPassword, tvBackPass,
          tvCodeLogin, tvForget, tvNextPass, tvTel);
    }
    // Example: if tv_forget is missing, id holds R.id.tv_forget, and the thrown message ends with
    // id/tv_forget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
