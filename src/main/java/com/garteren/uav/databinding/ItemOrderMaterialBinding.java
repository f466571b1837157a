/*
 * Holds the CardView inflated from R.layout.item_order_material and seven child views found under
 * it by id. inflate builds the tree and passes it to bind. bind looks the children up in a fixed
 * order and either returns a binding with every field set or throws, naming the first absent id.
 * Fields are final, so one instance keeps pointing at the same views for its whole lifetime.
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

public final class ItemOrderMaterialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  /**
   * Declared as ImageView, the same type bind requests for R.id.tv_nick.
   */
  @NonNull
  public final ImageView tvNick;

  @NonNull
  public final TextView tvNumPic;

  private ItemOrderMaterialBinding(@NonNull CardView rootView, @NonNull LinearLayout content,
      @NonNull ImageView imgDelete, @NonNull ImageView imgPic, @NonNull ImageView imgPlay,
      @NonNull TextView tvContent, @NonNull ImageView tvNick, @NonNull TextView tvNumPic) {
    this.rootView = rootView;
    this.content = content;
    this.imgDelete = imgDelete;
    this.imgPic = imgPic;
    this.imgPlay = imgPlay;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvNumPic = tvNumPic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with a null parent and no attaching, so the root has no parent-derived
   * layout params.
   */
  @NonNull
  public static ItemOrderMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. The branch below does the attaching and throws NullPointerException if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMaterialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so if both img_pic and tv_num_pic are absent, the error
    // names img_pic.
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
      ImageView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_num_pic;
      TextView tvNumPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CardView.
      return new ItemOrderMaterialBinding((CardView) rootView, content, imgDelete, imgPic, imgPlay,
          tvContent, tvNick, tvNumPic);
    }
    // getResourceName turns the int id kept from the failed step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
