/*
 * Gives typed access to the seven child views of the act_update_info layout, whose root is a
 * RelativeLayout. inflate builds the tree from the layout and passes its root to bind. bind finds
 * each view by id in field order and returns a binding only when every one is found. The first
 * lookup that fails stops the search and causes an exception naming that id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditWithText;

public final class ActUpdateInfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching both the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnCommit;

  @NonNull
  public final SuperButton btnJob;

  @NonNull
  public final SuperButton btnProvince;

  @NonNull
  public final MyEditWithText etName;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final TextView tvNumName;

  /**
   * Private, so every instance comes from bind, and each argument has already passed its null
   * check.
   */
  private ActUpdateInfoBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton btnCommit,
      @NonNull SuperButton btnJob, @NonNull SuperButton btnProvince, @NonNull MyEditWithText etName,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgLeft, @NonNull TextView tvNumName) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnJob = btnJob;
    this.btnProvince = btnProvince;
    this.etName = etName;
    this.imgHead = imgHead;
    this.imgLeft = imgLeft;
    this.tvNumName = tvNumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create fitting layout params for the root.
    // attachToRoot is false, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.act_update_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdateInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks here with id holding the id just searched. Views after it are not
    // looked up.
    missingId: {
      id = R.id.btn_commit;
      SuperButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_job;
      SuperButton btnJob = ViewBindings.findChildViewById(rootView, id);
      if (btnJob == null) {
        break missingId;
      }

      id = R.id.btn_province;
      SuperButton btnProvince = ViewBindings.findChildViewById(rootView, id);
      if (btnProvince == null) {
        break missingId;
      }

      id = R.id.et_name;
      MyEditWithText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // Example: with btn_commit, btn_job, btn_province and et_name present but img_head absent,
      // the break leaves id equal to R.id.img_head, and the exception message names img_head.
      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.tv_num_name;
      TextView tvNumName = ViewBindings.findChildViewById(rootView, id);
      if (tvNumName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException, even
      // though every child was found.
      return new ActUpdateInfoBinding((RelativeLayout) rootView, btnCommit, btnJob, btnProvince,
          etName, imgHead, imgLeft, tvNumName);
    }
    // Converts the failing numeric id into its full resource name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
