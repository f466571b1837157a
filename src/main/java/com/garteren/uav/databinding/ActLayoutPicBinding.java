/*
 * Holds direct references to the views of the act_layout_pic layout, so callers read fields
 * instead of searching the view tree. Both inflate overloads build the tree from
 * R.layout.act_layout_pic and pass its root to bind. bind looks up each required id under that
 * root in a fixed order. It then either builds the binding with every reference or throws, naming
 * the first id it could not find. Once built, the binding never changes: every reference is a
 * final field set in the private constructor, and getRoot returns the RelativeLayout the lookups
 * ran against.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.PileLayout;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ActLayoutPicBinding implements ViewBinding {
  /**
   * Root the lookups ran under. It is kept private and exposed through getRoot, and typed as
   * RelativeLayout because bind casts the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and non-null by contract. bind passes a view to the
   * constructor only after checking it is not null, so callers need no null checks once a binding
   * exists.
   */
  @NonNull
  public final RelativeLayout adInfoContainer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final SuperButton btnAttention;

  @NonNull
  public final SuperButton btnReward;

  @NonNull
  public final ImageView btnVote;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final TextView deleteAd;

  @NonNull
  public final ImageView detailPageDoComment;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView imgAct;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgCloseAct;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgCreateAuth;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShopAuth;

  @NonNull
  public final ImageView imgZan;

  @NonNull
  public final RelativeLayout layAct;

  /**
   * layContent and multipleStatusView share a type but are looked up by different ids, so they are
   * two separate views.
   */
  @NonNull
  public final MultipleStatusView layContent;

  @NonNull
  public final LinearLayout layReward;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final NativeAdContainer nativeAdContainer;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final LinearLayout right;

  /**
   * The three RecyclerView fields are only references. No adapter or layout manager is assigned
   * anywhere in this class.
   */
  @NonNull
  public final RecyclerView rlComment;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final RecyclerView rlVideo;

  @NonNull
  public final PileLayout roundHead;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdCopy;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNumComment;

  /**
   * Typed as SuperButton rather than TextView, so the view found at tv_num_like must be of that
   * class for the assignment in bind to hold.
   */
  @NonNull
  public final SuperButton tvNumLike;

  @NonNull
  public final TextView tvNumPlay;

  @NonNull
  public final TextView tvNumReward;

  @NonNull
  public final SuperButton tvShop;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVote;

  /**
   * Only stores references; no view is checked or changed here. Every argument must already be
   * non-null and come from the same tree as rootView, which bind ensures.
   */
  private ActLayoutPicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adInfoContainer,
      @NonNull LinearLayout adLayout, @NonNull SuperButton btnAttention, @NonNull SuperButton btnReward,
      @NonNull ImageView btnVote, @NonNull FrameLayout customContainer, @NonNull TextView deleteAd,
      @NonNull ImageView detailPageDoComment, @NonNull MediaView gdtMediaView,
      @NonNull ImageView imgAct, @NonNull ImageView imgCenter, @NonNull ImageView imgCloseAct,
      @NonNull ImageView imgCollect, @NonNull ImageView imgCreateAuth,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgPoster, @NonNull ImageView imgShare,
      @NonNull ImageView imgShopAuth, @NonNull ImageView imgZan, @NonNull RelativeLayout layAct,
      @NonNull MultipleStatusView layContent, @NonNull LinearLayout layReward,
      @NonNull MultipleStatusView multipleStatusView, @NonNull NativeAdContainer nativeAdContainer,
      @NonNull NavigationNoMargin navigation, @NonNull LinearLayout right,
      @NonNull RecyclerView rlComment, @NonNull RecyclerView rlPic, @NonNull RecyclerView rlVideo,
      @NonNull PileLayout roundHead, @NonNull TextView textTitle, @NonNull TextView tvContent,
      @NonNull TextView tvId, @NonNull TextView tvIdCopy, @NonNull TextView tvNick,
      @NonNull TextView tvNumComment, @NonNull SuperButton tvNumLike, @NonNull TextView tvNumPlay,
      @NonNull TextView tvNumReward, @NonNull SuperButton tvShop, @NonNull TextView tvSign,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvVote) {
    // Many parameters share a type, so two swapped arguments in the call from bind would still
    // compile and silently bind the wrong views to these fields.
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
    this.adLayout = adLayout;
    this.btnAttention = btnAttention;
    this.btnReward = btnReward;
    this.btnVote = btnVote;
    this.customContainer = customContainer;
    this.deleteAd = deleteAd;
    this.detailPageDoComment = detailPageDoComment;
    this.gdtMediaView = gdtMediaView;
    this.imgAct = imgAct;
    this.imgCenter = imgCenter;
    this.imgCloseAct = imgCloseAct;
    this.imgCollect = imgCollect;
    this.imgCreateAuth = imgCreateAuth;
    this.imgHead = imgHead;
    this.imgPoster = imgPoster;
    this.imgShare = imgShare;
    this.imgShopAuth = imgShopAuth;
    this.imgZan = imgZan;
    this.layAct = layAct;
    this.layContent = layContent;
    this.layReward = layReward;
    this.multipleStatusView = multipleStatusView;
    this.nativeAdContainer = nativeAdContainer;
    this.navigation = navigation;
    this.right = right;
    this.rlComment = rlComment;
    this.rlPic = rlPic;
    this.rlVideo = rlVideo;
    this.roundHead = roundHead;
    this.textTitle = textTitle;
    this.tvContent = tvContent;
    this.tvId = tvId;
    this.tvIdCopy = tvIdCopy;
    this.tvNick = tvNick;
    this.tvNumComment = tvNumComment;
    this.tvNumLike = tvNumLike;
    this.tvNumPlay = tvNumPlay;
    this.tvNumReward = tvNumReward;
    this.tvShop = tvShop;
    this.tvSign = tvSign;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvVote = tvVote;
  }

  /**
   * Returns the same root that bind received, so adding or removing it moves the whole bound
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The caller must add getRoot to a container itself, and the
   * root's layout params are not resolved against any parent.
   */
  @NonNull
  public static ActLayoutPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it.
   */
  @NonNull
  public static ActLayoutPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it yet. With attachToRoot true, inflate would return parent
    // instead of the layout root. Attaching is therefore left to the explicit addView, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.act_layout_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attaching, but they only search under root, so attaching does not
    // change what is found.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with every required id beneath it. A wrong root type fails
   * at the cast below, and a missing id fails with the exception at the end.
   */
  @NonNull
  public static ActLayoutPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any null lookup breaks out with id still holding the id that failed, skipping
    // the constructor. Control can only leave the block through a break, because its last
    // statement returns.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. For example, if both
      // img_head and tv_vote are absent, the block exits at img_head and only that name is
      // reported.
      id = R.id.ad_info_container;
      // findChildViewById returns null when no matching view exists under rootView instead of
      // throwing, which is what lets each check below break out.
      RelativeLayout adInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adInfoContainer == null) {
        // Only the first missing view ends the search, so restoring one id can expose the next
        // missing one on a later bind.
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_attention;
      SuperButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      SuperButton btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.btn_vote;
      ImageView btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.custom_container;
      FrameLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.delete_ad;
      TextView deleteAd = ViewBindings.findChildViewById(rootView, id);
      if (deleteAd == null) {
        break missingId;
      }

      id = R.id.detail_page_do_comment;
      ImageView detailPageDoComment = ViewBindings.findChildViewById(rootView, id);
      if (detailPageDoComment == null) {
        break missingId;
      }

      id = R.id.gdt_media_view;
      MediaView gdtMediaView = ViewBindings.findChildViewById(rootView, id);
      if (gdtMediaView == null) {
        break missingId;
      }

      id = R.id.img_act;
      ImageView imgAct = ViewBindings.findChildViewById(rootView, id);
      if (imgAct == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_close_act;
      ImageView imgCloseAct = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAct == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_create_auth;
      ImageView imgCreateAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateAuth == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_shop_auth;
      ImageView imgShopAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgShopAuth == null) {
        break missingId;
      }

      id = R.id.img_zan;
      ImageView imgZan = ViewBindings.findChildViewById(rootView, id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.lay_act;
      RelativeLayout layAct = ViewBindings.findChildViewById(rootView, id);
      if (layAct == null) {
        break missingId;
      }

      id = R.id.lay_content;
      MultipleStatusView layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_reward;
      LinearLayout layReward = ViewBindings.findChildViewById(rootView, id);
      if (layReward == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdContainer nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RecyclerView rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RecyclerView rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.round_head;
      PileLayout roundHead = ViewBindings.findChildViewById(rootView, id);
      if (roundHead == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_copy;
      TextView tvIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCopy == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_num_comment;
      TextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumComment == null) {
        break missingId;
      }

      id = R.id.tv_num_like;
      SuperButton tvNumLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLike == null) {
        break missingId;
      }

      id = R.id.tv_num_play;
      TextView tvNumPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPlay == null) {
        break missingId;
      }

      id = R.id.tv_num_reward;
      TextView tvNumReward = ViewBindings.findChildViewById(rootView, id);
      if (tvNumReward == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      SuperButton tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActLayoutPicBinding((RelativeLayout) rootView, adInfoContainer, adLayout,
          btnAttention, btnReward, btnVote, customContainer, deleteAd, detailPageDoComment,
          gdtMediaView, imgAct, imgCenter, imgCloseAct, imgCollect, imgCreateAuth, imgHead,
          imgPoster, imgShare, imgShopAuth, imgZan, layAct, layContent, layReward,
          multipleStatusView, nativeAdContainer, navigation, right, rlComment, rlPic, rlVideo,
          roundHead, textTitle, tvContent, tvId, tvIdCopy, tvNick, tvNumComment, tvNumLike,
          tvNumPlay, tvNumReward, tvShop, tvSign, tvTime, tvTitle, tvType, tvVote);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns it
    // into a readable package:type/entry string, for example one ending in id/tv_vote.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers handling layout errors must expect
    // that type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
