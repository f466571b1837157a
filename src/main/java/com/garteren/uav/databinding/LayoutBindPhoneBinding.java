/*
 * Binds the bind-phone layout to typed fields: a phone input, the root container and two text
 * views. The inflate methods build the view tree and hand it to bind. bind looks up each required
 * child and, if one is absent, fails with that id's resource name.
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

public final class LayoutBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditText etBindPhone;

  @NonNull
  public final RelativeLayout layBind;

  @NonNull
  public final TextView tvBackBind;

  @NonNull
  public final TextView tvNextBindPhone;

  private LayoutBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull MyEditText etBindPhone,
      @NonNull RelativeLayout layBind, @NonNull TextView tvBackBind,
      @NonNull TextView tvNextBindPhone) {
    this.rootView = rootView;
    this.etBindPhone = etBindPhone;
    this.layBind = layBind;
    this.tvBackBind = tvBackBind;
    this.tvNextBindPhone = tvNextBindPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root by hand only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When a child is missing, the block is left early with id still holding that child's id,
    // which the message below reports.
    missingId: {
      id = R.id.et_bind_phone;
      MyEditText etBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (etBindPhone == null) {
        break missingId;
      }

      // The layout root itself serves as layBind, so rootView must be a RelativeLayout or the cast
      // throws.
      RelativeLayout layBind = (RelativeLayout) rootView;

      id = R.id.tv_back_bind;
      TextView tvBackBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBind == null) {
        break missingId;
      }

      id = R.id.tv_next_bind_phone;
      TextView tvNextBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBindPhone == null) {
        break missingId;
      }

      return new LayoutBindPhoneBinding((RelativeLayout) rootView, etBindPhone, layBind, tvBackBind,
          tvNextBindPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
