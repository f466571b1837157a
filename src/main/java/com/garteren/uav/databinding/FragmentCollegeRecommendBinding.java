/*
 * Gives typed access to the twelve views of the fragment_college_recommend layout, whose root is a
 * NestedScrollView. inflate builds the layout detached, attaches it only when asked, and then
 * defers to bind. bind resolves the ids in a fixed order from activity_banner to tv_title_top.
 * When every id resolves, the views go to the private constructor in that same order; the first
 * unresolved id ends the call with a NullPointerException carrying its resource name. The two
 * Banner fields come from an external library and are looked up like any other view.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.youth.banner.Banner;

public final class FragmentCollegeRecommendBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, bind casts this root to
   * NestedScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner activityBanner;

  @NonNull
  public final CardView activityBannerLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rlHot;

  @NonNull
  public final RecyclerView rlLike;

  @NonNull
  public final RecyclerView rlNew;

  @NonNull
  public final TextView tvFreeMore;

  @NonNull
  public final TextView tvLikeMore;

  @NonNull
  public final TextView tvSelectMore;

  @NonNull
  public final TextView tvTitleBottom;

  @NonNull
  public final TextView tvTitleLike;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check.
   */
  private FragmentCollegeRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner activityBanner, @NonNull CardView activityBannerLayout,
      @NonNull Banner banner, @NonNull RecyclerView rlHot, @NonNull RecyclerView rlLike,
      @NonNull RecyclerView rlNew, @NonNull TextView tvFreeMore, @NonNull TextView tvLikeMore,
      @NonNull TextView tvSelectMore, @NonNull TextView tvTitleBottom,
      @NonNull TextView tvTitleLike, @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.activityBanner = activityBanner;
    this.activityBannerLayout = activityBannerLayout;
    this.banner = banner;
    this.rlHot = rlHot;
    this.rlLike = rlLike;
    this.rlNew = rlNew;
    this.tvFreeMore = tvFreeMore;
    this.tvLikeMore = tvLikeMore;
    this.tvSelectMore = tvSelectMore;
    this.tvTitleBottom = tvTitleBottom;
    this.tvTitleLike = tvTitleLike;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollegeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must add getRoot to a container itself for it to be
    // displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollegeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_college_recommend, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollegeRecommendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.activity_banner;
      // The lookup result is cast to Banner at this assignment, so a different view type under
      // activity_banner throws ClassCastException here.
      Banner activityBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityBanner == null) {
        break missingId;
      }

      id = R.id.activity_banner_layout;
      CardView activityBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityBannerLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rl_hot;
      RecyclerView rlHot = ViewBindings.findChildViewById(rootView, id);
      if (rlHot == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RecyclerView rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rl_new;
      RecyclerView rlNew = ViewBindings.findChildViewById(rootView, id);
      if (rlNew == null) {
        break missingId;
      }

      id = R.id.tv_free_more;
      TextView tvFreeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMore == null) {
        break missingId;
      }

      id = R.id.tv_like_more;
      TextView tvLikeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMore == null) {
        break missingId;
      }

      id = R.id.tv_select_more;
      TextView tvSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMore == null) {
        break missingId;
      }

      id = R.id.tv_title_bottom;
      TextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_title_like;
      TextView tvTitleLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLike == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly. Three RecyclerViews and
      // six TextViews share types, so swapping two of them would still compile but bind the wrong
      // views, for example rlHot receiving the rl_like list.
      return new FragmentCollegeRecommendBinding((NestedScrollView) rootView, activityBanner,
          activityBannerLayout, banner, rlHot, rlLike, rlNew, tvFreeMore, tvLikeMore, tvSelectMore,
          tvTitleBottom, tvTitleLike, tvTitleTop);
    }
    // Because the checks run top to bottom, a layout missing both tv_free_more and tv_title_top
    // reports only tv_free_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
