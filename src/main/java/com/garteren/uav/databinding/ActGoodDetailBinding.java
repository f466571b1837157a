/*
 * Ties the views of the act_good_detail layout to typed final fields so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and passes its root to
 * bind, which finds each required child by resource id and then calls the private constructor. Any
 * child that cannot be found stops binding with an exception naming that id, so a binding object
 * exists only when every field has a view. The instance holds only references to views; it keeps
 * no other state.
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

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;
import com.youth.banner.Banner;

public final class ActGoodDetailBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot(), whose return type is narrowed to LinearLayout to
   * match the cast done in bind().
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so it keeps pointing at the
   * view found during the bind() call that made this instance.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final SuperButton btnBuy;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final ImageView imgAli;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final NiceImageView imgChat;

  @NonNull
  public final ImageView imgPicShare;

  @NonNull
  public final LinearLayout layAli;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layPay;

  @NonNull
  public final RelativeLayout layPic;

  @NonNull
  public final LinearLayout layWechat;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvNumService;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceBottom;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWriter;

  @NonNull
  public final AliyunVodPlayerView videoView;

  private ActGoodDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull SuperButton btnBuy, @NonNull LinearLayout btnDownload, @NonNull ImageView imgAli,
      @NonNull ImageView imgBack, @NonNull NiceImageView imgChat, @NonNull ImageView imgPicShare,
      @NonNull LinearLayout layAli, @NonNull LinearLayout layBottom, @NonNull LinearLayout layPay,
      @NonNull RelativeLayout layPic, @NonNull LinearLayout layWechat,
      @NonNull TextView tvContact, @NonNull TextView tvNumService, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceBottom, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvWriter, @NonNull AliyunVodPlayerView videoView) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBuy = btnBuy;
    this.btnDownload = btnDownload;
    this.imgAli = imgAli;
    this.imgBack = imgBack;
    this.imgChat = imgChat;
    this.imgPicShare = imgPicShare;
    this.layAli = layAli;
    this.layBottom = layBottom;
    this.layPay = layPay;
    this.layPic = layPic;
    this.layWechat = layWechat;
    this.tvContact = tvContact;
    this.tvNumService = tvNumService;
    this.tvPrice = tvPrice;
    this.tvPriceBottom = tvPriceBottom;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvWriter = tvWriter;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout root gets no layout params from a parent and
   * stays detached; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so parent only
    // supplies layout params and inflate returns the layout's own root instead of the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.act_good_detail, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException even though the parameter is marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed check jump past the constructor call straight to the error
    // path; only a run through all checks reaches the return.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      SuperButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_download;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.img_ali;
      ImageView imgAli = ViewBindings.findChildViewById(rootView, id);
      if (imgAli == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_chat;
      NiceImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_pic_share;
      ImageView imgPicShare = ViewBindings.findChildViewById(rootView, id);
      if (imgPicShare == null) {
        break missingId;
      }

      id = R.id.lay_ali;
      LinearLayout layAli = ViewBindings.findChildViewById(rootView, id);
      if (layAli == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_pay;
      LinearLayout layPay = ViewBindings.findChildViewById(rootView, id);
      if (layPay == null) {
        break missingId;
      }

      id = R.id.lay_pic;
      RelativeLayout layPic = ViewBindings.findChildViewById(rootView, id);
      if (layPic == null) {
        break missingId;
      }

      id = R.id.lay_wechat;
      LinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_num_service;
      TextView tvNumService = ViewBindings.findChildViewById(rootView, id);
      if (tvNumService == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_bottom;
      TextView tvPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBottom == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_writer;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      id = R.id.video_view;
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other view type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActGoodDetailBinding((LinearLayout) rootView, banner, btnBuy, btnDownload, imgAli,
          imgBack, imgChat, imgPicShare, layAli, layBottom, layPay, layPic, layWechat, tvContact,
          tvNumService, tvPrice, tvPriceBottom, tvTips, tvTitle, tvWriter, videoView);
    }
    // id still holds the failing lookup's value: if banner and btn_buy are found but btn_download
    // is not, it is R.id.btn_download, and getResourceName turns it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
