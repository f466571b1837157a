/*
 * Binds the activity_release_pic_work_money layout: a RelativeLayout root with thirteen required
 * children, among them a custom radio group, seven radio buttons, a text field for a custom amount
 * and two text views. The inflate methods inflate the layout and pass it to bind. bind finds each
 * child by ID in declaration order, either returning a binding with all thirteen set or throwing
 * on the first ID it does not find. Callers reach the views only through the public final fields,
 * and the binding keeps nothing else.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MyRadioGroup;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class ActivityReleasePicWorkMoneyBinding implements ViewBinding {
  /**
   * The root is stored as RelativeLayout because bind casts to that type; a layout with another
   * top element makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final TextView nowMoney;

  /**
   * radioMy is typed as the custom MyRadioGroup; the radio buttons below are separate fields, each
   * found by its own ID.
   */
  @NonNull
  public final MyRadioGroup radioMy;

  @NonNull
  public final EditText setCustomMoney;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final RadioButton tvMoneyCustomAmount;

  @NonNull
  public final RadioButton tvMoneyFifty;

  @NonNull
  public final RadioButton tvMoneyFive;

  @NonNull
  public final RadioButton tvMoneyOne;

  @NonNull
  public final RadioButton tvMoneyTen;

  @NonNull
  public final RadioButton tvMoneyTwenty;

  @NonNull
  public final RadioButton tvMoneyTwo;

  @NonNull
  public final RadioButton tvNoDownload;

  /**
   * Private so that the only way in is bind, which calls it only once every view has been found,
   * keeping every public field non-null.
   */
  private ActivityReleasePicWorkMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull NavigationNoMargin navigation, @NonNull TextView nowMoney,
      @NonNull MyRadioGroup radioMy, @NonNull EditText setCustomMoney,
      @NonNull TextView sureButton, @NonNull RadioButton tvMoneyCustomAmount,
      @NonNull RadioButton tvMoneyFifty, @NonNull RadioButton tvMoneyFive,
      @NonNull RadioButton tvMoneyOne, @NonNull RadioButton tvMoneyTen,
      @NonNull RadioButton tvMoneyTwenty, @NonNull RadioButton tvMoneyTwo,
      @NonNull RadioButton tvNoDownload) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.nowMoney = nowMoney;
    this.radioMy = radioMy;
    this.setCustomMoney = setCustomMoney;
    this.sureButton = sureButton;
    this.tvMoneyCustomAmount = tvMoneyCustomAmount;
    this.tvMoneyFifty = tvMoneyFifty;
    this.tvMoneyFive = tvMoneyFive;
    this.tvMoneyOne = tvMoneyOne;
    this.tvMoneyTen = tvMoneyTen;
    this.tvMoneyTwenty = tvMoneyTwenty;
    this.tvMoneyTwo = tvMoneyTwo;
    this.tvNoDownload = tvNoDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleasePicWorkMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleasePicWorkMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the inflater does not
    // attach it. addView below attaches it when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_release_pic_work_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes to bind after any addView, so a layout missing one of the thirteen IDs throws
    // here, even after it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityReleasePicWorkMoneyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with id set to it and ends in the exception below.
    int id;
    // Lookups run in the listed order and stop at the first miss; with navigation, now_money and
    // radio_my found but set_custom_money absent, id is left as R.id.set_custom_money.
    missingId: {
      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.now_money;
      TextView nowMoney = ViewBindings.findChildViewById(rootView, id);
      if (nowMoney == null) {
        break missingId;
      }

      id = R.id.radio_my;
      MyRadioGroup radioMy = ViewBindings.findChildViewById(rootView, id);
      if (radioMy == null) {
        break missingId;
      }

      id = R.id.set_custom_money;
      EditText setCustomMoney = ViewBindings.findChildViewById(rootView, id);
      if (setCustomMoney == null) {
        break missingId;
      }

      id = R.id.sure_button;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // The custom-amount button and the six fixed-amount buttons are all required; a layout that
      // drops any one of them throws at its own lookup.
      id = R.id.tv_money_custom_amount;
      RadioButton tvMoneyCustomAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCustomAmount == null) {
        break missingId;
      }

      id = R.id.tv_money_fifty;
      RadioButton tvMoneyFifty = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyFifty == null) {
        break missingId;
      }

      id = R.id.tv_money_five;
      RadioButton tvMoneyFive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyFive == null) {
        break missingId;
      }

      id = R.id.tv_money_one;
      RadioButton tvMoneyOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyOne == null) {
        break missingId;
      }

      id = R.id.tv_money_ten;
      RadioButton tvMoneyTen = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTen == null) {
        break missingId;
      }

      id = R.id.tv_money_twenty;
      RadioButton tvMoneyTwenty = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTwenty == null) {
        break missingId;
      }

      id = R.id.tv_money_two;
      RadioButton tvMoneyTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTwo == null) {
        break missingId;
      }

      // Last lookup; once it passes, all thirteen views have been found.
      id = R.id.tv_no_download;
      RadioButton tvNoDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDownload == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after every child lookup has passed.
      return new ActivityReleasePicWorkMoneyBinding((RelativeLayout) rootView, navigation, nowMoney,
          radioMy, setCustomMoney, sureButton, tvMoneyCustomAmount, tvMoneyFifty, tvMoneyFive,
          tvMoneyOne, tvMoneyTen, tvMoneyTwenty, tvMoneyTwo, tvNoDownload);
    }
    // getResourceName turns the int ID into its full "package:id/name" form for the message; an
    // int with no matching resource makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a required view that is absent; only the first
    // missing ID appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
