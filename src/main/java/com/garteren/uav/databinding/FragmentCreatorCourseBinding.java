/*
 * Holds typed references to the views of the fragment_creator_course layout, whose root is a
 * RelativeLayout with three EditText fields, two RecyclerViews, a SuperButton, a TextView, an
 * ImageView and a nested RelativeLayout. Both inflate methods build the tree and end in bind,
 * which looks up each child by id and only then constructs the binding, so every public field is
 * non-null once an instance exists.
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

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class FragmentCreatorCourseBinding implements ViewBinding {
  /**
   * The inflated or supplied root, handed back by getRoot. bind casts it to RelativeLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final TextView changePicNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etWeiXin;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView rlCheck;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final RelativeLayout titleLayout;

  private FragmentCreatorCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnSubmit, @NonNull TextView changePicNum, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etWeiXin, @NonNull ImageView left,
      @NonNull RecyclerView rlCheck, @NonNull RecyclerView rlPic,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.changePicNum = changePicNum;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etWeiXin = etWeiXin;
    this.left = left;
    this.rlCheck = rlCheck;
    this.rlPic = rlPic;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatorCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always runs on the new root itself. The optional attach
    // follows and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_creator_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatorCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block with id still
    // holding that view's id.
    missingId: {
      id = R.id.btn_submit;
      SuperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.change_pic_num;
      TextView changePicNum = ViewBindings.findChildViewById(rootView, id);
      if (changePicNum == null) {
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

      id = R.id.et_wei_xin;
      EditText etWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (etWeiXin == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RecyclerView rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded. Three arguments are EditTexts and two are
      // RecyclerViews, so their order here must match the constructor's parameters exactly.
      return new FragmentCreatorCourseBinding((RelativeLayout) rootView, btnSubmit, changePicNum,
          etName, etPhone, etWeiXin, left, rlCheck, rlPic, titleLayout);
    }
    // Names the missing view. If et_name and et_phone are found but et_wei_xin is not, the
    // exception message carries the resource name of R.id.et_wei_xin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
