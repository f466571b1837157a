/*
 * Binds the top section layout, which combines two X5WebView views, ad containers, poster and head
 * images, a SuperButton and several text labels. inflate builds the layout and passes its root to
 * bind. bind resolves all nineteen child views by id, in alphabetical order of id name, and builds
 * the binding only once every one is found. The first missing id ends the lookups and is reported
 * through a NullPointerException with its resource name; views found before it are dropped. A
 * returned binding therefore has every field non-null, and its root must be a LinearLayout for the
 * final cast.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.X5WebView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class TopH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adInfoContainer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final SuperButton btnAttention;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final TextView deleteAd;

  /**
   * Typed with the MediaView class from the com.qq.e.ads.nativ package, not an Android framework
   * view.
   */
  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final X5WebView h5Webview;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final LinearLayout layVr;

  @NonNull
  public final NativeAdContainer nativeAdContainer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNumComment;

  @NonNull
  public final TextView tvNumFlower;

  @NonNull
  public final TextView tvTimeVr;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final X5WebView vrWebview;

  /**
   * Private so that bindings come only from bind, which ensures every argument was found; the
   * parameters follow the field order.
   */
  private TopH5Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adInfoContainer, @NonNull LinearLayout adLayout,
      @NonNull SuperButton btnAttention, @NonNull FrameLayout customContainer,
      @NonNull TextView deleteAd, @NonNull MediaView gdtMediaView, @NonNull X5WebView h5Webview,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgPoster, @NonNull LinearLayout layVr,
      @NonNull NativeAdContainer nativeAdContainer, @NonNull TextView textTitle,
      @NonNull TextView tvContent, @NonNull TextView tvNick, @NonNull TextView tvNumComment,
      @NonNull TextView tvNumFlower, @NonNull TextView tvTimeVr, @NonNull TextView tvTitle,
      @NonNull X5WebView vrWebview) {
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
    this.adLayout = adLayout;
    this.btnAttention = btnAttention;
    this.customContainer = customContainer;
    this.deleteAd = deleteAd;
    this.gdtMediaView = gdtMediaView;
    this.h5Webview = h5Webview;
    this.imgHead = imgHead;
    this.imgPoster = imgPoster;
    this.layVr = layVr;
    this.nativeAdContainer = nativeAdContainer;
    this.textTitle = textTitle;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvNumComment = tvNumComment;
    this.tvNumFlower = tvNumFlower;
    this.tvTimeVr = tvTimeVr;
    this.tvTitle = tvTitle;
    this.vrWebview = vrWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopH5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params; the call returns the layout's own root,
    // which bind requires to be a LinearLayout.
    View root = inflater.inflate(R.layout.top_h5, parent, false);
    // Attaching happens after inflation and before bind; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopH5Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still set.
    int id;
    missingId: {
      // Lookups use the generic ViewBindings helper, so each assignment casts; a view of the wrong
      // type under an id throws ClassCastException instead of counting as missing.
      id = R.id.ad_info_container;
      RelativeLayout adInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adInfoContainer == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_attention;
      SuperButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.custom_container;
      FrameLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.delete_ad;
      TextView deleteAd = ViewBindings.findChildViewById(rootView, id);
      if (deleteAd == null) {
        break missingId;
      }

      id = R.id.gdt_media_view;
      MediaView gdtMediaView = ViewBindings.findChildViewById(rootView, id);
      if (gdtMediaView == null) {
        break missingId;
      }

      id = R.id.h5_webview;
      // h5_webview and vr_webview are separate ids, so the two X5WebView fields are looked up
      // independently, and either can be the one reported missing.
      X5WebView h5Webview = ViewBindings.findChildViewById(rootView, id);
      if (h5Webview == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.lay_vr;
      LinearLayout layVr = ViewBindings.findChildViewById(rootView, id);
      if (layVr == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdContainer nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // text_title and tv_title are two distinct ids, giving textTitle and tvTitle as separate
      // labels.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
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

      id = R.id.tv_num_comment;
      TextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumComment == null) {
        break missingId;
      }

      id = R.id.tv_num_flower;
      TextView tvNumFlower = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFlower == null) {
        break missingId;
      }

      id = R.id.tv_time_vr;
      TextView tvTimeVr = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vr_webview;
      X5WebView vrWebview = ViewBindings.findChildViewById(rootView, id);
      if (vrWebview == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The argument order must match the
      // constructor's parameter list, because many arguments share the TextView type and a swap
      // would still compile.
      return new TopH5Binding((LinearLayout) rootView, adInfoContainer, adLayout, btnAttention,
          customContainer, deleteAd, gdtMediaView, h5Webview, imgHead, imgPoster, layVr,
          nativeAdContainer, textTitle, tvContent, tvNick, tvNumComment, tvNumFlower, tvTimeVr,
          tvTitle, vrWebview);
    }
    // For example, if every view through gdt_media_view is found but h5_webview is not, id equals
    // R.id.h5_webview here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
