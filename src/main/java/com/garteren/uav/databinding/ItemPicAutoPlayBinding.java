/*
 * Holds the LinearLayout inflated from R.layout.item_pic_auto_play and thirteen child views found
 * under it by id: seven ImageViews, four layouts and two TextViews. inflate builds the tree and
 * passes it to bind, which performs the thirteen lookups in a fixed order. bind returns a binding
 * only if every lookup finds a view. Any absence stops the search and raises a
 * NullPointerException carrying the name of that id, so later ids are never checked. The instance
 * adds no state beyond these final references.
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

import com.garteren.uav.R;

public final class ItemPicAutoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView heightImgPic;

  @NonNull
  public final RelativeLayout heightLayoutPic;

  @NonNull
  public final ImageView imgPicBottom;

  @NonNull
  public final ImageView imgPicLeft;

  @NonNull
  public final ImageView imgPicLeftBig;

  @NonNull
  public final ImageView imgPicRight;

  @NonNull
  public final LinearLayout imgPicThreeLayout;

  @NonNull
  public final ImageView imgPicTop;

  @NonNull
  public final LinearLayout imgPicTwoLayout;

  @NonNull
  public final TextView picCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView widthImgPic;

  @NonNull
  public final RelativeLayout widthLayoutPic;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ItemPicAutoPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView heightImgPic,
      @NonNull RelativeLayout heightLayoutPic, @NonNull ImageView imgPicBottom,
      @NonNull ImageView imgPicLeft, @NonNull ImageView imgPicLeftBig,
      @NonNull ImageView imgPicRight, @NonNull LinearLayout imgPicThreeLayout,
      @NonNull ImageView imgPicTop, @NonNull LinearLayout imgPicTwoLayout,
      @NonNull TextView picCount, @NonNull TextView tvTitle, @NonNull ImageView widthImgPic,
      @NonNull RelativeLayout widthLayoutPic) {
    this.rootView = rootView;
    this.heightImgPic = heightImgPic;
    this.heightLayoutPic = heightLayoutPic;
    this.imgPicBottom = imgPicBottom;
    this.imgPicLeft = imgPicLeft;
    this.imgPicLeftBig = imgPicLeftBig;
    this.imgPicRight = imgPicRight;
    this.imgPicThreeLayout = imgPicThreeLayout;
    this.imgPicTop = imgPicTop;
    this.imgPicTwoLayout = imgPicTwoLayout;
    this.picCount = picCount;
    this.tvTitle = tvTitle;
    this.widthImgPic = widthImgPic;
    this.widthLayoutPic = widthLayoutPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent. If the root is added to a container later, it gets that
   * container's default layout params.
   */
  @NonNull
  public static ItemPicAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the root is added with
    // those params below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pic_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicAutoPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Steps run in the same order as the fields are declared, which is also the constructor's
    // parameter order after the root.
    missingId: {
      id = R.id.height_img_pic;
      ImageView heightImgPic = ViewBindings.findChildViewById(rootView, id);
      if (heightImgPic == null) {
        break missingId;
      }

      id = R.id.height_layout_pic;
      RelativeLayout heightLayoutPic = ViewBindings.findChildViewById(rootView, id);
      if (heightLayoutPic == null) {
        break missingId;
      }

      id = R.id.img_pic_bottom;
      ImageView imgPicBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgPicBottom == null) {
        break missingId;
      }

      id = R.id.img_pic_left;
      ImageView imgPicLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgPicLeft == null) {
        break missingId;
      }

      id = R.id.img_pic_left_big;
      ImageView imgPicLeftBig = ViewBindings.findChildViewById(rootView, id);
      if (imgPicLeftBig == null) {
        break missingId;
      }

      id = R.id.img_pic_right;
      ImageView imgPicRight = ViewBindings.findChildViewById(rootView, id);
      if (imgPicRight == null) {
        break missingId;
      }

      // Example: if img_pic_three_layout is absent, the lookups for img_pic_top through
      // width_layout_pic never run and the error names img_pic_three_layout.
      id = R.id.img_pic_three_layout;
      LinearLayout imgPicThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgPicThreeLayout == null) {
        break missingId;
      }

      id = R.id.img_pic_top;
      ImageView imgPicTop = ViewBindings.findChildViewById(rootView, id);
      if (imgPicTop == null) {
        break missingId;
      }

      id = R.id.img_pic_two_layout;
      LinearLayout imgPicTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgPicTwoLayout == null) {
        break missingId;
      }

      id = R.id.pic_count;
      TextView picCount = ViewBindings.findChildViewById(rootView, id);
      if (picCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.width_img_pic;
      ImageView widthImgPic = ViewBindings.findChildViewById(rootView, id);
      if (widthImgPic == null) {
        break missingId;
      }

      id = R.id.width_layout_pic;
      RelativeLayout widthLayoutPic = ViewBindings.findChildViewById(rootView, id);
      if (widthLayoutPic == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share a
      // type, so a swap would still compile but wire the wrong view.
      return new ItemPicAutoPlayBinding((LinearLayout) rootView, heightImgPic, heightLayoutPic,
          imgPicBottom, imgPicLeft, imgPicLeftBig, imgPicRight, imgPicThreeLayout, imgPicTop,
          imgPicTwoLayout, picCount, tvTitle, widthImgPic, widthLayoutPic);
    }
    // Built only on the failure path, so the name lookup costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
