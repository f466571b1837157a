/*
 * Binds the fragment_aopa_auth layout: a LinearLayout root with ten required children, namely four
 * ImageViews, two TextViews, a NavigationLayout and three NiceSpinners. The two inflate methods
 * build the view tree from the layout resource and pass its root to bind. bind can also be called
 * directly on a root inflated elsewhere. Each child is found by id in a fixed order, and the
 * binding is created only when all ten exist; the first missing one aborts bind with a
 * NullPointerException carrying its resource name.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.spinner.NiceSpinner;

public final class FragmentAopaAuthBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as LinearLayout.
   */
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
  public final NiceSpinner spinnerLevel;

  @NonNull
  public final NiceSpinner spinnerType;

  @NonNull
  public final NiceSpinner spinnerWeight;

  @NonNull
  public final TextView tvLookCertification;

  @NonNull
  public final TextView tvLookLicense;

  /**
   * Private, so instances exist only after bind has resolved all ten children.
   */
  private FragmentAopaAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCertification, @NonNull ImageView imgLicense,
      @NonNull ImageView imgLookCertification, @NonNull ImageView imgLookLicense,
      @NonNull NavigationLayout navigation, @NonNull NiceSpinner spinnerLevel,
      @NonNull NiceSpinner spinnerType, @NonNull NiceSpinner spinnerWeight,
      @NonNull TextView tvLookCertification, @NonNull TextView tvLookLicense) {
    this.rootView = rootView;
    this.imgCertification = imgCertification;
    this.imgLicense = imgLicense;
    this.imgLookCertification = imgLookCertification;
    this.imgLookLicense = imgLookLicense;
    this.navigation = navigation;
    this.spinnerLevel = spinnerLevel;
    this.spinnerType = spinnerType;
    this.spinnerWeight = spinnerWeight;
    this.tvLookCertification = tvLookCertification;
    this.tvLookLicense = tvLookLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAopaAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned bare, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAopaAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout itself; the optional parent supplies layout params
    // only.
    View root = inflater.inflate(R.layout.fragment_aopa_auth, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAopaAuthBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can name the
    // missing view.
    int id;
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

      // The three spinners are checked one after another in this order, so if several are missing,
      // spinner_level is the one reported.
      id = R.id.spinner_level;
      NiceSpinner spinnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLevel == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      NiceSpinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.spinner_weight;
      NiceSpinner spinnerWeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWeight == null) {
        break missingId;
      }

      id = R.id.tv_look_certification;
      TextView tvLookCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvLookCertification == null) {
        break missingId;
      }

      id = R.id.tv_look_license;
      TextView tvLookLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLicense == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires a LinearLayout root.
      return new FragmentAopaAuthBinding((LinearLayout) rootView, imgCertification, imgLicense,
          imgLookCertification, imgLookLicense, navigation, spinnerLevel, spinnerType, spinnerWeight,
          tvLookCertification, tvLookLicense);
    }
    // Turns the id left by the break into its resource name, so the message points at the first
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
