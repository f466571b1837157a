/*
 * Makes the seven required views of the fragment_certifycation_auth layout available as typed
 * fields on a holder rooted at a ConstraintLayout. The views are two buttons, an image view, a
 * navigation view and three text views. The inflate overloads produce the view tree, and bind
 * resolves each child by id in declaration order before calling the private constructor. If any
 * lookup yields null, bind throws a NullPointerException naming that id instead, so a returned
 * holder always has every field set.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentCertifycationAuthBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It comes from bind's argument cast to ConstraintLayout, so another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btnChange;

  @NonNull
  public final SuperButton btnUpload;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only once all seven lookups have returned views.
   */
  private FragmentCertifycationAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btnChange, @NonNull SuperButton btnUpload, @NonNull ImageView imgAuth,
      @NonNull NavigationNoMargin navigation, @NonNull TextView tvSubContent,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnUpload = btnUpload;
    this.imgAuth = imgAuth;
    this.navigation = navigation;
    this.tvSubContent = tvSubContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentCertifycationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means the View it returns is the layout root itself. Attaching
   * afterwards with addView requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentCertifycationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certifycation_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertifycationAuthBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, which is the one that failed when the block
    // is left by a break.
    int id;
    // Lookups go btn_change, btn_upload, img_auth, navigation, tv_sub_content, tv_sub_title,
    // tv_title. The first null breaks here, so later views are never examined in that call.
    missingId: {
      id = R.id.btn_change;
      SuperButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      SuperButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so the holder is built with all seven views.
      return new FragmentCertifycationAuthBinding((ConstraintLayout) rootView, btnChange, btnUpload,
          imgAuth, navigation, tvSubContent, tvSubTitle, tvTitle);
    }
    // Example: with all views present except tv_sub_title, id equals R.id.tv_sub_title, and its
    // resource name is appended to "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
