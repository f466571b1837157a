/*
 * Gives typed access to the thirteen child views of the act_utc layout, among them text fields,
 * date and level rows, and a radio group with two radio buttons. inflate builds the tree from the
 * layout and hands its root to bind. bind checks each id in field order, and the first one not
 * found stops the process with an exception naming it. Only when all thirteen are present does
 * bind construct the binding. The root view must be a LinearLayout.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class ActUtcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final NavigationNoMargin navigation;

  /**
   * rbMan, rbWoman and rgSex are each looked up from the root separately. bind checks only that
   * each exists; nesting the buttons inside the group depends entirely on the layout.
   */
  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final SuperTextView tvBirth;

  @NonNull
  public final SuperTextView tvDateLimit;

  @NonNull
  public final SuperTextView tvDateSend;

  @NonNull
  public final SuperTextView tvDriveLevel;

  /**
   * Private, so the only instances are those bind creates after every lookup succeeded.
   */
  private ActUtcBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnSubmit,
      @NonNull EditText etName, @NonNull EditText etNo, @NonNull ImageView imgHead,
      @NonNull ImageView imgPic, @NonNull NavigationNoMargin navigation, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbWoman, @NonNull RadioGroup rgSex, @NonNull SuperTextView tvBirth,
      @NonNull SuperTextView tvDateLimit, @NonNull SuperTextView tvDateSend,
      @NonNull SuperTextView tvDriveLevel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.etNo = etNo;
    this.imgHead = imgHead;
    this.imgPic = imgPic;
    this.navigation = navigation;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgSex = rgSex;
    this.tvBirth = tvBirth;
    this.tvDateLimit = tvDateLimit;
    this.tvDateSend = tvDateSend;
    this.tvDriveLevel = tvDriveLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its layout params are not
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached during inflation. The parent only shapes layout params, and
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.act_utc, parent, false);
    // Requires a non-null parent when attachToParent is true. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUtcBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control jumps past this block, with id still holding that lookup's
    // id for the message.
    missingId: {
      id = R.id.btn_submit;
      SuperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText etNo = ViewBindings.findChildViewById(rootView, id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // Assigning to NavigationNoMargin casts the view found under this id. A view of another
      // class throws ClassCastException here instead of reaching the missing-id exception.
      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      // Example: if rb_man and rb_woman are present but rg_sex is not, id becomes R.id.rg_sex
      // before the break. The exception names rg_sex, and tv_birth through tv_drive_level are
      // never searched.
      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      SuperTextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_date_limit;
      SuperTextView tvDateLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLimit == null) {
        break missingId;
      }

      id = R.id.tv_date_send;
      SuperTextView tvDateSend = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSend == null) {
        break missingId;
      }

      id = R.id.tv_drive_level;
      SuperTextView tvDriveLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveLevel == null) {
        break missingId;
      }

      // All thirteen lookups returned views. The cast still throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActUtcBinding((LinearLayout) rootView, btnSubmit, etName, etNo, imgHead, imgPic,
          navigation, rbMan, rbWoman, rgSex, tvBirth, tvDateLimit, tvDateSend, tvDriveLevel);
    }
    // Turns the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
