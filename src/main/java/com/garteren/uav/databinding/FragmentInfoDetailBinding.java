/*
 * Wraps the fragment_info_detail layout so callers reach its thirteen child views through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind searches that root for each required id in a fixed order, then either builds
 * the instance through the private constructor or throws, naming the first id it could not find.
 * Because the constructor is private and every field is final, an instance exists only once all
 * thirteen views were found, so callers may use any field without null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.NavigationLayout;

public final class FragmentInfoDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot; it is the top
   * LinearLayout of the layout itself, not a child looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView detailPageDoComment;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgZan;

  /**
   * This field and multipleStatusView share a type but come from distinct ids, lay_content and
   * multipleStatusView, so they hold two separate views.
   */
  @NonNull
  public final MultipleStatusView layContent;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final NestedScrollView parentLay;

  @NonNull
  public final RecyclerView rlContent;

  @NonNull
  public final TextView tvNumCom;

  @NonNull
  public final TextView tvNumLike;

  /**
   * Only reached from bind after every lookup succeeded, so each stored argument is non-null.
   */
  private FragmentInfoDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView detailPageDoComment, @NonNull ImageView imgCollect,
      @NonNull ImageView imgComment, @NonNull ImageView imgShare, @NonNull ImageView imgZan,
      @NonNull MultipleStatusView layContent, @NonNull MultipleStatusView multipleStatusView,
      @NonNull NavigationLayout navigation, @NonNull NestedScrollView parentLay,
      @NonNull RecyclerView rlContent, @NonNull TextView tvNumCom, @NonNull TextView tvNumLike) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.detailPageDoComment = detailPageDoComment;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgShare = imgShare;
    this.imgZan = imgZan;
    this.layContent = layContent;
    this.multipleStatusView = multipleStatusView;
    this.navigation = navigation;
    this.parentLay = parentLay;
    this.rlContent = rlContent;
    this.tvNumCom = tvNumCom;
    this.tvNumLike = tvNumLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element produce no layout params, and the
   * caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while attachToRoot
    // false keeps the return value as the inflated root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_info_detail, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break id names the view that failed and
    // later views are never searched; if img_collect is absent, bottom and detail_page_do_comment
    // are found and the exception names img_collect.
    missingId: {
      id = R.id.bottom;
      // findChildViewById returns null when no descendant of rootView carries the id; a view with
      // the id but an unrelated class fails this assignment with ClassCastException instead.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.detail_page_do_comment;
      TextView detailPageDoComment = ViewBindings.findChildViewById(rootView, id);
      if (detailPageDoComment == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_zan;
      ImageView imgZan = ViewBindings.findChildViewById(rootView, id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.lay_content;
      MultipleStatusView layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.parent_lay;
      NestedScrollView parentLay = ViewBindings.findChildViewById(rootView, id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RecyclerView rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_num_com;
      TextView tvNumCom = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCom == null) {
        break missingId;
      }

      id = R.id.tv_num_like;
      TextView tvNumLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLike == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root throws
      // ClassCastException even though every child was found.
      return new FragmentInfoDetailBinding((LinearLayout) rootView, bottom, detailPageDoComment,
          imgCollect, imgComment, imgShare, imgZan, layContent, multipleStatusView, navigation,
          parentLay, rlContent, tvNumCom, tvNumLike);
    }
    // getResourceName turns the numeric id into a package:id/entry name, such as one ending in
    // id/tv_num_like when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
