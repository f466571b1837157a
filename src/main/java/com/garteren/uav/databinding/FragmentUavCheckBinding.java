/*
 * Binds the fragment_uav_check layout, a LinearLayout root that holds three SuperButtons, three
 * EditTexts, two ImageViews, a NavigationNoMargin and three SuperTextViews, to typed public
 * fields. Callers inflate through either inflate overload, which ends in bind, or they call bind
 * on a root they already have. bind finds each child by id in the order the fields are declared
 * and builds the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

/**
 * The fields are final and set once by the private constructor, so a binding keeps pointing at the
 * same view objects for as long as it lives.
 */
public final class FragmentUavCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnCommit;

  @NonNull
  public final SuperButton btnUpload;

  @NonNull
  public final SuperButton btnUploadCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final SuperTextView tvBrand;

  @NonNull
  public final SuperTextView tvUse;

  @NonNull
  public final SuperTextView tvVersion;

  /**
   * Only bind calls this, and only after every argument was found, so no null checks are repeated
   * here.
   */
  private FragmentUavCheckBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnCommit,
      @NonNull SuperButton btnUpload, @NonNull SuperButton btnUploadCode, @NonNull EditText etCode,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView imgCode,
      @NonNull ImageView imgPic, @NonNull NavigationNoMargin navigation,
      @NonNull SuperTextView tvBrand, @NonNull SuperTextView tvUse,
      @NonNull SuperTextView tvVersion) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnUpload = btnUpload;
    this.btnUploadCode = btnUploadCode;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imgCode = imgCode;
    this.imgPic = imgPic;
    this.navigation = navigation;
    this.tvBrand = tvBrand;
    this.tvUse = tvUse;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root already typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentUavCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUavCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent shape the root's layout params without attaching it;
    // the attach is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_uav_check, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUavCheckBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // First lookup: if btn_commit is absent, control jumps straight to the exception with this
      // id and no further ids are tried.
      id = R.id.btn_commit;
      SuperButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      SuperButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btn_upload_code;
      SuperButton btnUploadCode = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The assignment casts the found view to EditText, so a view with this id but another class
      // throws a ClassCastException instead of the missing-view message.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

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

      // Reached only when all lookups succeeded; the root cast needs a LinearLayout and throws
      // ClassCastException for any other root type.
      return new FragmentUavCheckBinding((LinearLayout) rootView, btnCommit, btnUpload,
          btnUploadCode, etCode, etName, etPhone, imgCode, imgPic, navigation, tvBrand, tvUse,
          tvVersion);
    }
    // Reached only through a break; id still holds the lookup that failed, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
