/*
 * Binds the more_window layout to final fields: a close image, a LinearLayout, a close container,
 * four text views and the root. Both inflate methods end in bind after optionally adding the
 * unattached root to the parent. bind looks up seven children in a fixed order and breaks out at
 * the first one missing, then throws with its resource name. Only when all seven are found does it
 * build the binding. The root is cast to RelativeLayout and is also exposed as rel.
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

public final class MoreWindowBinding implements ViewBinding {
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
  public final TextView tvOther;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSing;

  private MoreWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout lin, @NonNull RelativeLayout rel, @NonNull RelativeLayout relClose,
      @NonNull TextView tvGame, @NonNull TextView tvOther, @NonNull TextView tvPlay,
      @NonNull TextView tvSing) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lin = lin;
    this.rel = rel;
    this.relClose = relClose;
    this.tvGame = tvGame;
    this.tvOther = tvOther;
    this.tvPlay = tvPlay;
    this.tvSing = tvSing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.more_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreWindowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Each lookup searches the subtree below rootView, so the root's own id never satisfies a
      // check. A view with the right id but a different class throws a ClassCastException on
      // assignment.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // rel is not searched for: it is the root itself, so rel and getRoot() always return the
      // same object. A root that is not a RelativeLayout fails here.
      RelativeLayout rel = (RelativeLayout) rootView;

      id = R.id.rel_close;
      RelativeLayout relClose = ViewBindings.findChildViewById(rootView, id);
      if (relClose == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_sing;
      TextView tvSing = ViewBindings.findChildViewById(rootView, id);
      if (tvSing == null) {
        break missingId;
      }

      // The order matters only for the error message. If rel_close and tv_sing are both absent,
      // rel_close is reported, because its check comes first.
      return new MoreWindowBinding((RelativeLayout) rootView, ivClose, lin, rel, relClose, tvGame,
          tvOther, tvPlay, tvSing);
    }
    // Example message: a missing tv_play gives text ending in com.garteren.uav:id/tv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
