/*
 * Gives typed access to eighteen views of the act_raod_detail layout, whose root must be a
 * LinearLayout. The inflate overloads create the tree and hand its root to bind. bind checks that
 * every listed id resolves among the root's descendants and only then calls the private
 * constructor, so a returned binding always has all fields set. Callers use getRoot to place the
 * tree and the public fields to fill or wire the views.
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

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.NineGridView;

public final class ActRaodDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAttention;

  /**
   * Typed as TextView, so only TextView members are reachable through this field without a cast.
   */
  @NonNull
  public final TextView etComment;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final NiceImageView imgHead;

  @NonNull
  public final NiceImageView ivPlayimg;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RecyclerView rlComment;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRoad;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRoad;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * argument order must match the call in bind.
   */
  private ActRaodDetailBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnAttention,
      @NonNull TextView etComment, @NonNull ImageView imgAuth, @NonNull NiceImageView imgHead,
      @NonNull NiceImageView ivPlayimg, @NonNull MultipleStatusView multipleStatusView,
      @NonNull NavigationLayout navigation, @NonNull NineGridView nineGridView,
      @NonNull RecyclerView rlComment, @NonNull RelativeLayout rlPlay, @NonNull LinearLayout topLay,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContent, @NonNull TextView tvNick,
      @NonNull TextView tvRoad, @NonNull TextView tvTime, @NonNull TextView tvTimeRoad,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.etComment = etComment;
    this.imgAuth = imgAuth;
    this.imgHead = imgHead;
    this.ivPlayimg = ivPlayimg;
    this.multipleStatusView = multipleStatusView;
    this.navigation = navigation;
    this.nineGridView = nineGridView;
    this.rlComment = rlComment;
    this.rlPlay = rlPlay;
    this.topLay = topLay;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvRoad = tvRoad;
    this.tvTime = tvTime;
    this.tvTimeRoad = tvTimeRoad;
    this.tvType = tvType;
  }

  /**
   * Returns the LinearLayout root rather than plain View, a covariant return that ViewBinding
   * allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped until it is added somewhere.
   */
  @NonNull
  public static ActRaodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRaodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as a source of layout params here; inflate with false returns the
    // layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.act_raod_detail, parent, false);
    // The root is added after inflation only when asked; this branch dereferences parent, so
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRaodDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves the labeled block early and skips the constructor; id is reassigned
    // before every lookup, so it always holds the id of the lookup that failed.
    missingId: {
      id = R.id.btn_attention;
      // The search covers each child subtree of rootView in child order; if the same id appears in
      // two subtrees, the first child's match is used.
      SuperButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_head;
      NiceImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_playimg;
      NiceImageView ivPlayimg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayimg == null) {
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

      id = R.id.nine_grid_view;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RecyclerView rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_road;
      TextView tvRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvRoad == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_road;
      TextView tvTimeRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRoad == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups returned views; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new ActRaodDetailBinding((LinearLayout) rootView, btnAttention, etComment, imgAuth,
          imgHead, ivPlayimg, multipleStatusView, navigation, nineGridView, rlComment, rlPlay,
          topLay, tvCommentNum, tvContent, tvNick, tvRoad, tvTime, tvTimeRoad, tvType);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing tv_type
    // yields "Missing required view with ID: com.garteren.uav:id/tv_type". An id unknown to these
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks a required view fails at bind time
    // rather than at a later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
