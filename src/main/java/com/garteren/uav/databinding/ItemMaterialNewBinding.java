/*
 * Binds item_material_new: a RelativeLayout root holding two SuperButton views, a CircleImageView,
 * a RecyclerView and two text views. Views come from inflate, which inflates the layout and passes
 * the root to bind, or from bind on a root the caller already has. bind resolves the six ids in
 * declaration order and throws, naming the first missing id. Otherwise it builds the binding
 * through the private constructor, so each field is set exactly once.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ItemMaterialNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnIn;

  @NonNull
  public final SuperButton btnNothing;

  @NonNull
  public final CircleImageView imgHead;

  /**
   * Only the widget is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumGood;

  private ItemMaterialNewBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton btnIn,
      @NonNull SuperButton btnNothing, @NonNull CircleImageView imgHead,
      @NonNull RecyclerView rlPic, @NonNull TextView tvName, @NonNull TextView tvNumGood) {
    this.rootView = rootView;
    this.btnIn = btnIn;
    this.btnNothing = btnNothing;
    this.imgHead = imgHead;
    this.rlPic = rlPic;
    this.tvName = tvName;
    this.tvNumGood = tvNumGood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent supplies only layout params. The addView below attaches, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_material_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_in;
      SuperButton btnIn = ViewBindings.findChildViewById(rootView, id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.btn_nothing;
      SuperButton btnNothing = ViewBindings.findChildViewById(rootView, id);
      if (btnNothing == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      // The lookup's type comes only from the assignment target. If rl_pic refers to a view that
      // is not a RecyclerView, a ClassCastException is raised here instead of the missing-view
      // error.
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_good;
      TextView tvNumGood = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGood == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; another root type throws ClassCastException after all lookups
      // succeeded.
      return new ItemMaterialNewBinding((RelativeLayout) rootView, btnIn, btnNothing, imgHead,
          rlPic, tvName, tvNumGood);
    }
    // Resolves the id of the first missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
