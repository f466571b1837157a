/*
 * Binds the layout_set_password layout to typed final fields: an edit field, three text views and
 * the root. Both inflate methods inflate the layout without attaching it, optionally add it to the
 * parent, and then pass it to bind. bind looks up each required child in a fixed order and builds
 * the binding only when all of them are present. Otherwise it throws, naming the first id it could
 * not find. The root must be a RelativeLayout, because it is cast to one and is also stored as
 * laySetPass.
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

public final class LayoutSetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditText etSetPass;

  @NonNull
  public final TextView infoInvitation;

  @NonNull
  public final RelativeLayout laySetPass;

  @NonNull
  public final TextView tvBackSetpass;

  @NonNull
  public final TextView tvNextSetpass;

  private LayoutSetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull MyEditText etSetPass,
      @NonNull TextView infoInvitation, @NonNull RelativeLayout laySetPass,
      @NonNull TextView tvBackSetpass, @NonNull TextView tvNextSetpass) {
    this.rootView = rootView;
    this.etSetPass = etSetPass;
    this.infoInvitation = infoInvitation;
    this.laySetPass = laySetPass;
    this.tvBackSetpass = tvBackSetpass;
    this.tvNextSetpass = tvNextSetpass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params made for it; attaching happens in
    // the next step. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetPasswordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_set_pass;
      MyEditText etSetPass = ViewBindings.findChildViewById(rootView, id);
      if (etSetPass == null) {
        break missingId;
      }

      id = R.id.info_invitation;
      TextView infoInvitation = ViewBindings.findChildViewById(rootView, id);
      if (infoInvitation == null) {
        break missingId;
      }

      // This view is not looked up. The root itself serves as laySetPass, so laySetPass and
      // getRoot() return the same object. A root of any other class fails here with a
      // ClassCastException.
      RelativeLayout laySetPass = (RelativeLayout) rootView;

      id = R.id.tv_back_setpass;
      TextView tvBackSetpass = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSetpass == null) {
        break missingId;
      }

      id = R.id.tv_next_setpass;
      TextView tvNextSetpass = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSetpass == null) {
        break missingId;
      }

      return new LayoutSetPasswordBinding((RelativeLayout) rootView, etSetPass, infoInvitation,
          laySetPass, tvBackSetpass, tvNextSetpass);
    }
    // The kept id becomes its full resource name. For example, a missing tv_back_setpass gives a
    // message ending in com.garteren.uav:id/tv_back_setpass. Checks after the first missing view
    // are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
