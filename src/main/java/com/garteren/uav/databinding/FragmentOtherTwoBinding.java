/*
 * Binds a layout whose root is a NestedScrollView to seven typed child views: one SuperButton and
 * six TextViews. Both inflate overloads end in bind, which can also be called directly with a root
 * that is already inflated. bind looks up each child by id in a fixed order and builds an
 * immutable holder. After that, the fields and getRoot give direct access without more lookups,
 * and a layout that lacks any of the ids fails at bind time rather than later.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class FragmentOtherTwoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SuperButton tvCopy;

  @NonNull
  public final TextView tvFlyAge;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  /**
   * Private so that every instance comes through bind, which has already checked that each view is
   * present.
   */
  private FragmentOtherTwoBinding(@NonNull NestedScrollView rootView, @NonNull SuperButton tvCopy,
      @NonNull TextView tvFlyAge, @NonNull TextView tvId, @NonNull TextView tvIntroduce,
      @NonNull TextView tvJob, @NonNull TextView tvSex, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvFlyAge = tvFlyAge;
    this.tvId = tvId;
    this.tvIntroduce = tvIntroduce;
    this.tvJob = tvJob;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params come from it, but attach is false so the call returns
    // the inflated root itself rather than the parent. Attaching is done separately, just below,
    // when requested.
    View root = inflater.inflate(R.layout.fragment_other_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error with id still holding the id that failed. Lookups run in order: if
    // tv_copy and tv_fly_age are found but tv_id is not, the exception names tv_id and the later
    // ids are never checked.
    missingId: {
      id = R.id.tv_copy;
      SuperButton tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_fly_age;
      TextView tvFlyAge = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyAge == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView.
      return new FragmentOtherTwoBinding((NestedScrollView) rootView, tvCopy, tvFlyAge, tvId,
          tvIntroduce, tvJob, tvSex, tvSign);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
