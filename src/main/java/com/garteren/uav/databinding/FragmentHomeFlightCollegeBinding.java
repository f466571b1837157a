/*
 * Gives typed access to the fragment_home_flight_college layout: its LinearLayout root and eleven
 * required children, held in final fields. The inflate overloads inflate the layout and pass the
 * root to bind, which finds every child by id before it builds the object. The first child that
 * cannot be found stops bind with a NullPointerException that names its id, so a built instance
 * always holds every view.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public final class FragmentHomeFlightCollegeBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final LinearLayout infoAiQuestions;

  @NonNull
  public final LinearLayout infoNewsInformation;

  @NonNull
  public final LinearLayout infoPreviousEvents;

  @NonNull
  public final ImageView infoRegister;

  @NonNull
  public final LinearLayout infoSignPoints;

  @NonNull
  public final RecyclerView rlHot;

  /**
   * Declared as plain View, so any view class under this id satisfies bind, and callers must cast
   * for subclass methods.
   */
  @NonNull
  public final View tvSelectMore;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * Only bind calls this, and only after all eleven lookups have succeeded.
   */
  private FragmentHomeFlightCollegeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imgSearch, @NonNull DrawableIndicator indicator,
      @NonNull LinearLayout infoAiQuestions, @NonNull LinearLayout infoNewsInformation,
      @NonNull LinearLayout infoPreviousEvents, @NonNull ImageView infoRegister,
      @NonNull LinearLayout infoSignPoints, @NonNull RecyclerView rlHot,
      @NonNull View tvSelectMore, @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgSearch = imgSearch;
    this.indicator = indicator;
    this.infoAiQuestions = infoAiQuestions;
    this.infoNewsInformation = infoNewsInformation;
    this.infoPreviousEvents = infoPreviousEvents;
    this.infoRegister = infoRegister;
    this.infoSignPoints = infoSignPoints;
    this.rlHot = rlHot;
    this.tvSelectMore = tvSelectMore;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFlightCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFlightCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind expects,
    // while parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home_flight_college, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFlightCollegeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The checks run in field order, so if banner and rlHot were both missing, the error would
      // report banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.indicator;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.info_ai_questions;
      LinearLayout infoAiQuestions = ViewBindings.findChildViewById(rootView, id);
      if (infoAiQuestions == null) {
        break missingId;
      }

      id = R.id.info_news_information;
      LinearLayout infoNewsInformation = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsInformation == null) {
        break missingId;
      }

      id = R.id.info_previous_events;
      LinearLayout infoPreviousEvents = ViewBindings.findChildViewById(rootView, id);
      if (infoPreviousEvents == null) {
        break missingId;
      }

      id = R.id.info_register;
      ImageView infoRegister = ViewBindings.findChildViewById(rootView, id);
      if (infoRegister == null) {
        break missingId;
      }

      id = R.id.info_sign_points;
      LinearLayout infoSignPoints = ViewBindings.findChildViewById(rootView, id);
      if (infoSignPoints == null) {
        break missingId;
      }

      id = R.id.rl_hot;
      RecyclerView rlHot = ViewBindings.findChildViewById(rootView, id);
      if (rlHot == null) {
        break missingId;
      }

      id = R.id.tv_select_more;
      View tvSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMore == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHomeFlightCollegeBinding((LinearLayout) rootView, banner, imgSearch,
          indicator, infoAiQuestions, infoNewsInformation, infoPreviousEvents, infoRegister,
          infoSignPoints, rlHot, tvSelectMore, tvTitleTop);
    }
    // Only a break reaches here, so id is the id of the lookup that failed; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
