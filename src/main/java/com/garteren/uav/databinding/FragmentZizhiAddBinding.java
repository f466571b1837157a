/*
 * Binds the fragment_zizhi_add layout, whose LinearLayout root holds a SuperButton, an EditText,
 * an ImageView, a NavigationNoMargin and a TextView. inflate builds the view tree and hands its
 * root to bind; bind resolves the five children in a fixed order and constructs the binding only
 * when every one was found. The fields are final and set once in the private constructor, so the
 * binding keeps the views that were present at bind time.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentZizhiAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAdd;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final TextView tvTitle;

  private FragmentZizhiAddBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnAdd,
      @NonNull EditText etInput, @NonNull ImageView imgAdd, @NonNull NavigationNoMargin navigation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etInput = etInput;
    this.imgAdd = imgAdd;
    this.navigation = navigation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZizhiAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZizhiAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zizhi_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZizhiAddBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in the order btn_add, et_input, img_add, navigation, tv_title, and only the
      // first missing ID is reported: if both img_add and tv_title were absent, id still holds
      // R.id.img_add at the break and the message names img_add.
      id = R.id.btn_add;
      SuperButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all five children were found.
      return new FragmentZizhiAddBinding((LinearLayout) rootView, btnAdd, etInput, imgAdd,
          navigation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
