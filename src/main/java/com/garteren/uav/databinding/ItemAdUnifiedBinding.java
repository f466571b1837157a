/*
 * Holds typed references to the views of the item_ad_unified layout, so callers can reach them
 * without repeated lookups. Both inflate methods inflate that layout and pass its root to bind.
 * bind finds each required child by id and stops at the first one that is absent, throwing with
 * that id's resource name. When every child is present, bind builds one immutable instance. The
 * root must be a RelativeLayout, and it serves both as the value getRoot returns and as the itemAd
 * field.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class ItemAdUnifiedBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the same object that itemAd holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adInfoContainer;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final TextView deleteAd;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView imgPoster;

  /**
   * bind does not look this up by id; it stores the root view itself, so itemAd and getRoot()
   * refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemAd;

  @NonNull
  public final NativeAdContainer nativeAdContainer;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * instance is null.
   */
  private ItemAdUnifiedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adInfoContainer, @NonNull FrameLayout customContainer,
      @NonNull TextView deleteAd, @NonNull MediaView gdtMediaView, @NonNull ImageView imgPoster,
      @NonNull RelativeLayout itemAd, @NonNull NativeAdContainer nativeAdContainer,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
    this.customContainer = customContainer;
    this.deleteAd = deleteAd;
    this.gdtMediaView = gdtMediaView;
    this.imgPoster = imgPoster;
    this.itemAd = itemAd;
    this.nativeAdContainer = nativeAdContainer;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards; passing parent still lets the
    // inflater build layout params suited to it. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_ad_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdUnifiedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_info_container;
      RelativeLayout adInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adInfoContainer == null) {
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

      id = R.id.img_poster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout; id is not
      // reassigned here, so a later missing child is still reported correctly.
      RelativeLayout itemAd = (RelativeLayout) rootView;

      id = R.id.native_ad_container;
      NativeAdContainer nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemAdUnifiedBinding((RelativeLayout) rootView, adInfoContainer, customContainer,
          deleteAd, gdtMediaView, imgPoster, itemAd, nativeAdContainer, textTitle);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message names the missing view, such as text_title, instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
