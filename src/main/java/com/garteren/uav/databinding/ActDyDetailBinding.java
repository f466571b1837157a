/*
 * Binds the thirteen views of the act_dy_detail layout to typed fields, including two
 * RecyclerViews, a NineGridView, a MultipleStatusView and a NavigationLayout. The inflate methods
 * inflate the layout without attaching it, optionally add it to a parent, and call bind. bind
 * performs the lookups in declared order, sets id before each one, and breaks out of the labeled
 * block on the first null. The code after the block then throws with that id's resource name. Only
 * a complete set of views yields a binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.NineGridView;

/**
 * Every view reference is final, so a binding built by bind keeps pointing at the same views for
 * its whole life.
 */
public final class ActDyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etComment;

  @NonNull
  public final ImageView imgLikeAll;

  @NonNull
  public final NiceImageView ivPlayimg;

  /**
   * The lay_content view is typed as a MultipleStatusView, so the layout must declare that view
   * with this type or a subclass.
   */
  @NonNull
  public final MultipleStatusView layContent;

  @NonNull
  public final LinearLayout layLike;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RecyclerView rlComment;

  @NonNull
  public final RecyclerView rlHeadLike;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private; instances come only from bind, with every argument already checked for null.
   */
  private ActDyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView etComment,
      @NonNull ImageView imgLikeAll, @NonNull NiceImageView ivPlayimg,
      @NonNull MultipleStatusView layContent, @NonNull LinearLayout layLike,
      @NonNull NavigationLayout navigation, @NonNull NineGridView nineGridView,
      @NonNull RecyclerView rlComment, @NonNull RecyclerView rlHeadLike,
      @NonNull RelativeLayout rlPlay, @NonNull LinearLayout topLay, @NonNull TextView tvCommentNum,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.imgLikeAll = imgLikeAll;
    this.ivPlayimg = ivPlayimg;
    this.layContent = layContent;
    this.layLike = layLike;
    this.navigation = navigation;
    this.nineGridView = nineGridView;
    this.rlComment = rlComment;
    this.rlHeadLike = rlHeadLike;
    this.rlPlay = rlPlay;
    this.topLay = topLay;
    this.tvCommentNum = tvCommentNum;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the view joins the parent only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.act_dy_detail, parent, false);
    // This branch needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDyDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Lookups stop at the first gap. If rl_comment is absent, the seven earlier views are found,
    // id equals R.id.rl_comment at the break, and the five later views are skipped.
    missingId: {
      id = R.id.et_comment;
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.img_like_all;
      ImageView imgLikeAll = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeAll == null) {
        break missingId;
      }

      id = R.id.iv_playimg;
      NiceImageView ivPlayimg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayimg == null) {
        break missingId;
      }

      id = R.id.lay_content;
      MultipleStatusView layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_like;
      LinearLayout layLike = ViewBindings.findChildViewById(rootView, id);
      if (layLike == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.nine_grid_view;
      // The generic result is cast on assignment, so a nine_grid_view of another type throws
      // ClassCastException instead of being reported as missing.
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RecyclerView rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_head_like;
      RecyclerView rlHeadLike = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadLike == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ActDyDetailBinding((LinearLayout) rootView, etComment, imgLikeAll, ivPlayimg,
          layContent, layLike, navigation, nineGridView, rlComment, rlHeadLike, rlPlay, topLay,
          tvCommentNum, tvLocation);
    }
    // Resolves the failing id to its resource name, such as one ending in id/rl_comment, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
