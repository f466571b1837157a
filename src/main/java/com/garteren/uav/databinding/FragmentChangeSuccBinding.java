/*
 * Binds fragment_change_succ, whose ConstraintLayout root must contain a SuperButton, two
 * ImageViews and three TextViews under the ids checked in bind. Both inflate overloads create the
 * tree and delegate to bind. bind returns a binding only when all six lookups succeed, and
 * otherwise throws with the resource name of the first missing id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class FragmentChangeSuccBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btnAdd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Private; every argument has already passed bind's null checks before it arrives here.
   */
  private FragmentChangeSuccBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btnAdd, @NonNull ImageView imgClose, @NonNull ImageView imgTop,
      @NonNull TextView tvBottom, @NonNull TextView tvTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.tvBottom = tvBottom;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when attachToParent is true. That path
    // requires a non-null parent, because parent is used without a check.
    View root = inflater.inflate(R.layout.fragment_change_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSuccBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // The check order is btn_add, img_close, img_top, tv_bottom, tv_title, tv_top. If img_close
    // and tv_top are both absent, the error names img_close.
    missingId: {
      id = R.id.btn_add;
      // btn_add is read as a SuperButton here, while FragmentChangeGoodBinding reads the same id
      // as an ImageView. If the view under this id in this layout is not a SuperButton, the
      // assignment throws ClassCastException instead of the missing-view error.
      SuperButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise ClassCastException is thrown after all
      // children were found.
      return new FragmentChangeSuccBinding((ConstraintLayout) rootView, btnAdd, imgClose, imgTop,
          tvBottom, tvTitle, tvTop);
    }
    // The NullPointerException message carries the full resource name resolved from the last id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
