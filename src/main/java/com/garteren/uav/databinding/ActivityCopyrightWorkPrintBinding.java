/*
 * Binds the activity_copyright_work_print layout, whose root is a RelativeLayout, to thirteen
 * child views. These include work detail text views, a NiceImageView, edit, delete and submit
 * controls, and several containers. inflate builds the tree and calls bind. bind resolves each id
 * in a fixed sequence, builds the instance only when all are present, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityCopyrightWorkPrintBinding implements ViewBinding {
  /**
   * Unlike the sibling bindings this root is a RelativeLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView compileWorks;

  @NonNull
  public final TextView deleteWorks;

  @NonNull
  public final NiceImageView imgBg;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final TextView productionCity;

  @NonNull
  public final TextView productionTime;

  @NonNull
  public final TextView productionTitle;

  @NonNull
  public final TextView productionType;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout selectProduction;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final RelativeLayout workShow;

  /**
   * Private, so the only way to get an instance is through bind, with every view already checked
   * non-null.
   */
  private ActivityCopyrightWorkPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView compileWorks, @NonNull TextView deleteWorks,
      @NonNull NiceImageView imgBg, @NonNull ImageView leftBack,
      @NonNull TextView productionCity, @NonNull TextView productionTime,
      @NonNull TextView productionTitle, @NonNull TextView productionType,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout selectProduction,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvSubmit,
      @NonNull RelativeLayout workShow) {
    this.rootView = rootView;
    this.compileWorks = compileWorks;
    this.deleteWorks = deleteWorks;
    this.imgBg = imgBg;
    this.leftBack = leftBack;
    this.productionCity = productionCity;
    this.productionTime = productionTime;
    this.productionTitle = productionTitle;
    this.productionType = productionType;
    this.relativeLayout = relativeLayout;
    this.selectProduction = selectProduction;
    this.titleLayout = titleLayout;
    this.tvSubmit = tvSubmit;
    this.workShow = workShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCopyrightWorkPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches the inflater only to supply layout params, since attachToRoot is false. The
   * view is added to it afterwards when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityCopyrightWorkPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_copyright_work_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightWorkPrintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported below.
    int id;
    missingId: {
      // The thirteen ids are checked in this order. When several are missing, only the first is
      // reported; for instance, if delete_works and tv_submit are both absent, the message names
      // delete_works.
      id = R.id.compile_works;
      TextView compileWorks = ViewBindings.findChildViewById(rootView, id);
      if (compileWorks == null) {
        break missingId;
      }

      id = R.id.delete_works;
      TextView deleteWorks = ViewBindings.findChildViewById(rootView, id);
      if (deleteWorks == null) {
        break missingId;
      }

      id = R.id.img_bg;
      // The generic lookup result is cast to NiceImageView on assignment, so a view of another
      // class under img_bg throws ClassCastException instead of the missing-view error.
      NiceImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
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

      // The id is spelled production__title with two underscores, yet it fills productionTitle.
      // Both must change together.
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

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Bound as a LinearLayout even though it sits inside a RelativeLayout root. Its id is
      // select_production.
      id = R.id.select_production;
      LinearLayout selectProduction = ViewBindings.findChildViewById(rootView, id);
      if (selectProduction == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.work_show;
      RelativeLayout workShow = ViewBindings.findChildViewById(rootView, id);
      if (workShow == null) {
        break missingId;
      }

      // All views were found. Casting the root to RelativeLayout throws ClassCastException if bind
      // was given a root of another type.
      return new ActivityCopyrightWorkPrintBinding((RelativeLayout) rootView, compileWorks,
          deleteWorks, imgBg, leftBack, productionCity, productionTime, productionTitle,
          productionType, relativeLayout, selectProduction, titleLayout, tvSubmit, workShow);
    }
    // id still holds the id whose lookup returned null. getResourceName expands it to the
    // package-qualified name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
