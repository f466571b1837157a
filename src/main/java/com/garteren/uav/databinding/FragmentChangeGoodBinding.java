/*
 * Holds direct references to the thirteen child views of the fragment_change_good layout, which
 * has a RelativeLayout root, so callers reach them without repeated lookups. An instance is built
 * only through bind: either directly on an existing view tree, or through inflate, which creates
 * the tree first and then hands it to bind. bind checks each required id in a fixed order and
 * throws as soon as one is absent, so a returned binding always has every field set. The fields
 * are final and are not reassigned after construction.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentChangeGoodBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final MyEditWithText etInputDes;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgMeet;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final RecyclerView rlVide;

  @NonNull
  public final TextView tvMeet;

  @NonNull
  public final TextView tvNumNeed;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvPac;

  @NonNull
  public final TextView tvPublish;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * none of these arguments is null.
   */
  private FragmentChangeGoodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull MyEditWithText etInputDes, @NonNull EditText etPrice, @NonNull EditText etTitle,
      @NonNull ImageView imgMeet, @NonNull NavigationNoMargin navigation,
      @NonNull RecyclerView rlPic, @NonNull RecyclerView rlVide, @NonNull TextView tvMeet,
      @NonNull TextView tvNumNeed, @NonNull TextView tvNumTitle, @NonNull TextView tvPac,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etInputDes = etInputDes;
    this.etPrice = etPrice;
    this.etTitle = etTitle;
    this.imgMeet = imgMeet;
    this.navigation = navigation;
    this.rlPic = rlPic;
    this.rlVide = rlVide;
    this.tvMeet = tvMeet;
    this.tvNumNeed = tvNumNeed;
    this.tvNumTitle = tvNumTitle;
    this.tvPac = tvPac;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout attributes are not resolved
    // against any container; use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true, and gives parent only as the
    // source of layout params. Attaching happens afterwards with addView, so the caller's flag
    // still decides whether the view ends up in the container.
    View root = inflater.inflate(R.layout.fragment_change_good, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs whether or not the view was attached, so a missing id throws after
    // addView has already added the root to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChangeGoodBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // The ids are checked in this order, and the order decides which one the error names. If both
    // btn_add and tv_publish are absent, the message names btn_add, and tv_publish is never looked
    // up.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches below rootView and returns null when no child carries the id.
      // The result is assigned to the declared widget type, so a view with this id but of another
      // class fails with ClassCastException instead of being reported as missing.
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_input_des;
      MyEditWithText etInputDes = ViewBindings.findChildViewById(rootView, id);
      if (etInputDes == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.img_meet;
      ImageView imgMeet = ViewBindings.findChildViewById(rootView, id);
      if (imgMeet == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_vide;
      RecyclerView rlVide = ViewBindings.findChildViewById(rootView, id);
      if (rlVide == null) {
        break missingId;
      }

      id = R.id.tv_meet;
      TextView tvMeet = ViewBindings.findChildViewById(rootView, id);
      if (tvMeet == null) {
        break missingId;
      }

      id = R.id.tv_num_need;
      TextView tvNumNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNumNeed == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      TextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_pac;
      TextView tvPac = ViewBindings.findChildViewById(rootView, id);
      if (tvPac == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of any other type throws ClassCastException
      // even after every child was found.
      return new FragmentChangeGoodBinding((RelativeLayout) rootView, btnAdd, etInputDes, etPrice,
          etTitle, imgMeet, navigation, rlPic, rlVide, tvMeet, tvNumNeed, tvNumTitle, tvPac,
          tvPublish);
    }
    // id still holds the value set just before the failing lookup, so getResourceName turns
    // exactly that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also catch a missing-view
    // failure from here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
