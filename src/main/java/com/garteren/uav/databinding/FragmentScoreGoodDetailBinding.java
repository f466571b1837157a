/*
 * Gives typed access to the views of the fragment_score_good_detail layout, a RelativeLayout root
 * with thirteen required children: a Banner, a SuperButton, a LinearLayout, a NavigationNoMargin
 * bar, a RecyclerView and eight TextViews. Either inflate overload creates the tree and passes it
 * to bind. bind looks the children up one by one in a fixed order and stops at the first one
 * absent, reporting its resource name in a NullPointerException. Only bind calls the private
 * constructor, and only after all thirteen lookups succeed, so every public field of a returned
 * instance is non-null and never reassigned.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.youth.banner.Banner;

public final class FragmentScoreGoodDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SuperButton btnBuy;

  @NonNull
  public final LinearLayout layDown;

  /**
   * Typed as NavigationNoMargin, so a view of another class under R.id.navigation makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RecyclerView rlVideo;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDetailLeft;

  @NonNull
  public final TextView tvDetailRight;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSumLeft;

  @NonNull
  public final TextView tvSumRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind's final call. Neighbouring parameters
   * share the TextView type, so a swap would still compile and bind the wrong views.
   */
  private FragmentScoreGoodDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull SuperButton btnBuy, @NonNull LinearLayout layDown,
      @NonNull NavigationNoMargin navigation, @NonNull RecyclerView rlVideo, @NonNull TextView tvDes,
      @NonNull TextView tvDetailLeft, @NonNull TextView tvDetailRight, @NonNull TextView tvPre,
      @NonNull TextView tvPrice, @NonNull TextView tvSumLeft, @NonNull TextView tvSumRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBuy = btnBuy;
    this.layDown = layDown;
    this.navigation = navigation;
    this.rlVideo = rlVideo;
    this.tvDes = tvDes;
    this.tvDetailLeft = tvDetailLeft;
    this.tvDetailRight = tvDetailRight;
    this.tvPre = tvPre;
    this.tvPrice = tvPrice;
    this.tvSumLeft = tvSumLeft;
    this.tvSumRight = tvSumRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind runs on the layout's own root; when attaching is
    // requested, addView below needs a non-null parent or it throws.
    View root = inflater.inflate(R.layout.fragment_score_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreGoodDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves this block id holds the ID that
    // failed. For example, if tv_price is absent, banner through tv_pre have already been found,
    // tv_sum_left onward are never searched, and the message names tv_price.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      SuperButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.lay_down;
      LinearLayout layDown = ViewBindings.findChildViewById(rootView, id);
      if (layDown == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RecyclerView rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_detail_left;
      TextView tvDetailLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLeft == null) {
        break missingId;
      }

      id = R.id.tv_detail_right;
      TextView tvDetailRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRight == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sum_left;
      TextView tvSumLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSumLeft == null) {
        break missingId;
      }

      id = R.id.tv_sum_right;
      TextView tvSumRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSumRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root cast throws
      // ClassCastException if the bound view is not a RelativeLayout.
      return new FragmentScoreGoodDetailBinding((RelativeLayout) rootView, banner, btnBuy, layDown,
          navigation, rlVideo, tvDes, tvDetailLeft, tvDetailRight, tvPre, tvPrice, tvSumLeft,
          tvSumRight, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
