/*
 * Gives typed access to the views of the fragment_utc_auth layout: four ImageViews, a
 * NavigationLayout and a MultiRadioGroup under a LinearLayout root. Both inflate overloads build
 * the tree and pass its root to bind. bind finds each child by id and calls the private
 * constructor only after all six lookups succeed. A binding therefore never holds a null view, and
 * a layout missing any of these ids makes bind throw instead.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultiRadioGroup;
import com.garteren.uav.widget.NavigationLayout;

public final class FragmentUtcAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCertification;

  @NonNull
  public final ImageView imgLicense;

  @NonNull
  public final ImageView imgLookCertification;

  @NonNull
  public final ImageView imgLookLicense;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final MultiRadioGroup radioMy;

  private FragmentUtcAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCertification, @NonNull ImageView imgLicense,
      @NonNull ImageView imgLookCertification, @NonNull ImageView imgLookLicense,
      @NonNull NavigationLayout navigation, @NonNull MultiRadioGroup radioMy) {
    this.rootView = rootView;
    this.imgCertification = imgCertification;
    this.imgLicense = imgLicense;
    this.imgLookCertification = imgLookCertification;
    this.imgLookLicense = imgLookLicense;
    this.navigation = navigation;
    this.radioMy = radioMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUtcAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUtcAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent; attaching happens in the next step instead. If attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_utc_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUtcAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so if both img_license and radio_my
    // were absent, only img_license would be named in the exception.
    missingId: {
      id = R.id.img_certification;
      ImageView imgCertification = ViewBindings.findChildViewById(rootView, id);
      if (imgCertification == null) {
        break missingId;
      }

      id = R.id.img_license;
      ImageView imgLicense = ViewBindings.findChildViewById(rootView, id);
      if (imgLicense == null) {
        break missingId;
      }

      id = R.id.img_look_certification;
      ImageView imgLookCertification = ViewBindings.findChildViewById(rootView, id);
      if (imgLookCertification == null) {
        break missingId;
      }

      id = R.id.img_look_license;
      ImageView imgLookLicense = ViewBindings.findChildViewById(rootView, id);
      if (imgLookLicense == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.radio_my;
      MultiRadioGroup radioMy = ViewBindings.findChildViewById(rootView, id);
      if (radioMy == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported by name
      // before a root that is not a LinearLayout could fail with ClassCastException.
      return new FragmentUtcAuthBinding((LinearLayout) rootView, imgCertification, imgLicense,
          imgLookCertification, imgLookLicense, navigation, radioMy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
