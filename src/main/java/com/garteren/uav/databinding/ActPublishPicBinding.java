/*
 * Wraps the act_publish_pic layout, whose root is a RelativeLayout. The inflate methods inflate it
 * and call bind, which resolves eight child views by ID, in a fixed order, into final public
 * fields. A missing child or a root of another type makes bind throw, so no partly filled instance
 * is returned.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditWithText;

public final class ActPublishPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditWithText etTitle;

  @NonNull
  public final RelativeLayout infoSetMoney;

  /**
   * rlPic and rlPlatform are separate RecyclerViews; this class assigns neither an adapter nor a
   * layout manager, so the caller must set both before either can show items.
   */
  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final RecyclerView rlPlatform;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, so instances come only from bind; the root plus eight children arrive in field order,
   * each already checked for null.
   */
  private ActPublishPicBinding(@NonNull RelativeLayout rootView, @NonNull MyEditWithText etTitle,
      @NonNull RelativeLayout infoSetMoney, @NonNull RecyclerView rlPic,
      @NonNull RecyclerView rlPlatform, @NonNull TextView tipsTitle, @NonNull TextView tvMoney,
      @NonNull TextView tvPublish, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.infoSetMoney = infoSetMoney;
    this.rlPic = rlPic;
    this.rlPlatform = rlPlatform;
    this.tipsTitle = tipsTitle;
    this.tvMoney = tvMoney;
    this.tvPublish = tvPublish;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPublishPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ActPublishPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is always the layout's own root view; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.act_publish_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPublishPicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A failed lookup leaves id set to that view's ID and jumps past the return to the error
    // below.
    missingId: {
      id = R.id.et_title;
      MyEditWithText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.info_set_money;
      RelativeLayout infoSetMoney = ViewBindings.findChildViewById(rootView, id);
      if (infoSetMoney == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_platform;
      RecyclerView rlPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rlPlatform == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActPublishPicBinding((RelativeLayout) rootView, etTitle, infoSetMoney, rlPic,
          rlPlatform, tipsTitle, tvMoney, tvPublish, tvSign);
    }
    // If, say, rl_platform is the first child missing, id equals R.id.rl_platform and the message
    // shows its full resource name, ending in id/rl_platform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
