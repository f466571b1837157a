/*
 * Binds the fragment_auth_center layout, whose root is a ConstraintLayout, to seven typed fields:
 * six image views and one navigation view. inflate creates the view tree and delegates to bind.
 * bind fetches each child by id in a fixed order and stops at the first one that is absent. Only a
 * complete set of views reaches the private constructor, so none of the public fields is ever null
 * on a returned instance.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentAuthCenterBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it receives to ConstraintLayout, so passing a view of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final ImageView imgCreate;

  @NonNull
  public final ImageView imgFly;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final ImageView imgVideoImage;

  @NonNull
  public final ImageView imgZhizhao;

  @NonNull
  public final NavigationNoMargin navigation;

  /**
   * Reached only from bind, after every lookup has produced a non-null view.
   */
  private FragmentAuthCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCourse, @NonNull ImageView imgCreate, @NonNull ImageView imgFly,
      @NonNull ImageView imgShop, @NonNull ImageView imgVideoImage, @NonNull ImageView imgZhizhao,
      @NonNull NavigationNoMargin navigation) {
    this.rootView = rootView;
    this.imgCourse = imgCourse;
    this.imgCreate = imgCreate;
    this.imgFly = imgFly;
    this.imgShop = imgShop;
    this.imgVideoImage = imgVideoImage;
    this.imgZhizhao = imgZhizhao;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned View equal to the layout root. Attaching is
   * then done with addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentAuthCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCenterBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the failing view.
    int id;
    // Lookups follow field order, from img_course to navigation. If both img_fly and img_shop were
    // absent, the break at img_fly ends the block and only img_fly is reported.
    missingId: {
      id = R.id.img_course;
      ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.img_create;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.img_fly;
      ImageView imgFly = ViewBindings.findChildViewById(rootView, id);
      if (imgFly == null) {
        break missingId;
      }

      id = R.id.img_shop;
      ImageView imgShop = ViewBindings.findChildViewById(rootView, id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.img_video_image;
      ImageView imgVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoImage == null) {
        break missingId;
      }

      id = R.id.img_zhizhao;
      ImageView imgZhizhao = ViewBindings.findChildViewById(rootView, id);
      if (imgZhizhao == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new FragmentAuthCenterBinding((ConstraintLayout) rootView, imgCourse, imgCreate,
          imgFly, imgShop, imgVideoImage, imgZhizhao, navigation);
    }
    // Reached only by a break. The resource name of the recorded id is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
