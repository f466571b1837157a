/*
 * Binds a RelativeLayout-rooted header that holds a circular avatar image, several status images,
 * a nested LinearLayout and four text or image children. The inflate overloads create the tree,
 * optionally attach it to a parent, and pass the root to bind. bind resolves the ten children in a
 * fixed order, and any one that is missing stops the whole bind with an exception. A returned
 * binding therefore exposes views that are all non-null and that stay fixed for its lifetime.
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

public final class LayoutDynamicTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ImageView imgCreateAuth;

  /**
   * This uses CircleImageView from the allen library, so the view with id img_head must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgShopAuth;

  @NonNull
  public final ImageView imgZanTop;

  @NonNull
  public final LinearLayout layNick;

  @NonNull
  public final TextView tvContent;

  /**
   * This field is declared as an ImageView, and bind requires the view with id tv_more to be one.
   */
  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  /**
   * All ten children are passed in already checked for null. The fields are final, so a binding
   * cannot be pointed at a different tree.
   */
  private LayoutDynamicTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAuth,
      @NonNull ImageView imgCreateAuth, @NonNull CircleImageView imgHead,
      @NonNull ImageView imgShopAuth, @NonNull ImageView imgZanTop, @NonNull LinearLayout layNick,
      @NonNull TextView tvContent, @NonNull ImageView tvMore, @NonNull TextView tvNick,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAuth = imgAuth;
    this.imgCreateAuth = imgCreateAuth;
    this.imgHead = imgHead;
    this.imgShopAuth = imgShopAuth;
    this.imgZanTop = imgZanTop;
    this.layNick = layNick;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutDynamicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dynamic_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order of lookups decides which id is reported. A tree missing both img_head and tv_time
    // fails on img_head, because img_auth and img_create_auth come first and tv_time is never
    // reached.
    missingId: {
      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_create_auth;
      ImageView imgCreateAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateAuth == null) {
        break missingId;
      }

      id = R.id.img_head;
      // The lookup uses an unchecked generic cast. A view with this id that is not a
      // CircleImageView throws ClassCastException at this assignment instead of being treated as
      // missing.
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_shop_auth;
      ImageView imgShopAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgShopAuth == null) {
        break missingId;
      }

      id = R.id.img_zan_top;
      ImageView imgZanTop = ViewBindings.findChildViewById(rootView, id);
      if (imgZanTop == null) {
        break missingId;
      }

      id = R.id.lay_nick;
      LinearLayout layNick = ViewBindings.findChildViewById(rootView, id);
      if (layNick == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a ViewGroup root of
      // another type fails here.
      return new LayoutDynamicTopBinding((RelativeLayout) rootView, imgAuth, imgCreateAuth, imgHead,
          imgShopAuth, imgZanTop, layNick, tvContent, tvMore, tvNick, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
