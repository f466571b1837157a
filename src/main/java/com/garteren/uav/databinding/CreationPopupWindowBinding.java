/*
 * Binds the creation popup layout, whose root is a RelativeLayout. The root holds a close icon,
 * its RelativeLayout container, a LinearLayout and three TextViews. The rel field is the root view
 * itself rather than a child, so getRoot() and rel return the same object. bind resolves the six
 * real children one by one, fails on the first absent ID, and otherwise builds the binding from
 * the root and those children.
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

public final class CreationPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relClose;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvWanji;

  private CreationPopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout lin, @NonNull RelativeLayout rel, @NonNull RelativeLayout relClose,
      @NonNull TextView tvGame, @NonNull TextView tvPlay, @NonNull TextView tvWanji) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lin = lin;
    this.rel = rel;
    this.relClose = relClose;
    this.tvGame = tvGame;
    this.tvPlay = tvPlay;
    this.tvWanji = tvWanji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView runs only when attachToParent is true. A null
    // parent in that case throws a NullPointerException before bind is reached.
    View root = inflater.inflate(R.layout.creation_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationPopupWindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow field order: iv_close, lin, rel_close, tv_game, tv_play, tv_wanji. Only the
      // first missing ID appears in the exception.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      LinearLayout lin = ViewBindings.findChildViewById(rootView, R.id.lin);
      if (lin == null) {
        id = R.id.lin;
        break missingId;
      }

      // rel comes from rootView directly because findChildViewById only searches below the root
      // and so could never return it. For the same reason rel has no missing-ID branch.
      RelativeLayout rel = (RelativeLayout) rootView;

      RelativeLayout relClose = ViewBindings.findChildViewById(rootView, R.id.rel_close);
      if (relClose == null) {
        id = R.id.rel_close;
        break missingId;
      }

      TextView tvGame = ViewBindings.findChildViewById(rootView, R.id.tv_game);
      if (tvGame == null) {
        id = R.id.tv_game;
        break missingId;
      }

      TextView tvPlay = ViewBindings.findChildViewById(rootView, R.id.tv_play);
      if (tvPlay == null) {
        id = R.id.tv_play;
        break missingId;
      }

      TextView tvWanji = ViewBindings.findChildViewById(rootView, R.id.tv_wanji);
      if (tvWanji == null) {
        id = R.id.tv_wanji;
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rel. A later change to either one
      // therefore affects the other.
      return new CreationPopupWindowBinding((RelativeLayout) rootView, ivClose, lin, rel, relClose,
          tvGame, tvPlay, tvWanji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
