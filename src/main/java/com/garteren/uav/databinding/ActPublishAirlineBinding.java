/*
 * Wraps the act_publish_airline layout. The inflate methods build the view tree from it and pass
 * the root to bind, which finds each required child by ID and returns an object holding typed,
 * final references to all of them. Callers then reach the views through the public fields and the
 * root through getRoot, with no further lookups. Binding succeeds only when every listed child
 * exists beneath the root and the root is a RelativeLayout; otherwise bind throws before any
 * instance is created.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class ActPublishAirlineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditWithText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RadioGroup groupTheme;

  @NonNull
  public final NiceImageView imgCover;

  @NonNull
  public final NiceImageView imgVideo;

  @NonNull
  public final RelativeLayout layAddVideo;

  @NonNull
  public final RelativeLayout layCover;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RadioButton radioCrash;

  @NonNull
  public final RadioButton radioPlay;

  @NonNull
  public final RadioButton radioTest;

  @NonNull
  public final RecyclerView rlPlatform;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvNoCover;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, after every child argument has been checked for
   * null; the nineteen arguments follow the field order.
   */
  private ActPublishAirlineBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditWithText etContent, @NonNull EditText etTitle, @NonNull RadioGroup groupTheme,
      @NonNull NiceImageView imgCover, @NonNull NiceImageView imgVideo,
      @NonNull RelativeLayout layAddVideo, @NonNull RelativeLayout layCover,
      @NonNull NavigationNoMargin navigation, @NonNull RadioButton radioCrash,
      @NonNull RadioButton radioPlay, @NonNull RadioButton radioTest,
      @NonNull RecyclerView rlPlatform, @NonNull TextView tipsContent, @NonNull TextView tipsTitle,
      @NonNull TextView tvImport, @NonNull TextView tvNoCover, @NonNull TextView tvPublish,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.groupTheme = groupTheme;
    this.imgCover = imgCover;
    this.imgVideo = imgVideo;
    this.layAddVideo = layAddVideo;
    this.layCover = layCover;
    this.navigation = navigation;
    this.radioCrash = radioCrash;
    this.radioPlay = radioPlay;
    this.radioTest = radioTest;
    this.rlPlatform = rlPlatform;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
    this.tvImport = tvImport;
    this.tvNoCover = tvNoCover;
    this.tvPublish = tvPublish;
    this.tvTips = tvTips;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to RelativeLayout, so it can be
   * placed in a window or parent as-is.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the root
   * element's layout_ attributes are dropped; use the three-argument form when the target parent
   * is known.
   */
  @NonNull
  public static ActPublishAirlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActPublishAirlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting it build layout
    // params from parent when one is given.
    View root = inflater.inflate(R.layout.act_publish_airline, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps root as the inflated layout itself;
      // an inflater call with attach set would return the parent, which bind cannot use as the
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPublishAirlineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Because id is assigned before each search, it always holds the ID of the lookup that failed
    // when control leaves this block early.
    missingId: {
      // Lookups run in the listed order, so when several views are missing the error names only
      // the first one; et_content is checked first.
      id = R.id.et_content;
      MyEditWithText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.group_theme;
      RadioGroup groupTheme = ViewBindings.findChildViewById(rootView, id);
      if (groupTheme == null) {
        break missingId;
      }

      id = R.id.img_cover;
      NiceImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_video;
      NiceImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.lay_add_video;
      RelativeLayout layAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (layAddVideo == null) {
        break missingId;
      }

      id = R.id.lay_cover;
      RelativeLayout layCover = ViewBindings.findChildViewById(rootView, id);
      if (layCover == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.radio_crash;
      RadioButton radioCrash = ViewBindings.findChildViewById(rootView, id);
      if (radioCrash == null) {
        break missingId;
      }

      id = R.id.radio_play;
      RadioButton radioPlay = ViewBindings.findChildViewById(rootView, id);
      if (radioPlay == null) {
        break missingId;
      }

      id = R.id.radio_test;
      RadioButton radioTest = ViewBindings.findChildViewById(rootView, id);
      if (radioTest == null) {
        break missingId;
      }

      id = R.id.rl_platform;
      RecyclerView rlPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rlPlatform == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_no_cover;
      TextView tvNoCover = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCover == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // makes bind throw ClassCastException even after all children were found.
      return new ActPublishAirlineBinding((RelativeLayout) rootView, etContent, etTitle,
          groupTheme, imgCover, imgVideo, layAddVideo, layCover, navigation, radioCrash, radioPlay,
          radioTest, rlPlatform, tipsContent, tipsTitle, tvImport, tvNoCover, tvPublish, tvTips);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name; for example, if
    // et_title is the first missing child, id still equals R.id.et_title and the message ends with
    // id/et_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, when bind runs, rather than later on first use; no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
