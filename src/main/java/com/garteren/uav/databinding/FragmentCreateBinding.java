/*
 * Gives typed access to the twelve views of the fragment_create layout, rooted at a
 * RelativeLayout, including four EditTexts and two RecyclerViews. inflate builds the layout
 * detached, attaches it on request, then passes the root to bind. bind looks the ids up in a fixed
 * order from btn_apply to title_layout and hands them all to the private constructor only when
 * none is missing. The first missing id stops the call with a NullPointerException that carries
 * its resource name.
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

public final class FragmentCreateBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so this layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the btn_apply view may be any TextView subclass, such as a Button, and
   * still pass the lookup.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView changePicNum;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView rlCheck;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final TextView selfIntroductionCount;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind, after each argument has passed a null check.
   */
  private FragmentCreateBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnApply,
      @NonNull TextView changePicNum, @NonNull EditText etContent, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etWechat, @NonNull ImageView left,
      @NonNull RecyclerView rlCheck, @NonNull RecyclerView rlPic,
      @NonNull TextView selfIntroductionCount, @NonNull TextView textView2,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.changePicNum = changePicNum;
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etWechat = etWechat;
    this.left = left;
    this.rlCheck = rlCheck;
    this.rlPic = rlPic;
    this.selfIntroductionCount = selfIntroductionCount;
    this.textView2 = textView2;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent combined with true makes this call
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.change_pic_num;
      TextView changePicNum = ViewBindings.findChildViewById(rootView, id);
      if (changePicNum == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The result is cast to EditText at assignment, so a plain TextView under et_content throws
      // ClassCastException here rather than breaking to the error.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.et_wechat;
      EditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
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

      id = R.id.self_introduction_count;
      TextView selfIntroductionCount = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroductionCount == null) {
        break missingId;
      }

      // textView2 is required like every other id; if the layout lacks it, every bind call throws.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several share a type, for example etName and
      // etPhone, so swapping them would compile yet bind each field to the other's view.
      return new FragmentCreateBinding((RelativeLayout) rootView, btnApply, changePicNum, etContent,
          etName, etPhone, etWechat, left, rlCheck, rlPic, selfIntroductionCount, textView2,
          titleLayout);
    }
    // id holds the first unresolved lookup; with both et_phone and et_wechat absent, the message
    // names et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
