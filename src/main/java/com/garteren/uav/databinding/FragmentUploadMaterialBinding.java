/*
 * Binds the fragment_upload_material layout, whose root is a RelativeLayout, to typed public
 * fields for its child views. The inflate overloads inflate the layout and hand the root to bind,
 * and bind can also be called on an already inflated root. Each child is looked up by id in order,
 * and the first one missing raises a NullPointerException naming it.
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

import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditWithText;

public final class FragmentUploadMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MyEditWithText, so the view under et_title must be of that class for the cast in bind
   * to succeed.
   */
  @NonNull
  public final MyEditWithText etTitle;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView tvPublish;

  private FragmentUploadMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditWithText etTitle, @NonNull RecyclerView rlPic, @NonNull TextView tipsTitle,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.rlPic = rlPic;
    this.tipsTitle = tipsTitle;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape the root's layout params without attaching it; attaching
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upload_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadMaterialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // First of the lookups; if et_title is absent, no later id is tried and the exception names
      // et_title.
      id = R.id.et_title;
      MyEditWithText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; another root type throws ClassCastException even
      // after every child was found.
      return new FragmentUploadMaterialBinding((RelativeLayout) rootView, etTitle, rlPic, tipsTitle,
          tvPublish);
    }
    // Reached only through a break, with id holding the failed lookup, which getResourceName names
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
