/*
 * Wraps the act_publish_need layout, whose root is a RelativeLayout. Both inflate overloads
 * inflate that layout and delegate to bind. bind resolves nineteen child views by ID, in a fixed
 * order, and stores them in final public fields. If any child is missing, bind throws before a
 * binding object exists, so a returned instance never holds a null view.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class ActPublishNeedBinding implements ViewBinding {
  /**
   * Outermost view of the layout; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditWithText etBudget;

  @NonNull
  public final MyEditWithText etInputNeed;

  @NonNull
  public final MyEditWithText etName;

  @NonNull
  public final MyEditWithText etPhone;

  @NonNull
  public final ImageView imgDiscuss;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RadioButton radioAuth;

  @NonNull
  public final RadioGroup radioChoose;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RadioButton radioSelf;

  @NonNull
  public final RecyclerView rlPic;

  /**
   * This is the framework android.widget.Switch, so a view under this ID of a different class
   * would fail the cast at lookup rather than be reported missing.
   */
  @NonNull
  public final Switch switchPhoneOpen;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNeedType;

  @NonNull
  public final TextView tvNumNeed;

  @NonNull
  public final TextView tvPublish;

  /**
   * Declared as MyEditWithText, unlike the other tv-prefixed fields here, which are TextViews;
   * code that treats it as an editor relies on this type.
   */
  @NonNull
  public final MyEditWithText tvTitle;

  /**
   * Private constructor taking the root plus nineteen children in field order; only bind calls it,
   * after each child has passed its null check.
   */
  private ActPublishNeedBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditWithText etBudget, @NonNull MyEditWithText etInputNeed,
      @NonNull MyEditWithText etName, @NonNull MyEditWithText etPhone,
      @NonNull ImageView imgDiscuss, @NonNull NavigationNoMargin navigation,
      @NonNull RadioButton radioAuth, @NonNull RadioGroup radioChoose,
      @NonNull RadioButton radioOther, @NonNull RadioButton radioSelf,
      @NonNull RecyclerView rlPic, @NonNull Switch switchPhoneOpen, @NonNull TextView tvAuth,
      @NonNull TextView tvCity, @NonNull TextView tvDate, @NonNull TextView tvNeedType,
      @NonNull TextView tvNumNeed, @NonNull TextView tvPublish, @NonNull MyEditWithText tvTitle) {
    this.rootView = rootView;
    this.etBudget = etBudget;
    this.etInputNeed = etInputNeed;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imgDiscuss = imgDiscuss;
    this.navigation = navigation;
    this.radioAuth = radioAuth;
    this.radioChoose = radioChoose;
    this.radioOther = radioOther;
    this.radioSelf = radioSelf;
    this.rlPic = rlPic;
    this.switchPhoneOpen = switchPhoneOpen;
    this.tvAuth = tvAuth;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvNeedType = tvNeedType;
    this.tvNumNeed = tvNumNeed;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root exactly as it was given to bind, with no further lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no container to resolve
   * against and are not applied.
   */
  @NonNull
  public static ActPublishNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced directly by
   * addView below.
   */
  @NonNull
  public static ActPublishNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the inflated root itself; parent
    // serves only to build layout params.
    View root = inflater.inflate(R.layout.act_publish_need, parent, false);
    if (attachToParent) {
      // Manual attach keeps the return value of inflate as the layout root, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPublishNeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id records the ID being searched, so after an early exit it names the lookup that failed.
    missingId: {
      // et_budget is checked first; if it and any later view are both missing, only et_budget
      // appears in the error.
      id = R.id.et_budget;
      MyEditWithText etBudget = ViewBindings.findChildViewById(rootView, id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.et_input_need;
      MyEditWithText etInputNeed = ViewBindings.findChildViewById(rootView, id);
      if (etInputNeed == null) {
        break missingId;
      }

      id = R.id.et_name;
      MyEditWithText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MyEditWithText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_discuss;
      ImageView imgDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscuss == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.radio_auth;
      RadioButton radioAuth = ViewBindings.findChildViewById(rootView, id);
      if (radioAuth == null) {
        break missingId;
      }

      // The group and its buttons are looked up separately by ID; this class does not check how
      // they are nested in the layout.
      id = R.id.radio_choose;
      RadioGroup radioChoose = ViewBindings.findChildViewById(rootView, id);
      if (radioChoose == null) {
        break missingId;
      }

      id = R.id.radio_other;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.radio_self;
      RadioButton radioSelf = ViewBindings.findChildViewById(rootView, id);
      if (radioSelf == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.switch_phone_open;
      Switch switchPhoneOpen = ViewBindings.findChildViewById(rootView, id);
      if (switchPhoneOpen == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_need_type;
      TextView tvNeedType = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedType == null) {
        break missingId;
      }

      id = R.id.tv_num_need;
      TextView tvNumNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNumNeed == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all nineteen children were found.
      id = R.id.tv_title;
      MyEditWithText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even though every
      // child was found.
      return new ActPublishNeedBinding((RelativeLayout) rootView, etBudget, etInputNeed, etName,
          etPhone, imgDiscuss, navigation, radioAuth, radioChoose, radioOther, radioSelf, rlPic,
          switchPhoneOpen, tvAuth, tvCity, tvDate, tvNeedType, tvNumNeed, tvPublish, tvTitle);
    }
    // Converts the failing ID to its full resource name; for example, a missing tv_city gives a
    // name ending in id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, when bind runs, means later code never sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
