/*
 * Binds a layout with a ConstraintLayout root to two SuperButtons, a close ImageView, a
 * RecyclerView, two TextViews and an included layout. The included layout is exposed as its own
 * LayoutPackageBinding. inflate hands the inflated root to bind, which looks up each child in a
 * fixed order and stops at the first absent id. The included layout is first found as a plain View
 * and then passed to LayoutPackageBinding.bind, so callers reach its inner views through layTop
 * rather than through this class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class FragmentPackageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btnDefault;

  @NonNull
  public final SuperButton btnOther;

  @NonNull
  public final ImageView imgClose;

  /**
   * Holds the nested binding built from the included layout, not the included View itself.
   */
  @NonNull
  public final LayoutPackageBinding layTop;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  private FragmentPackageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btnDefault, @NonNull SuperButton btnOther, @NonNull ImageView imgClose,
      @NonNull LayoutPackageBinding layTop, @NonNull RecyclerView rlList, @NonNull TextView tvAdd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.btnOther = btnOther;
    this.imgClose = imgClose;
    this.layTop = layTop;
    this.rlList = rlList;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this call returns the inflated root. Layout params still come from the
    // parent, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup that fails breaks out here with id left on the failed id. For example, if
    // btn_default and btn_other are found but img_close is not, the message names img_close and
    // nothing after it is checked.
    missingId: {
      id = R.id.btn_default;
      SuperButton btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btn_other;
      SuperButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lay_top;
      // Looked up as a plain View, since its children are bound by the nested binding and not
      // here.
      View layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }
      // The nested bind runs before rl_list is checked, so it still runs when a later lookup in
      // this method then fails.
      LayoutPackageBinding binding_layTop = LayoutPackageBinding.bind(layTop);

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentPackageListBinding((ConstraintLayout) rootView, btnDefault, btnOther,
          imgClose, binding_layTop, rlList, tvAdd, tvTitle);
    }
    // getResourceName turns the id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
