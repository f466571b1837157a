/*
 * Binds the views of the fragment_task_center layout, whose root must be a ConstraintLayout, into
 * typed fields. The inflate overloads build the tree and hand its root to bind, which checks seven
 * ids in order. It builds the binding only if all are found, and otherwise throws a
 * NullPointerException naming the first one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class FragmentTaskCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final SuperButton btnSign;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layTask;

  @NonNull
  public final RecyclerView rlTask;

  /**
   * Typed as SuperButton, so the view with id tv_score must be of that class or the lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final SuperButton tvScore;

  @NonNull
  public final TextView tvTop;

  private FragmentTaskCenterBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull SuperButton btnSign, @NonNull ImageView imgClose, @NonNull LinearLayout layTask,
      @NonNull RecyclerView rlTask, @NonNull SuperButton tvScore, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnSign = btnSign;
    this.imgClose = imgClose;
    this.layTask = layTask;
    this.rlTask = rlTask;
    this.tvScore = tvScore;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attachment so the layout's own root reaches bind; parent only supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.fragment_task_center, parent, false);
    // A true attachToParent with a null parent fails at addView; the root is attached before bind
    // runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // bg is looked up first, so a layout missing several of these views reports bg before any
      // other.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      SuperButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lay_task;
      LinearLayout layTask = ViewBindings.findChildViewById(rootView, id);
      if (layTask == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RecyclerView rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.tv_score;
      SuperButton tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Every lookup above returned non-null here; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentTaskCenterBinding((ConstraintLayout) rootView, bg, btnSign, imgClose,
          layTask, rlTask, tvScore, tvTop);
    }
    // id holds whichever lookup failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
