/*
 * Binds sixteen child views of the item_home_first layout, under a RelativeLayout root, to final
 * public fields: a card, four image views (one a CircleImageView from the hdodenhof library), two
 * linear layouts and nine text views. Callers get an instance from inflate or bind, fill the views
 * through the fields, and take the view to place on screen from getRoot. bind resolves the ids one
 * at a time and builds the binding only if all sixteen are found, so every field is non-null once
 * an instance exists.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHomeFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgBg;

  /**
   * Declared as CircleImageView, so the view with id img_head must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView imgRec;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final LinearLayout laySign;

  @NonNull
  public final TextView signOne;

  @NonNull
  public final TextView signTwo;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvShowGood;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeFirstBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView imgBg, @NonNull CircleImageView imgHead, @NonNull ImageView imgPic,
      @NonNull TextView imgRec, @NonNull ImageView imgSign, @NonNull LinearLayout layInfo,
      @NonNull LinearLayout laySign, @NonNull TextView signOne, @NonNull TextView signTwo,
      @NonNull TextView tvLength, @NonNull TextView tvNick, @NonNull TextView tvShowGood,
      @NonNull TextView tvSign, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgPic = imgPic;
    this.imgRec = imgRec;
    this.imgSign = imgSign;
    this.layInfo = layInfo;
    this.laySign = laySign;
    this.signOne = signOne;
    this.signTwo = signTwo;
    this.tvLength = tvLength;
    this.tvNick = tvNick;
    this.tvShowGood = tvShowGood;
    this.tvSign = tvSign;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the inflated root gets no layout parameters
    // from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately keeps a single path into bind.
    // The view returned here is always the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_home_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the constructor parameters. The first null breaks out with id
    // still naming that view, so only the earliest missing one is reported even if several are
    // absent.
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

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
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

      id = R.id.img_sign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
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

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_show_good;
      TextView tvShowGood = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGood == null) {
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

      // Reached only when all sixteen lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ItemHomeFirstBinding((RelativeLayout) rootView, card, imgBg, imgHead, imgPic,
          imgRec, imgSign, layInfo, laySign, signOne, signTwo, tvLength, tvNick, tvShowGood, tvSign,
          tvTime, tvTitle);
    }
    // Converts the failed id into its full resource name, in package:type/entry form, for the
    // exception message. This lookup itself throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
