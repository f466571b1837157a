/*
 * Holds typed references into the item_fens layout: a SuperButton, two ImageViews, a de.hdodenhof
 * CircleImageView and three TextViews under a LinearLayout root. Both inflate overloads create the
 * tree and delegate to bind, and bind also accepts a root inflated elsewhere. bind checks the
 * seven IDs in turn and either returns a fully populated holder or throws, naming the first ID it
 * could not resolve.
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

import com.allen.library.SuperButton;
import com.garteren.uav.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAttention;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ImageView imgCreateAuth;

  /**
   * Typed as de.hdodenhof's CircleImageView, so the view under img_head must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvNick;

  private ItemFensBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnAttention,
      @NonNull ImageView imgAuth, @NonNull ImageView imgCreateAuth,
      @NonNull CircleImageView imgHead, @NonNull TextView tvAuth, @NonNull TextView tvFans,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.imgAuth = imgAuth;
    this.imgCreateAuth = imgCreateAuth;
    this.imgHead = imgHead;
    this.tvAuth = tvAuth;
    this.tvFans = tvFans;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFensBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container is involved, so the caller
    // decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFensBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so a failure at any step reports exactly that ID
      // and not an earlier one. For example, a null result for img_create_auth, the third lookup,
      // reports img_create_auth.
      id = R.id.btn_attention;
      SuperButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_create_auth;
      ImageView imgCreateAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateAuth == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // All seven children are non-null here, matching the @NonNull fields. The root cast still
      // fails if the layout root is not a LinearLayout.
      return new ItemFensBinding((LinearLayout) rootView, btnAttention, imgAuth, imgCreateAuth,
          imgHead, tvAuth, tvFans, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
