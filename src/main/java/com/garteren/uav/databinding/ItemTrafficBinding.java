/*
 * Wraps the item_traffic layout, rooted at a CardView, in an object whose final fields reach a
 * SuperButton, an avatar, an image and three text views. The inflate overloads create the layout
 * and send its root to bind, which callers can also call directly on an existing view. bind looks
 * up all six children by id in a fixed order and builds the instance only when every one is found.
 * On the first missing child it throws a NullPointerException naming that id, so no returned
 * binding has a null field.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ItemTrafficBinding implements ViewBinding {
  /**
   * Private root, returned typed as CardView by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as SuperButton; a view with this id of another type fails the typed lookup with
   * ClassCastException.
   */
  @NonNull
  public final SuperButton btnSign;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  private ItemTrafficBinding(@NonNull CardView rootView, @NonNull SuperButton btnSign,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgPic, @NonNull TextView tvContent,
      @NonNull TextView tvNick, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.imgHead = imgHead;
    this.imgPic = imgPic;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    // Order of checks is btn_sign, img_head, img_pic, tv_content, tv_nick, tv_time; if only
    // tv_nick is missing, the five earlier lookups succeed and the message names tv_nick.
    missingId: {
      id = R.id.btn_sign;
      SuperButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the CardView cast comes last.
      return new ItemTrafficBinding((CardView) rootView, btnSign, imgHead, imgPic, tvContent,
          tvNick, tvTime);
    }
    // id holds the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
