/*
 * Binds fifteen child views of the item_home_first_my_production layout, under a RelativeLayout
 * root, to final public fields: a card, two image views, two linear layouts and ten text views.
 * The set matches the item_home_first binding without img_head, img_sign, tv_nick, tv_show_good
 * and tv_time, and adds tv_comment, tv_earnings, tv_give_like and tv_view. An instance comes from
 * inflate or bind. bind is the only caller of the private constructor, and it checks every view
 * first.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemHomeFirstMyProductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView imgRec;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final LinearLayout laySign;

  @NonNull
  public final TextView signOne;

  @NonNull
  public final TextView signTwo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvGiveLike;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked all
   * fifteen views.
   */
  private ItemHomeFirstMyProductionBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView imgBg, @NonNull ImageView imgPic, @NonNull TextView imgRec,
      @NonNull LinearLayout layInfo, @NonNull LinearLayout laySign, @NonNull TextView signOne,
      @NonNull TextView signTwo, @NonNull TextView tvComment, @NonNull TextView tvEarnings,
      @NonNull TextView tvGiveLike, @NonNull TextView tvLength, @NonNull TextView tvSign,
      @NonNull TextView tvTitle, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.card = card;
    this.imgBg = imgBg;
    this.imgPic = imgPic;
    this.imgRec = imgRec;
    this.layInfo = layInfo;
    this.laySign = laySign;
    this.signOne = signOne;
    this.signTwo = signTwo;
    this.tvComment = tvComment;
    this.tvEarnings = tvEarnings;
    this.tvGiveLike = tvGiveLike;
    this.tvLength = tvLength;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFirstMyProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is nothing to attach to and no parent to
    // derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFirstMyProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build layout parameters for the
    // root. Attaching is done separately below so that the value handed to bind is the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_home_first_my_production, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFirstMyProductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Walks the fifteen ids in a fixed order. On the first null, the break leaves id pointing at
    // that view and skips the constructor entirely. If, say, tv_earnings and tv_view are both
    // absent, the message names tv_earnings because it is checked first.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_rec;
      TextView imgRec = ViewBindings.findChildViewById(rootView, id);
      if (imgRec == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_sign;
      LinearLayout laySign = ViewBindings.findChildViewById(rootView, id);
      if (laySign == null) {
        break missingId;
      }

      id = R.id.sign_one;
      TextView signOne = ViewBindings.findChildViewById(rootView, id);
      if (signOne == null) {
        break missingId;
      }

      id = R.id.sign_two;
      TextView signTwo = ViewBindings.findChildViewById(rootView, id);
      if (signTwo == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_earnings;
      TextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = R.id.tv_give_like;
      TextView tvGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveLike == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind has a root other than
      // RelativeLayout, even when every child id was found.
      return new ItemHomeFirstMyProductionBinding((RelativeLayout) rootView, card, imgBg, imgPic,
          imgRec, layInfo, laySign, signOne, signTwo, tvComment, tvEarnings, tvGiveLike, tvLength,
          tvSign, tvTitle, tvView);
    }
    // getResourceName converts the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
