/*
 * Binds the act_change_pass layout: a LinearLayout root with a NavigationLayout bar, a
 * SuperButton, an EditText, a CountDownTextView and a plain TextView. inflate builds the tree from
 * R.layout.act_change_pass and hands it to bind, which resolves the five children in order and
 * throws on the first one missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.CountDownTextView;
import com.garteren.uav.widget.NavigationLayout;

public final class ActChangePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSure;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvTel;

  /**
   * Private; reached only through bind once all five views are found.
   */
  private ActChangePassBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnSure,
      @NonNull EditText etContent, @NonNull NavigationLayout navigation,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etContent = etContent;
    this.navigation = navigation;
    this.tvCountDown = tvCountDown;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.act_change_pass, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChangePassBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btn_sure;
      SuperButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // The view at tv_count_down must be a CountDownTextView; a plain TextView there would throw
      // ClassCastException at this assignment.
      CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActChangePassBinding((LinearLayout) rootView, btnSure, etContent, navigation,
          tvCountDown, tvTel);
    }
    // Example: with btn_sure and et_content present but navigation absent, id is R.id.navigation
    // here and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
