/*
 * Binds the act_img layout, whose root is a RelativeLayout, to nine typed view fields. inflate
 * builds the tree and passes it to bind. bind looks up brack, img_auth, left_back, move, next,
 * title_layout, tv_title, user_icons and user_layout in that order. It throws a
 * NullPointerException naming the first one that is absent, so a holder exists only when all nine
 * were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;

/**
 * Every field is final and set once in the private constructor, so each inflated or bound tree
 * needs its own binding instance.
 */
public final class ActImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brack;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final ImageView move;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircleImageView userIcons;

  @NonNull
  public final LinearLayout userLayout;

  private ActImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView brack,
      @NonNull ImageView imgAuth, @NonNull ImageView leftBack, @NonNull ImageView move,
      @NonNull ImageView next, @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitle,
      @NonNull CircleImageView userIcons, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.brack = brack;
    this.imgAuth = imgAuth;
    this.leftBack = leftBack;
    this.move = move;
    this.next = next;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.userIcons = userIcons;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is returned unattached and the caller must
    // place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the result is always the layout root; the optional addView
    // happens only after inflation.
    View root = inflater.inflate(R.layout.act_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this block with id set to that view's identifier. Only
    // when all nine succeed does the return inside run.
    missingId: {
      id = R.id.brack;
      ImageView brack = ViewBindings.findChildViewById(rootView, id);
      if (brack == null) {
        break missingId;
      }

      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.move;
      ImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_icons;
      CircleImageView userIcons = ViewBindings.findChildViewById(rootView, id);
      if (userIcons == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or it throws
      // ClassCastException. titleLayout is a separate RelativeLayout child found by id, not the
      // root.
      return new ActImgBinding((RelativeLayout) rootView, brack, imgAuth, leftBack, move, next,
          titleLayout, tvTitle, userIcons, userLayout);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
