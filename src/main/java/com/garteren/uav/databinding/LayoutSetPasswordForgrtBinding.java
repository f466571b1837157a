/*
 * Binds the layout_set_password_forgrt layout to final fields: an edit field, two text views and
 * the root. The inflate methods inflate without attaching, add the root to the parent only on
 * request, and hand it to bind. bind checks three children in order, stops at the first absent one
 * and throws with its resource name; otherwise it builds the binding. The root is cast to
 * RelativeLayout and doubles as laySetPassForget.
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

public final class LayoutSetPasswordForgrtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditText etSetPassForget;

  @NonNull
  public final RelativeLayout laySetPassForget;

  @NonNull
  public final TextView tvBackSetpassForget;

  @NonNull
  public final TextView tvNextSetpassForget;

  private LayoutSetPasswordForgrtBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditText etSetPassForget, @NonNull RelativeLayout laySetPassForget,
      @NonNull TextView tvBackSetpassForget, @NonNull TextView tvNextSetpassForget) {
    this.rootView = rootView;
    this.etSetPassForget = etSetPassForget;
    this.laySetPassForget = laySetPassForget;
    this.tvBackSetpassForget = tvBackSetpassForget;
    this.tvNextSetpassForget = tvNextSetpassForget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetPasswordForgrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetPasswordForgrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_set_password_forgrt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetPasswordForgrtBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_set_pass_forget;
      MyEditText etSetPassForget = ViewBindings.findChildViewById(rootView, id);
      if (etSetPassForget == null) {
        break missingId;
      }

      // There is no lookup here, so laySetPassForget is the very same object as the root. A root
      // that is not a RelativeLayout throws a ClassCastException at this cast.
      RelativeLayout laySetPassForget = (RelativeLayout) rootView;

      id = R.id.tv_back_setpass_forget;
      TextView tvBackSetpassForget = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSetpassForget == null) {
        break missingId;
      }

      id = R.id.tv_next_setpass_forget;
      TextView tvNextSetpassForget = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSetpassForget == null) {
        break missingId;
      }

      return new LayoutSetPasswordForgrtBinding((RelativeLayout) rootView, etSetPassForget,
          laySetPassForget, tvBackSetpassForget, tvNextSetpassForget);
    }
    // Example: if only tv_next_setpass_forget is absent, the first two checks pass. The loop then
    // breaks at the third, and the message ends in com.garteren.uav:id/tv_next_setpass_forget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
