/*
 * Gives typed, non-null references to the views of the activity_send_back_relet layout, whose root
 * is a LinearLayout. The inflate methods build the view tree and pass it to bind. bind looks up
 * sixteen child views by id in a fixed order and stores them, with the root, in a new instance
 * whose fields are all final. Callers either inflate a fresh tree or bind one that already exists,
 * then read the public fields. A missing view is reported as a NullPointerException naming the
 * first absent id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ActivitySendBackReletBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and the same object is also exposed as
   * mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionbarTitle;

  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final TextView addressMessage;

  @NonNull
  public final RelativeLayout addressMessageLayout;

  @NonNull
  public final TextView copyMessage;

  @NonNull
  public final EditText expressageCode;

  @NonNull
  public final ImageView leftImage;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rentalCountLayout;

  @NonNull
  public final ImageView rentalImage;

  @NonNull
  public final RelativeLayout rentalOrderTitleLayout;

  @NonNull
  public final TextView rentalTitle;

  @NonNull
  public final TextView subtractCount;

  @NonNull
  public final TextView sureSendBack;

  @NonNull
  public final TextView userNameAndPhone;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private ActivitySendBackReletBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionbarTitle, @NonNull ImageView addressImage,
      @NonNull TextView addressMessage, @NonNull RelativeLayout addressMessageLayout,
      @NonNull TextView copyMessage, @NonNull EditText expressageCode, @NonNull ImageView leftImage,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout moneyLayout, @NonNull TextView price,
      @NonNull RelativeLayout rentalCountLayout, @NonNull ImageView rentalImage,
      @NonNull RelativeLayout rentalOrderTitleLayout, @NonNull TextView rentalTitle,
      @NonNull TextView subtractCount, @NonNull TextView sureSendBack,
      @NonNull TextView userNameAndPhone) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.addressImage = addressImage;
    this.addressMessage = addressMessage;
    this.addressMessageLayout = addressMessageLayout;
    this.copyMessage = copyMessage;
    this.expressageCode = expressageCode;
    this.leftImage = leftImage;
    this.mainLayout = mainLayout;
    this.moneyLayout = moneyLayout;
    this.price = price;
    this.rentalCountLayout = rentalCountLayout;
    this.rentalImage = rentalImage;
    this.rentalOrderTitleLayout = rentalOrderTitleLayout;
    this.rentalTitle = rentalTitle;
    this.subtractCount = subtractCount;
    this.sureSendBack = sureSendBack;
    this.userNameAndPhone = userNameAndPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendBackReletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendBackReletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters for that container. Attaching
    // is done separately below so that root is always the inflated layout itself, not the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_send_back_relet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendBackReletBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    // On success the block returns, so control reaches the lines after it only through a break.
    missingId: {
      // id is reassigned before each lookup so that at a break it holds the id that failed. For
      // example, if actionbar_title is found but address_image is absent, id equals
      // R.id.address_image and the exception names that entry. Only the first missing view in this
      // order is reported.
      id = R.id.actionbar_title;
      AppCompatTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.address_image;
      ImageView addressImage = ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      id = R.id.address_message;
      TextView addressMessage = ViewBindings.findChildViewById(rootView, id);
      if (addressMessage == null) {
        break missingId;
      }

      id = R.id.address_message_layout;
      RelativeLayout addressMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressMessageLayout == null) {
        break missingId;
      }

      id = R.id.copy_message;
      TextView copyMessage = ViewBindings.findChildViewById(rootView, id);
      if (copyMessage == null) {
        break missingId;
      }

      id = R.id.expressage_code;
      EditText expressageCode = ViewBindings.findChildViewById(rootView, id);
      if (expressageCode == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for. A root that is not a LinearLayout
      // throws ClassCastException here rather than reaching the missing-id report.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.money_layout;
      LinearLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rental_count_layout;
      RelativeLayout rentalCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalCountLayout == null) {
        break missingId;
      }

      id = R.id.rental_image;
      ImageView rentalImage = ViewBindings.findChildViewById(rootView, id);
      if (rentalImage == null) {
        break missingId;
      }

      id = R.id.rental_order_title_layout;
      RelativeLayout rentalOrderTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalOrderTitleLayout == null) {
        break missingId;
      }

      id = R.id.rental_title;
      TextView rentalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentalTitle == null) {
        break missingId;
      }

      id = R.id.subtract_count;
      TextView subtractCount = ViewBindings.findChildViewById(rootView, id);
      if (subtractCount == null) {
        break missingId;
      }

      id = R.id.sure_send_back;
      TextView sureSendBack = ViewBindings.findChildViewById(rootView, id);
      if (sureSendBack == null) {
        break missingId;
      }

      id = R.id.user_name_and_phone;
      TextView userNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (userNameAndPhone == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is cast again for the
      // private rootView field.
      return new ActivitySendBackReletBinding((LinearLayout) rootView, actionbarTitle, addressImage,
          addressMessage, addressMessageLayout, copyMessage, expressageCode, leftImage, mainLayout,
          moneyLayout, price, rentalCountLayout, rentalImage, rentalOrderTitleLayout, rentalTitle,
          subtractCount, sureSendBack, userNameAndPhone);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
