/*
 * Holds typed references to the views of the item_fly_search layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and end in bind, and
 * callers can also pass an already inflated view straight to bind. bind looks up ten required
 * children by id in a fixed order and builds the immutable binding only when every one is found.
 * The first missing child stops the lookup and raises an error naming that id.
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
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ItemFlySearchBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached only through getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnAttention;

  @NonNull
  public final SuperButton btnChat;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgShopAuth;

  @NonNull
  public final LinearLayout layNick;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final TextView tvFens;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed as a CircleImageView from the same library as imgHead, so the layout must declare an
   * image view under this id.
   */
  @NonNull
  public final CircleImageView tvMsg;

  @NonNull
  public final TextView tvNick;

  private ItemFlySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnAttention, @NonNull SuperButton btnChat,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgShopAuth,
      @NonNull LinearLayout layNick, @NonNull RecyclerView rlPic, @NonNull TextView tvFens,
      @NonNull TextView tvInfo, @NonNull CircleImageView tvMsg, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.btnChat = btnChat;
    this.imgHead = imgHead;
    this.imgShopAuth = imgShopAuth;
    this.layNick = layNick;
    this.rlPic = rlPic;
    this.tvFens = tvFens;
    this.tvInfo = tvInfo;
    this.tvMsg = tvMsg;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is touched and the
    // root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root gets layout params that match it, but attaching is done
    // by hand below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_fly_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlySearchBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    // Lookups run in field order. If both tv_fens and tv_nick were absent, id would hold
    // R.id.tv_fens when the block exits, so only the first gap is reported.
    missingId: {
      id = R.id.btn_attention;
      SuperButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      SuperButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_shop_auth;
      ImageView imgShopAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgShopAuth == null) {
        break missingId;
      }

      id = R.id.lay_nick;
      LinearLayout layNick = ViewBindings.findChildViewById(rootView, id);
      if (layNick == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_fens;
      TextView tvFens = ViewBindings.findChildViewById(rootView, id);
      if (tvFens == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      CircleImageView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemFlySearchBinding((RelativeLayout) rootView, btnAttention, btnChat, imgHead,
          imgShopAuth, layNick, rlPic, tvFens, tvInfo, tvMsg, tvNick);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/tv_fens, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
