/*
 * Binds the fragment_uav_detail layout, whose root is a LinearLayout, to typed public fields for
 * its images, its NavigationNoMargin and its text views. Either inflate overload inflates the
 * layout and passes the root to bind, and bind can also be called directly on an inflated root.
 * bind resolves each child by id in a fixed order and returns a binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentUavDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final SuperTextView tvBrand;

  @NonNull
  public final SuperTextView tvCode;

  /**
   * tvDelete is a plain TextView while the other tv fields here are SuperTextView, and the casts
   * in bind follow these declared types.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final SuperTextView tvUse;

  @NonNull
  public final SuperTextView tvVersion;

  /**
   * Private and called only from bind once every view is found, so it stores the references
   * without checking them.
   */
  private FragmentUavDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCode,
      @NonNull ImageView imgPic, @NonNull NavigationNoMargin navigation,
      @NonNull SuperTextView tvBrand, @NonNull SuperTextView tvCode, @NonNull TextView tvDelete,
      @NonNull SuperTextView tvUse, @NonNull SuperTextView tvVersion) {
    this.rootView = rootView;
    this.imgCode = imgCode;
    this.imgPic = imgPic;
    this.navigation = navigation;
    this.tvBrand = tvBrand;
    this.tvCode = tvCode;
    this.tvDelete = tvDelete;
    this.tvUse = tvUse;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUavDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is made without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUavDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as a source of layout params; the attach below needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_uav_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUavDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups go in this order, and the first null ends the search; if img_code is absent, the
      // message names img_code even if later views are missing too.
      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      SuperTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_code;
      SuperTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_use;
      SuperTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_version;
      SuperTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; another root type throws ClassCastException
      // here.
      return new FragmentUavDetailBinding((LinearLayout) rootView, imgCode, imgPic, navigation,
          tvBrand, tvCode, tvDelete, tvUse, tvVersion);
    }
    // Reached only through a break; getResourceName turns the failed id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
