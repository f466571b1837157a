/*
 * Binds the fragment_home_guide layout, whose root is a SwipeRefreshLayout, to final typed fields
 * for twenty-two required children. The inflate overloads inflate the layout and hand its root to
 * bind. bind finds each child by id, takes refreshLayout from the root itself, and only then calls
 * the private constructor. A layout missing any required id makes bind throw a
 * NullPointerException that names it, so every built instance holds every view. The refreshLayout
 * field and getRoot return the same view object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.MarqueeView;
import com.youth.banner.Banner;

public final class FragmentHomeGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot as a SwipeRefreshLayout; it is the same object that the refreshLayout
   * field holds.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout areaAttention;

  @NonNull
  public final LinearLayout areaDy;

  @NonNull
  public final LinearLayout areaFly;

  @NonNull
  public final LinearLayout areaHangpai;

  @NonNull
  public final LinearLayout areaJinazhi;

  @NonNull
  public final LinearLayout areaJingxiao;

  @NonNull
  public final LinearLayout areaPinpai;

  @NonNull
  public final LinearLayout areaZhibao;

  @NonNull
  public final LinearLayout areaZulin;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SuperButton btnSign;

  @NonNull
  public final ImageView imgFly;

  @NonNull
  public final ImageView imgMyShop;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final LinearLayout layCloud;

  @NonNull
  public final LinearLayout layFly;

  @NonNull
  public final LinearLayout layNeed;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Not found by id: bind casts the root itself into this field, so this is the same object that
   * getRoot returns, not a child of it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAct;

  @NonNull
  public final TextView tvBaoxian;

  @NonNull
  public final TextView tvHangjia;

  @NonNull
  public final TextView tvLisence;

  /**
   * Private; bind calls it only after all twenty-two lookups have succeeded and the root cast has
   * passed.
   */
  private FragmentHomeGuideBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout areaAttention, @NonNull LinearLayout areaDy,
      @NonNull LinearLayout areaFly, @NonNull LinearLayout areaHangpai,
      @NonNull LinearLayout areaJinazhi, @NonNull LinearLayout areaJingxiao,
      @NonNull LinearLayout areaPinpai, @NonNull LinearLayout areaZhibao,
      @NonNull LinearLayout areaZulin, @NonNull Banner banner, @NonNull SuperButton btnSign,
      @NonNull ImageView imgFly, @NonNull ImageView imgMyShop, @NonNull ImageView imgShop,
      @NonNull LinearLayout layCloud, @NonNull LinearLayout layFly, @NonNull LinearLayout layNeed,
      @NonNull MarqueeView marqueeView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvAct, @NonNull TextView tvBaoxian, @NonNull TextView tvHangjia,
      @NonNull TextView tvLisence) {
    this.rootView = rootView;
    this.areaAttention = areaAttention;
    this.areaDy = areaDy;
    this.areaFly = areaFly;
    this.areaHangpai = areaHangpai;
    this.areaJinazhi = areaJinazhi;
    this.areaJingxiao = areaJingxiao;
    this.areaPinpai = areaPinpai;
    this.areaZhibao = areaZhibao;
    this.areaZulin = areaZulin;
    this.banner = banner;
    this.btnSign = btnSign;
    this.imgFly = imgFly;
    this.imgMyShop = imgMyShop;
    this.imgShop = imgShop;
    this.layCloud = layCloud;
    this.layFly = layFly;
    this.layNeed = layNeed;
    this.marqueeView = marqueeView;
    this.refreshLayout = refreshLayout;
    this.tvAct = tvAct;
    this.tvBaoxian = tvBaoxian;
    this.tvHangjia = tvHangjia;
    this.tvLisence = tvLisence;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false because attaching would make inflate return the parent,
    // not the SwipeRefreshLayout root that bind casts. Passing parent still gives the root
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_home_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checks run in field order, so when several ids are missing, the message names the first
      // one in this sequence, for example area_attention before banner.
      id = R.id.area_attention;
      LinearLayout areaAttention = ViewBindings.findChildViewById(rootView, id);
      if (areaAttention == null) {
        break missingId;
      }

      id = R.id.area_dy;
      LinearLayout areaDy = ViewBindings.findChildViewById(rootView, id);
      if (areaDy == null) {
        break missingId;
      }

      id = R.id.area_fly;
      LinearLayout areaFly = ViewBindings.findChildViewById(rootView, id);
      if (areaFly == null) {
        break missingId;
      }

      id = R.id.area_hangpai;
      LinearLayout areaHangpai = ViewBindings.findChildViewById(rootView, id);
      if (areaHangpai == null) {
        break missingId;
      }

      id = R.id.area_jinazhi;
      LinearLayout areaJinazhi = ViewBindings.findChildViewById(rootView, id);
      if (areaJinazhi == null) {
        break missingId;
      }

      id = R.id.area_jingxiao;
      LinearLayout areaJingxiao = ViewBindings.findChildViewById(rootView, id);
      if (areaJingxiao == null) {
        break missingId;
      }

      id = R.id.area_pinpai;
      LinearLayout areaPinpai = ViewBindings.findChildViewById(rootView, id);
      if (areaPinpai == null) {
        break missingId;
      }

      id = R.id.area_zhibao;
      LinearLayout areaZhibao = ViewBindings.findChildViewById(rootView, id);
      if (areaZhibao == null) {
        break missingId;
      }

      id = R.id.area_zulin;
      LinearLayout areaZulin = ViewBindings.findChildViewById(rootView, id);
      if (areaZulin == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      SuperButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.img_fly;
      ImageView imgFly = ViewBindings.findChildViewById(rootView, id);
      if (imgFly == null) {
        break missingId;
      }

      id = R.id.img_my_shop;
      ImageView imgMyShop = ViewBindings.findChildViewById(rootView, id);
      if (imgMyShop == null) {
        break missingId;
      }

      id = R.id.img_shop;
      ImageView imgShop = ViewBindings.findChildViewById(rootView, id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.lay_cloud;
      LinearLayout layCloud = ViewBindings.findChildViewById(rootView, id);
      if (layCloud == null) {
        break missingId;
      }

      id = R.id.lay_fly;
      LinearLayout layFly = ViewBindings.findChildViewById(rootView, id);
      if (layFly == null) {
        break missingId;
      }

      id = R.id.lay_need;
      LinearLayout layNeed = ViewBindings.findChildViewById(rootView, id);
      if (layNeed == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the other ids here; bind reads it exactly as
      // written.
      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // Takes the root itself instead of looking up a child, so this step cannot fail a lookup and
      // leaves id unchanged. If the root is not a SwipeRefreshLayout, the cast throws a
      // ClassCastException here, before the last four lookups run.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_act;
      TextView tvAct = ViewBindings.findChildViewById(rootView, id);
      if (tvAct == null) {
        break missingId;
      }

      id = R.id.tv_baoxian;
      TextView tvBaoxian = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoxian == null) {
        break missingId;
      }

      id = R.id.tv_hangjia;
      TextView tvHangjia = ViewBindings.findChildViewById(rootView, id);
      if (tvHangjia == null) {
        break missingId;
      }

      id = R.id.tv_lisence;
      TextView tvLisence = ViewBindings.findChildViewById(rootView, id);
      if (tvLisence == null) {
        break missingId;
      }

      // Casts the root a second time; it is the same object as refreshLayout, so rootView and
      // refreshLayout point to one view.
      return new FragmentHomeGuideBinding((SwipeRefreshLayout) rootView, areaAttention, areaDy,
          areaFly, areaHangpai, areaJinazhi, areaJingxiao, areaPinpai, areaZhibao, areaZulin,
          banner, btnSign, imgFly, imgMyShop, imgShop, layCloud, layFly, layNeed, marqueeView,
          refreshLayout, tvAct, tvBaoxian, tvHangjia, tvLisence);
    }
    // Reached only through a break, so id is the id of the child that was not found, turned into
    // its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
