/*
 * Binds the activity_copyright_record_details layout to eighteen typed child views: text fields
 * for the record, its state and times, a NiceImageView, a back button and two RelativeLayouts. The
 * two inflate methods create the tree and funnel it into bind. bind is the single place that
 * constructs an instance. It resolves each child id in turn and stops at the first one that is
 * absent, throwing a NullPointerException that names it. No field can be null after construction.
 * The root view is cast to LinearLayout, so the layout's top element must be one.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ActivityCopyrightRecordDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final TextView copyOrder;

  @NonNull
  public final TextView copyrightName;

  @NonNull
  public final TextView copyrightNature;

  @NonNull
  public final TextView copyrightPhone;

  @NonNull
  public final TextView copyrightType;

  /**
   * Typed as the project's NiceImageView widget, so the view under img_bg must be that class or a
   * subclass.
   */
  @NonNull
  public final NiceImageView imgBg;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView productionCity;

  @NonNull
  public final TextView productionTime;

  @NonNull
  public final TextView productionTitle;

  @NonNull
  public final TextView productionType;

  @NonNull
  public final TextView recordDetailState;

  @NonNull
  public final TextView recordDetailStateText;

  @NonNull
  public final TextView recordDetailTime;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so it is reached only from bind once every argument has been found non-null. The
   * arguments are in the same order as the lookups in bind.
   */
  private ActivityCopyrightRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactService, @NonNull TextView copyOrder,
      @NonNull TextView copyrightName, @NonNull TextView copyrightNature,
      @NonNull TextView copyrightPhone, @NonNull TextView copyrightType,
      @NonNull NiceImageView imgBg, @NonNull ImageView leftBack, @NonNull TextView orderText,
      @NonNull TextView productionCity, @NonNull TextView productionTime,
      @NonNull TextView productionTitle, @NonNull TextView productionType,
      @NonNull TextView recordDetailState, @NonNull TextView recordDetailStateText,
      @NonNull TextView recordDetailTime, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.contactService = contactService;
    this.copyOrder = copyOrder;
    this.copyrightName = copyrightName;
    this.copyrightNature = copyrightNature;
    this.copyrightPhone = copyrightPhone;
    this.copyrightType = copyrightType;
    this.imgBg = imgBg;
    this.leftBack = leftBack;
    this.orderText = orderText;
    this.productionCity = productionCity;
    this.productionTime = productionTime;
    this.productionTitle = productionTitle;
    this.productionType = productionType;
    this.recordDetailState = recordDetailState;
    this.recordDetailStateText = recordDetailStateText;
    this.recordDetailTime = recordDetailTime;
    this.relativeLayout = relativeLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * Gives callers such as setContentView the root of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no container layout params.
   */
  @NonNull
  public static ActivityCopyrightRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attachToParent is true. The parent is used only to
   * build layout params, and the root is added to it afterwards, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityCopyrightRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_copyright_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightRecordDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported below.
    int id;
    missingId: {
      // The eighteen lookups run top to bottom, and the first null ends the block. If
      // contact_service exists but copy_order does not, the error names copy_order and none of the
      // later sixteen ids are searched.
      id = R.id.contact_service;
      TextView contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.copy_order;
      TextView copyOrder = ViewBindings.findChildViewById(rootView, id);
      if (copyOrder == null) {
        break missingId;
      }

      id = R.id.copyright_name;
      TextView copyrightName = ViewBindings.findChildViewById(rootView, id);
      if (copyrightName == null) {
        break missingId;
      }

      id = R.id.copyright_nature;
      TextView copyrightNature = ViewBindings.findChildViewById(rootView, id);
      if (copyrightNature == null) {
        break missingId;
      }

      id = R.id.copyright_phone;
      TextView copyrightPhone = ViewBindings.findChildViewById(rootView, id);
      if (copyrightPhone == null) {
        break missingId;
      }

      id = R.id.copyright_type;
      TextView copyrightType = ViewBindings.findChildViewById(rootView, id);
      if (copyrightType == null) {
        break missingId;
      }

      id = R.id.img_bg;
      // findChildViewById is generic, so assigning to NiceImageView inserts a cast. A view of a
      // different class under img_bg throws ClassCastException here rather than the missing-view
      // error.
      NiceImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.production_city;
      TextView productionCity = ViewBindings.findChildViewById(rootView, id);
      if (productionCity == null) {
        break missingId;
      }

      id = R.id.production_time;
      TextView productionTime = ViewBindings.findChildViewById(rootView, id);
      if (productionTime == null) {
        break missingId;
      }

      // The resource id has a double underscore, production__title, yet it fills the
      // productionTitle field. A rename in the layout must keep this id in step.
      id = R.id.production__title;
      TextView productionTitle = ViewBindings.findChildViewById(rootView, id);
      if (productionTitle == null) {
        break missingId;
      }

      id = R.id.production_type;
      TextView productionType = ViewBindings.findChildViewById(rootView, id);
      if (productionType == null) {
        break missingId;
      }

      id = R.id.record_detail_state;
      TextView recordDetailState = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailState == null) {
        break missingId;
      }

      id = R.id.record_detail_state_text;
      TextView recordDetailStateText = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailStateText == null) {
        break missingId;
      }

      id = R.id.record_detail_time;
      TextView recordDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailTime == null) {
        break missingId;
      }

      // This RelativeLayout is separate from the one under title_layout, even though both share
      // the same type.
      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Every child was found. The cast to LinearLayout throws ClassCastException if the caller
      // passed a root of another type to bind.
      return new ActivityCopyrightRecordDetailsBinding((LinearLayout) rootView, contactService,
          copyOrder, copyrightName, copyrightNature, copyrightPhone, copyrightType, imgBg, leftBack,
          orderText, productionCity, productionTime, productionTitle, productionType,
          recordDetailState, recordDetailStateText, recordDetailTime, relativeLayout, titleLayout);
    }
    // id is whichever lookup failed last. getResourceName turns it into the qualified
    // package:id/name string used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
