/*
 * Binds the are_image_select layout, a RelativeLayout with a radio group holding local and
 * internet choices, an internet sub-layout with a URL edit field, and an insert text view. inflate
 * turns the layout into views, and bind resolves all six children by ID in a fixed order. bind
 * throws on the first absent view; otherwise it stores them in final public fields for callers to
 * read. The binding keeps references only; it reads no input and sets no listeners.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class AreImageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton areImageSelectFromInternet;

  @NonNull
  public final RelativeLayout areImageSelectFromInternetLayout;

  @NonNull
  public final RadioButton areImageSelectFromLocal;

  @NonNull
  public final TextView areImageSelectInsert;

  @NonNull
  public final EditText areImageSelectInternetImageUrl;

  @NonNull
  public final RadioGroup areImageSelectRadioGroup;

  private AreImageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton areImageSelectFromInternet,
      @NonNull RelativeLayout areImageSelectFromInternetLayout,
      @NonNull RadioButton areImageSelectFromLocal, @NonNull TextView areImageSelectInsert,
      @NonNull EditText areImageSelectInternetImageUrl,
      @NonNull RadioGroup areImageSelectRadioGroup) {
    this.rootView = rootView;
    this.areImageSelectFromInternet = areImageSelectFromInternet;
    this.areImageSelectFromInternetLayout = areImageSelectFromInternetLayout;
    this.areImageSelectFromLocal = areImageSelectFromLocal;
    this.areImageSelectInsert = areImageSelectInsert;
    this.areImageSelectInternetImageUrl = areImageSelectInternetImageUrl;
    this.areImageSelectRadioGroup = areImageSelectRadioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.are_image_select, parent, false);
    // Inflation and attachment are two separate steps here. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreImageSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, and break jumps past the constructor call, so the
    // code after the block knows which ID failed. Example: if the URL field is missing but the
    // four views before it exist, id equals R.id.are_image_select_internet_image_url when the
    // block exits.
    missingId: {
      id = R.id.are_image_select_from_internet;
      RadioButton areImageSelectFromInternet = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectFromInternet == null) {
        break missingId;
      }

      id = R.id.are_image_select_from_internet_layout;
      RelativeLayout areImageSelectFromInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectFromInternetLayout == null) {
        break missingId;
      }

      id = R.id.are_image_select_from_local;
      RadioButton areImageSelectFromLocal = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectFromLocal == null) {
        break missingId;
      }

      id = R.id.are_image_select_insert;
      TextView areImageSelectInsert = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectInsert == null) {
        break missingId;
      }

      id = R.id.are_image_select_internet_image_url;
      EditText areImageSelectInternetImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectInternetImageUrl == null) {
        break missingId;
      }

      id = R.id.are_image_select_radio_group;
      RadioGroup areImageSelectRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectRadioGroup == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A missing child is therefore reported
      // before a wrong root type could raise ClassCastException.
      return new AreImageSelectBinding((RelativeLayout) rootView, areImageSelectFromInternet,
          areImageSelectFromInternetLayout, areImageSelectFromLocal, areImageSelectInsert,
          areImageSelectInternetImageUrl, areImageSelectRadioGroup);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
