/*
 * Holds typed references to the views of the fragment_add_goods layout: a RelativeLayout root plus
 * sixteen child views. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order and builds the object only when all of them are found. The first
 * missing id ends the lookup with an exception naming that resource. All fields are final and set
 * once in the private constructor, so a binding keeps pointing at the views it was built from.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;

public final class FragmentAddGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnAdd;

  @NonNull
  public final SuperButton btnGetPre;

  @NonNull
  public final SuperButton btnType;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final NiceImageView imgGood;

  @NonNull
  public final ImageView imgJd;

  @NonNull
  public final ImageView imgTao;

  @NonNull
  public final RelativeLayout layGood;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final ImageView selectJd;

  @NonNull
  public final ImageView selectTao;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitleGood;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them and checks nothing itself.
   */
  private FragmentAddGoodsBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton btnAdd,
      @NonNull SuperButton btnGetPre, @NonNull SuperButton btnType, @NonNull EditText etUrl,
      @NonNull NiceImageView imgGood, @NonNull ImageView imgJd, @NonNull ImageView imgTao,
      @NonNull RelativeLayout layGood, @NonNull NavigationLayout navigation,
      @NonNull ImageView selectJd, @NonNull ImageView selectTao, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvNumPay, @NonNull TextView tvPrice,
      @NonNull TextView tvTitleGood) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnGetPre = btnGetPre;
    this.btnType = btnType;
    this.etUrl = etUrl;
    this.imgGood = imgGood;
    this.imgJd = imgJd;
    this.imgTao = imgTao;
    this.layGood = layGood;
    this.navigation = navigation;
    this.selectJd = selectJd;
    this.selectTao = selectTao;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNumPay = tvNumPay;
    this.tvPrice = tvPrice;
    this.tvTitleGood = tvTitleGood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root comes
    // back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, which is what
    // bind needs; a given parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_add_goods, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps root as the value handed to bind; with
      // attachToParent true a parent must be given, since this call uses it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this labeled block,
    // id still holds the id that was not found. The order of the checks decides which id is
    // reported when several are missing; if both btn_add and tv_price are absent, only btn_add is
    // named.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches below rootView and returns null when no view there carries the
      // id; null is the only failure signal this method checks.
      SuperButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_get_pre;
      SuperButton btnGetPre = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPre == null) {
        break missingId;
      }

      id = R.id.btn_type;
      SuperButton btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.img_good;
      NiceImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.img_jd;
      ImageView imgJd = ViewBindings.findChildViewById(rootView, id);
      if (imgJd == null) {
        break missingId;
      }

      id = R.id.img_tao;
      ImageView imgTao = ViewBindings.findChildViewById(rootView, id);
      if (imgTao == null) {
        break missingId;
      }

      id = R.id.lay_good;
      RelativeLayout layGood = ViewBindings.findChildViewById(rootView, id);
      if (layGood == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.select_jd;
      ImageView selectJd = ViewBindings.findChildViewById(rootView, id);
      if (selectJd == null) {
        break missingId;
      }

      id = R.id.select_tao;
      ImageView selectTao = ViewBindings.findChildViewById(rootView, id);
      if (selectTao == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_pay;
      TextView tvNumPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_good;
      TextView tvTitleGood = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGood == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The cast requires the layout's root to
      // be a RelativeLayout; a root of another type throws ClassCastException here.
      return new FragmentAddGoodsBinding((RelativeLayout) rootView, btnAdd, btnGetPre, btnType,
          etUrl, imgGood, imgJd, imgTao, layGood, navigation, selectJd, selectTao, tvInfo, tvName,
          tvNumPay, tvPrice, tvTitleGood);
    }
    // Runs only after a break. It turns the numeric id into its resource name so the message says
    // which view is missing, for example a name ending in id/btn_type.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, since every field is marked NonNull;
    // it signals a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
