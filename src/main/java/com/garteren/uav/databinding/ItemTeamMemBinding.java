/*
 * Wraps the item_team_mem layout, whose root is a ShadowLayout, in an object whose final fields
 * point at its avatar, two icons and two text views, so callers skip repeated id lookups. Both
 * inflate overloads create the layout and pass the new root to bind. bind finds each required
 * child by id and builds the object only when all five are present. Once built, the instance keeps
 * fixed references and holds no other state.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;
import com.lihang.ShadowLayout;

public final class ItemTeamMemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ShadowLayout rather than
   * plain View.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNick;

  private ItemTeamMemBinding(@NonNull ShadowLayout rootView, @NonNull ImageView imgAuth,
      @NonNull ImageView imgDelete, @NonNull CircleImageView imgHead, @NonNull TextView tvInfo,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.imgAuth = imgAuth;
    this.imgDelete = imgDelete;
    this.imgHead = imgHead;
    this.tvInfo = tvInfo;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached for the caller to add.
   */
  @NonNull
  public static ItemTeamMemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so the inflater returns the layout's own root, then adds
   * it by hand; when attachToParent is true, parent must not be null or addView throws.
   */
  @NonNull
  public static ItemTeamMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_mem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order, so when several are missing the error names the first
   * one, for example img_auth before img_delete.
   */
  @NonNull
  public static ItemTeamMemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ShadowLayout, and that check runs
      // only after all five children were found.
      return new ItemTeamMemBinding((ShadowLayout) rootView, imgAuth, imgDelete, imgHead, tvInfo,
          tvNick);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
