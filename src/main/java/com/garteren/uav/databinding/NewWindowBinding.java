/*
 * Holds typed references to the views of the new_window layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, which looks up eleven child ids in a fixed
 * order under the root and either builds the binding or throws on the first id it cannot find. The
 * root itself is stored twice, as rootView and as rel, so no separate lookup is needed for it.
 * Once built, the object only hands out the same view references and keeps no other state.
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

import net.center.blurview.ShapeBlurView;

public final class NewWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lin;

  /**
   * Same object as the root returned by getRoot; bind takes it by casting rather than by id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relClose;

  @NonNull
  public final TextView releaseVr;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSing;

  @NonNull
  public final TextView tvWanji;

  private NewWindowBinding(@NonNull RelativeLayout rootView, @NonNull ShapeBlurView blurview,
      @NonNull ImageView ivClose, @NonNull LinearLayout lin, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout relClose, @NonNull TextView releaseVr, @NonNull TextView tvGame,
      @NonNull TextView tvNeed, @NonNull TextView tvOther, @NonNull TextView tvPlay,
      @NonNull TextView tvSing, @NonNull TextView tvWanji) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.ivClose = ivClose;
    this.lin = lin;
    this.rel = rel;
    this.relClose = relClose;
    this.releaseVr = releaseVr;
    this.tvGame = tvGame;
    this.tvNeed = tvNeed;
    this.tvOther = tvOther;
    this.tvPlay = tvPlay;
    this.tvSing = tvSing;
    this.tvWanji = tvWanji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the XML layout params can be built for it, and always passes false for
    // attaching; attaching is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.new_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blurview;
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is not a RelativeLayout this throws ClassCastException
      // before rel_close is checked, rather than the missing-view exception.
      RelativeLayout rel = (RelativeLayout) rootView;

      id = R.id.rel_close;
      RelativeLayout relClose = ViewBindings.findChildViewById(rootView, id);
      if (relClose == null) {
        break missingId;
      }

      id = R.id.release_vr;
      TextView releaseVr = ViewBindings.findChildViewById(rootView, id);
      if (releaseVr == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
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

      id = R.id.tv_wanji;
      TextView tvWanji = ViewBindings.findChildViewById(rootView, id);
      if (tvWanji == null) {
        break missingId;
      }

      return new NewWindowBinding((RelativeLayout) rootView, blurview, ivClose, lin, rel, relClose,
          releaseVr, tvGame, tvNeed, tvOther, tvPlay, tvSing, tvWanji);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // with tv_need and tv_other both absent, only tv_need is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
