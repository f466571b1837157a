/*
 * Binds the act_regist_success layout, a RelativeLayout root holding two SuperButton views, so
 * callers get both buttons as fields after one bind call. That call fails with a
 * NullPointerException naming the first missing id.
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

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ActRegistSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnInfo;

  @NonNull
  public final SuperButton btnStart;

  /**
   * Private and reached only from bind, once both buttons have been found.
   */
  private ActRegistSuccessBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton btnInfo,
      @NonNull SuperButton btnStart) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegistSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegistSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's top view; adding it to parent
    // happens on the next line, and only on request.
    View root = inflater.inflate(R.layout.act_regist_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegistSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_info is checked before btn_start, so when both are absent the message names btn_info.
    missingId: {
      id = R.id.btn_info;
      SuperButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_start;
      SuperButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      return new ActRegistSuccessBinding((RelativeLayout) rootView, btnInfo, btnStart);
    }
    // id here is the one whose lookup returned null; getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
