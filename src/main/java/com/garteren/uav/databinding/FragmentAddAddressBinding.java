/*
 * Inflates the fragment_add_address layout, or binds an existing copy, and exposes its root
 * LinearLayout with six views that carry ids: a SuperButton, three EditText fields, a
 * NavigationNoMargin and a TextView. Control runs from either inflate overload into bind. bind
 * finds every id before the private constructor stores the views, so a caller never receives a
 * binding with an absent view.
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
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentAddAddressBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, so callers need no cast to use it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAdd;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final TextView tvCity;

  private FragmentAddAddressBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnAdd,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etTel,
      @NonNull NavigationNoMargin navigation, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etTel = etTel;
    this.navigation = navigation;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root even when parent is
    // given. parent only decides the type of LayoutParams built from the root's attributes.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add;
      // The generic lookup result is cast to SuperButton on assignment, so the view under btn_add
      // must be that class or a subclass, or ClassCastException follows the null check.
      SuperButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.navigation;
      // NavigationNoMargin is checked like the other views. A different view type under navigation
      // would pass the null check and then fail the cast.
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new FragmentAddAddressBinding((LinearLayout) rootView, btnAdd, etAddress, etName,
          etTel, navigation, tvCity);
    }
    // Reached only through a break, with id still holding the first absent view. A layout missing
    // both et_name and tv_city reports et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
