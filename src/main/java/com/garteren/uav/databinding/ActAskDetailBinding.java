/*
 * Binds the act_ask_detail layout: a RelativeLayout root with a NavigationLayout bar, a
 * LinearLayout, a plain View, a RecyclerView and several text and image views. inflate builds the
 * tree from R.layout.act_ask_detail and passes it to bind, which resolves the twelve children in a
 * fixed order. The private constructor then stores them in public final fields alongside the root
 * that getRoot returns.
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

import com.allen.library.CircleImageView;
import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;

public final class ActAskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView subclass at et_comment, including an
   * EditText.
   */
  @NonNull
  public final TextView etComment;

  /**
   * Typed as the library's CircleImageView, so the view at img_head must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final LinearLayout layTop;

  /**
   * Typed as plain View, so a view of any class under line1 satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final RecyclerView rlAnswer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs it, after all twelve lookups return non-null.
   */
  private ActAskDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView etComment,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgSign, @NonNull LinearLayout layTop,
      @NonNull View line1, @NonNull NavigationLayout navigation, @NonNull RecyclerView rlAnswer,
      @NonNull TextView tvContent, @NonNull TextView tvNick, @NonNull TextView tvNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.imgHead = imgHead;
    this.imgSign = imgSign;
    this.layTop = layTop;
    this.line1 = line1;
    this.navigation = navigation;
    this.rlAnswer = rlAnswer;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned binding's root is standalone until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the next step so this call returns the layout root, never the parent.
    View root = inflater.inflate(R.layout.act_ask_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAskDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.et_comment;
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_sign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.line1;
      // Because this lookup returns a plain View, it cannot fail on type, only on absence.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      RecyclerView rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      // The root cast requires the top-level element of act_ask_detail to be a RelativeLayout.
      return new ActAskDetailBinding((RelativeLayout) rootView, etComment, imgHead, imgSign, layTop,
          line1, navigation, rlAnswer, tvContent, tvNick, tvNumber, tvTime, tvTitle);
    }
    // Example: if rl_answer is absent, the six earlier lookups succeed, id is R.id.rl_answer at
    // the break, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
