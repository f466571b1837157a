/*
 * Binds the item_good_order_client layout, a CardView root with a LinearLayout named content,
 * three ImageViews and three TextViews. inflate builds the view tree, optionally attaches it to a
 * parent, and then defers to bind. bind resolves the seven children one by one and returns a
 * binding only when each lookup succeeds; otherwise it reports the first id not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemGoodOrderClientBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under R.id.content and typed as LinearLayout here, unlike ItemGoodsOrderBinding, which
   * stores the child with that id as a RelativeLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvType;

  private ItemGoodOrderClientBinding(@NonNull CardView rootView, @NonNull LinearLayout content,
      @NonNull ImageView imgDelete, @NonNull ImageView imgPic, @NonNull ImageView imgPlay,
      @NonNull TextView tvContent, @NonNull TextView tvNick, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.content = content;
    this.imgDelete = imgDelete;
    this.imgPic = imgPic;
    this.imgPlay = imgPlay;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodOrderClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodOrderClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. It is done below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_good_order_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodOrderClientBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    // If tv_content is absent, id equals R.id.tv_content at the break, and tv_nick and tv_type are
    // never looked up.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only with all seven children non-null. The cast requires a CardView root.
      return new ItemGoodOrderClientBinding((CardView) rootView, content, imgDelete, imgPic,
          imgPlay, tvContent, tvNick, tvType);
    }
    // The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
