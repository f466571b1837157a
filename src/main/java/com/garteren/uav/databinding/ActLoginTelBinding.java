/*
 * Binds the act_login_tel layout: a video view plus seven included sub-layouts, each wrapped in
 * its own binding class so callers reach inner views through one object. inflate builds the tree
 * and passes the root to bind. bind finds each include's root view by id and hands it to that
 * layout's bind. It then constructs this binding or throws, naming the first id missing here.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.CustomerVideoView;

/**
 * Fields are final and set once in the private constructor, so an instance always carries all
 * seven nested bindings and the video view.
 */
public final class ActLoginTelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for an included layout; its own fields reach views inside that include rather
   * than directly under this root.
   */
  @NonNull
  public final LayoutBindPhoneBinding layBind;

  @NonNull
  public final LayoutCodeBinding layCode;

  @NonNull
  public final LayoutPasswordBinding layPassword;

  @NonNull
  public final LayoutPhoneBinding layPhone;

  @NonNull
  public final LayoutRefrenceBinding layRefer;

  @NonNull
  public final LayoutSetPasswordBinding laySetPass;

  @NonNull
  public final LayoutSetPasswordForgrtBinding laySetPassForget;

  @NonNull
  public final CustomerVideoView videoView;

  private ActLoginTelBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBindPhoneBinding layBind, @NonNull LayoutCodeBinding layCode,
      @NonNull LayoutPasswordBinding layPassword, @NonNull LayoutPhoneBinding layPhone,
      @NonNull LayoutRefrenceBinding layRefer, @NonNull LayoutSetPasswordBinding laySetPass,
      @NonNull LayoutSetPasswordForgrtBinding laySetPassForget,
      @NonNull CustomerVideoView videoView) {
    this.rootView = rootView;
    this.layBind = layBind;
    this.layCode = layCode;
    this.layPassword = layPassword;
    this.layPhone = layPhone;
    this.layRefer = layRefer;
    this.laySetPass = laySetPass;
    this.laySetPassForget = laySetPassForget;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.act_login_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginTelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lay_bind;
      // The include is looked up as a plain View, because its concrete type is handled by that
      // layout's binding class.
      View layBind = ViewBindings.findChildViewById(rootView, id);
      if (layBind == null) {
        break missingId;
      }
      // The nested bind runs before the next id here is looked up, so a failure inside this
      // include surfaces before later ids in this layout are checked.
      LayoutBindPhoneBinding binding_layBind = LayoutBindPhoneBinding.bind(layBind);

      id = R.id.lay_code;
      View layCode = ViewBindings.findChildViewById(rootView, id);
      if (layCode == null) {
        break missingId;
      }
      LayoutCodeBinding binding_layCode = LayoutCodeBinding.bind(layCode);

      id = R.id.lay_password;
      View layPassword = ViewBindings.findChildViewById(rootView, id);
      if (layPassword == null) {
        break missingId;
      }
      LayoutPasswordBinding binding_layPassword = LayoutPasswordBinding.bind(layPassword);

      id = R.id.lay_phone;
      View layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }
      LayoutPhoneBinding binding_layPhone = LayoutPhoneBinding.bind(layPhone);

      id = R.id.lay_refer;
      View layRefer = ViewBindings.findChildViewById(rootView, id);
      if (layRefer == null) {
        break missingId;
      }
      LayoutRefrenceBinding binding_layRefer = LayoutRefrenceBinding.bind(layRefer);

      id = R.id.lay_set_pass;
      View laySetPass = ViewBindings.findChildViewById(rootView, id);
      if (laySetPass == null) {
        break missingId;
      }
      LayoutSetPasswordBinding binding_laySetPass = LayoutSetPasswordBinding.bind(laySetPass);

      id = R.id.lay_set_pass_forget;
      View laySetPassForget = ViewBindings.findChildViewById(rootView, id);
      if (laySetPassForget == null) {
        break missingId;
      }
      LayoutSetPasswordForgrtBinding binding_laySetPassForget = LayoutSetPasswordForgrtBinding.bind(laySetPassForget);

      id = R.id.video_view;
      // Unlike the includes, the video view is bound directly and typed as CustomerVideoView.
      CustomerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a differently typed root throws ClassCastException here.
      return new ActLoginTelBinding((RelativeLayout) rootView, binding_layBind, binding_layCode,
          binding_layPassword, binding_layPhone, binding_layRefer, binding_laySetPass,
          binding_laySetPassForget, videoView);
    }
    // id holds the last id this method tried, which is always one of this layout's own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
