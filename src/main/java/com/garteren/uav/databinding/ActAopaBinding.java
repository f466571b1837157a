/*
 * Binds the act_aopa layout. Its LinearLayout root holds a SuperButton, five EditTexts, two image
 * views, a LinearLayout container, a NavigationNoMargin bar, a RadioGroup with two RadioButtons,
 * four SuperTextViews and a TextView. inflate builds the tree from R.layout.act_aopa and passes it
 * to bind. bind resolves all eighteen child views in alphabetical id order and returns a binding
 * only if none is missing. All fields are final and set once in the private constructor, so a
 * binding stays tied to the views of one inflation.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class ActAopaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout layCard;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * Declared as an EditText, so the view at tv_address must be an EditText or its lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final SuperTextView tvBirth;

  @NonNull
  public final SuperTextView tvCountry;

  @NonNull
  public final SuperTextView tvDriveLevel;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final SuperTextView tvTypeLevel;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private ActAopaBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnSubmit,
      @NonNull EditText etCardNo, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull EditText etNo, @NonNull ImageView imgHead, @NonNull ImageView imgPic,
      @NonNull LinearLayout layCard, @NonNull NavigationNoMargin navigation,
      @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman, @NonNull RadioGroup rgSex,
      @NonNull EditText tvAddress, @NonNull SuperTextView tvBirth, @NonNull SuperTextView tvCountry,
      @NonNull SuperTextView tvDriveLevel, @NonNull TextView tvLeft,
      @NonNull SuperTextView tvTypeLevel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCardNo = etCardNo;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNo = etNo;
    this.imgHead = imgHead;
    this.imgPic = imgPic;
    this.layCard = layCard;
    this.navigation = navigation;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgSex = rgSex;
    this.tvAddress = tvAddress;
    this.tvBirth = tvBirth;
    this.tvCountry = tvCountry;
    this.tvDriveLevel = tvDriveLevel;
    this.tvLeft = tvLeft;
    this.tvTypeLevel = tvTypeLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAopaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated standalone and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAopaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here and, when requested, happens in the next step, so this call
    // returns the layout root.
    View root = inflater.inflate(R.layout.act_aopa, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAopaBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById returns null when nothing under rootView carries this id, and that null
      // leads to the throw rather than to a null field.
      SuperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_card_no;
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.lay_card;
      LinearLayout layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The two radio buttons and their group are looked up independently; bind does not check
      // that rb_man and rb_woman sit inside rg_sex.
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

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_address;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      SuperTextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_country;
      SuperTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_drive_level;
      SuperTextView tvDriveLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveLevel == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_type_level;
      SuperTextView tvTypeLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLevel == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; swapping two views of the
      // same type, such as two EditTexts, would still compile.
      return new ActAopaBinding((LinearLayout) rootView, btnSubmit, etCardNo, etEmail, etName,
          etNo, imgHead, imgPic, layCard, navigation, rbMan, rbWoman, rgSex, tvAddress, tvBirth,
          tvCountry, tvDriveLevel, tvLeft, tvTypeLevel);
    }
    // Example: a layout lacking tv_birth passes the first thirteen lookups and breaks with id set
    // to R.id.tv_birth, so the message names that resource; tv_country and later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here makes a missing required view fail at bind time instead
    // of leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
