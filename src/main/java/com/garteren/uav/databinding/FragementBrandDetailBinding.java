/*
 * Inflates the fragement_brand_detail layout, or binds a copy that is already inflated, and holds
 * typed references to its root LinearLayout and nineteen descendant views that carry ids. Both
 * inflate overloads lead into bind, and bind is the only caller of the private constructor, so no
 * instance exists until all nineteen views have been found. bind checks the ids in a fixed order
 * and throws on the first one that is absent, naming it in the message. Every reference is final
 * and set once, so the binding stays tied to the view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class FragementBrandDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, which narrows
   * ViewBinding's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final NiceImageView imgLogo;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layDes;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout layGood;

  @NonNull
  public final LinearLayout layZizhi;

  @NonNull
  public final RecyclerView rlGood;

  @NonNull
  public final RecyclerView rlPicVideo;

  @NonNull
  public final RecyclerView rlZizhi;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDetail;

  /**
   * Declared as ImageView, so the view under R.id.tv_go must be an ImageView or a subclass, or
   * bind's generic lookup fails its cast.
   */
  @NonNull
  public final ImageView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumGood;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZizhi;

  /**
   * Called only from bind after every lookup has returned a view, so none of these arguments is
   * null when it is stored.
   */
  private FragementBrandDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgLeft, @NonNull NiceImageView imgLogo, @NonNull ImageView imgRight,
      @NonNull LinearLayout layDes, @NonNull LinearLayout layDetail, @NonNull LinearLayout layGood,
      @NonNull LinearLayout layZizhi, @NonNull RecyclerView rlGood,
      @NonNull RecyclerView rlPicVideo, @NonNull RecyclerView rlZizhi, @NonNull TextView tvDes,
      @NonNull TextView tvDetail, @NonNull ImageView tvGo, @NonNull TextView tvName,
      @NonNull TextView tvNumGood, @NonNull TextView tvProduct, @NonNull TextView tvTitle,
      @NonNull TextView tvZizhi) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgLeft = imgLeft;
    this.imgLogo = imgLogo;
    this.imgRight = imgRight;
    this.layDes = layDes;
    this.layDetail = layDetail;
    this.layGood = layGood;
    this.layZizhi = layZizhi;
    this.rlGood = rlGood;
    this.rlPicVideo = rlPicVideo;
    this.rlZizhi = rlZizhi;
    this.tvDes = tvDes;
    this.tvDetail = tvDetail;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvNumGood = tvNumGood;
    this.tvProduct = tvProduct;
    this.tvTitle = tvTitle;
    this.tvZizhi = tvZizhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root are not turned into
    // LayoutParams, so the container that later receives the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_* attributes become that parent's LayoutParams type.
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragement_brand_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementBrandDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_bg;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the id.
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_logo;
      // The result is cast to NiceImageView on assignment, so a plain ImageView under img_logo
      // would pass the null check and then throw ClassCastException.
      NiceImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.lay_des;
      LinearLayout layDes = ViewBindings.findChildViewById(rootView, id);
      if (layDes == null) {
        break missingId;
      }

      id = R.id.lay_detail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.lay_good;
      LinearLayout layGood = ViewBindings.findChildViewById(rootView, id);
      if (layGood == null) {
        break missingId;
      }

      id = R.id.lay_zizhi;
      LinearLayout layZizhi = ViewBindings.findChildViewById(rootView, id);
      if (layZizhi == null) {
        break missingId;
      }

      id = R.id.rl_good;
      RecyclerView rlGood = ViewBindings.findChildViewById(rootView, id);
      if (rlGood == null) {
        break missingId;
      }

      id = R.id.rl_pic_video;
      RecyclerView rlPicVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlPicVideo == null) {
        break missingId;
      }

      id = R.id.rl_zizhi;
      RecyclerView rlZizhi = ViewBindings.findChildViewById(rootView, id);
      if (rlZizhi == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_go;
      ImageView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_good;
      TextView tvNumGood = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGood == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zizhi;
      TextView tvZizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvZizhi == null) {
        break missingId;
      }

      // This cast runs only after all nineteen lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragementBrandDetailBinding((LinearLayout) rootView, imgBg, imgLeft, imgLogo,
          imgRight, layDes, layDetail, layGood, layZizhi, rlGood, rlPicVideo, rlZizhi, tvDes,
          tvDetail, tvGo, tvName, tvNumGood, tvProduct, tvTitle, tvZizhi);
    }
    // Turns the numeric id into its package:id/entry name. If both tv_des and tv_name were absent,
    // the message names tv_des, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
