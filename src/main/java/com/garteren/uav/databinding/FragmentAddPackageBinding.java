/*
 * Holds typed references to the fragment_add_package layout: a ConstraintLayout root and twelve
 * child views. They are a SuperButton, two MyEditWithText fields, two ImageViews, two
 * LinearLayouts and five TextViews. The inflate overloads differ only in whether a parent is
 * supplied; both inflate unattached, add the root to the parent when asked, and delegate to bind.
 * bind resolves each child in turn and constructs the binding once every lookup has returned
 * non-null. Otherwise it throws with the resource name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditWithText;

public final class FragmentAddPackageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btnAdd;

  @NonNull
  public final MyEditWithText etInputName;

  @NonNull
  public final MyEditWithText etInputPrice;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final LinearLayout layPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so every instance comes from bind after all twelve children were found.
   */
  private FragmentAddPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btnAdd, @NonNull MyEditWithText etInputName,
      @NonNull MyEditWithText etInputPrice, @NonNull ImageView imgAdd, @NonNull ImageView imgClose,
      @NonNull LinearLayout layName, @NonNull LinearLayout layPrice, @NonNull TextView tvName,
      @NonNull TextView tvNumName, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etInputName = etInputName;
    this.etInputPrice = etInputPrice;
    this.imgAdd = imgAdd;
    this.imgClose = imgClose;
    this.layName = layName;
    this.layPrice = layPrice;
    this.tvName = tvName;
    this.tvNumName = tvNumName;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is unattached and
    // has no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value even when a parent is given; the parent is
    // then used only for layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_add_package, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the view that was not found;
    // the checks run in declaration order, so btn_add is reported before any later missing id.
    missingId: {
      id = R.id.btn_add;
      SuperButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but a class other than MyEditWithText throws
      // ClassCastException here instead of being treated as missing.
      MyEditWithText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.et_input_price;
      MyEditWithText etInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (etInputPrice == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lay_name;
      LinearLayout layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.lay_price;
      LinearLayout layPrice = ViewBindings.findChildViewById(rootView, id);
      if (layPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_name;
      TextView tvNumName = ViewBindings.findChildViewById(rootView, id);
      if (tvNumName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentAddPackageBinding((ConstraintLayout) rootView, btnAdd, etInputName,
          etInputPrice, imgAdd, imgClose, layName, layPrice, tvName, tvNumName, tvPrice, tvTitle,
          tvTop);
    }
    // Converts the id left by the break into its resource name for the exception message, so the
    // error names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
