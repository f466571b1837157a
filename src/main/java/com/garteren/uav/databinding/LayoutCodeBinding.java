/*
 * Binds a RelativeLayout-rooted form that holds an edit field, a countdown text view and three
 * plain text views. It follows the usual path: inflate, optionally attach, then bind. bind
 * resolves five children by id in a fixed order and stops at the first that is missing. The root
 * is exposed both through getRoot and through the public layCode field.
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
import com.garteren.uav.widget.CountDownTextView;
import com.garteren.uav.widget.MyEditText;

public final class LayoutCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditText etCode;

  /**
   * This refers to the root view itself, so changes made through layCode or through getRoot act on
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layCode;

  @NonNull
  public final TextView tvBackCode;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvNextCode;

  @NonNull
  public final TextView tvTel;

  private LayoutCodeBinding(@NonNull RelativeLayout rootView, @NonNull MyEditText etCode,
      @NonNull RelativeLayout layCode, @NonNull TextView tvBackCode,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvNextCode,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.layCode = layCode;
    this.tvBackCode = tvBackCode;
    this.tvCountDown = tvCountDown;
    this.tvNextCode = tvNextCode;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the inflated root. It is added as a child only when
   * attachToParent is true, and in that case it must not be null.
   */
  @NonNull
  public static LayoutCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups stop at the first null. For example, if both tv_count_down and tv_tel are
    // absent, et_code and tv_back_code succeed, tv_count_down breaks out, and tv_tel is never
    // checked, so the message names only tv_count_down.
    missingId: {
      id = R.id.et_code;
      MyEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      RelativeLayout layCode = (RelativeLayout) rootView;

      id = R.id.tv_back_code;
      TextView tvBackCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCode == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // findChildViewById returns its result through an unchecked generic cast. A view with this
      // id that is not a CountDownTextView therefore throws ClassCastException at this assignment
      // instead of reaching the null check.
      CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_next_code;
      TextView tvNextCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCode == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Reaching this point means all five lookups returned views. The root cast succeeded
      // earlier, so it cannot fail here.
      return new LayoutCodeBinding((RelativeLayout) rootView, etCode, layCode, tvBackCode,
          tvCountDown, tvNextCode, tvTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
