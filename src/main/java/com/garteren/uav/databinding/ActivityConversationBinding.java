/*
 * Gives typed, non-null references to the twelve views of the activity_conversation layout, so
 * callers need no lookups of their own. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each view by ID, stops at the first one that is absent, and calls the
 * private constructor only when all twelve are found. The object then holds no logic and no
 * changing state: each field is a final reference into that one tree, and getRoot returns the
 * LinearLayout at its top.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;

public final class ActivityConversationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnUseful;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final ImageView move;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvPhone;

  /**
   * Declared as the library's CircleImageView, so the view under user_icons must be that class or
   * a subclass; otherwise the assignment in bind fails with a ClassCastException rather than a
   * null.
   */
  @NonNull
  public final CircleImageView userIcons;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only caller, and every argument reaching it has already passed a null
   * check there.
   */
  private ActivityConversationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApply,
      @NonNull TextView btnUseful, @NonNull FrameLayout container,
      @NonNull LinearLayout layoutUser, @NonNull ImageView leftBack, @NonNull ImageView move,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvCollect, @NonNull TextView tvPhone,
      @NonNull CircleImageView userIcons, @NonNull LinearLayout userLayout,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnUseful = btnUseful;
    this.container = container;
    this.layoutUser = layoutUser;
    this.leftBack = leftBack;
    this.move = move;
    this.titleLayout = titleLayout;
    this.tvCollect = tvCollect;
    this.tvPhone = tvPhone;
    this.userIcons = userIcons;
    this.userLayout = userLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false lets it build layout params for
    // parent while the addView below does the attaching; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // A break leaves this block, skips the constructor and reaches the throw below; because the
    // lookups run in this fixed order, if tv_collect and user_name were both absent, only
    // tv_collect is reported.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_useful;
      TextView btnUseful = ViewBindings.findChildViewById(rootView, id);
      if (btnUseful == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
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

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root holding these IDs
      // throws ClassCastException here.
      return new ActivityConversationBinding((LinearLayout) rootView, btnApply, btnUseful,
          container, layoutUser, leftBack, move, titleLayout, tvCollect, tvPhone, userIcons,
          userLayout, userName);
    }
    // getResourceName returns the package:type/entry form, so an absent move view yields a message
    // ending in :id/move.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
