/*
 * Binds the item_ask_answer layout: a LinearLayout root holding a CircleImageView, two ImageViews,
 * and two TextViews. inflate builds the layout and passes its root to bind. bind looks up the five
 * children in order and throws a NullPointerException with the first missing id's name. On
 * success, bind returns an instance whose fields are fixed and non-null.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;

public final class ItemAskAnswerBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the LinearLayout the layout inflates to, cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  /**
   * Private, so bind's checks are the only way to obtain an instance.
   */
  private ItemAskAnswerBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgHead,
      @NonNull ImageView imgMore, @NonNull ImageView imgSign, @NonNull TextView tvContent,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgMore = imgMore;
    this.imgSign = imgSign;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_ask_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskAnswerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_head;
      // findChildViewById returns whatever type the variable declares; if a view with this id is
      // not a CircleImageView, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_sign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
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

      // All five lookups succeeded; the root cast fails if the layout's root is not a
      // LinearLayout.
      return new ItemAskAnswerBinding((LinearLayout) rootView, imgHead, imgMore, imgSign, tvContent,
          tvNick);
    }
    // The message ends with the full resource name of id, for example one ending in id/tv_nick
    // when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
