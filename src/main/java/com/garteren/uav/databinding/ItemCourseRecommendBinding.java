/*
 * Binds layout item_course_recommend to ten child views under a RelativeLayout root: an ImageView,
 * a NiceImageView, five TextViews, two nested RelativeLayouts and one plain View. The inflate
 * overloads build the tree and hand its root to bind. bind looks up every child by id and returns
 * a holder whose fields are all non-null, or throws naming the first id missing.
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

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemCourseRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buyCourse;

  @NonNull
  public final TextView canTrySee;

  @NonNull
  public final NiceImageView imgCourse;

  /**
   * An inner RelativeLayout with id layout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView nowText;

  /**
   * Typed as plain View, so any widget class with id now_view satisfies the lookup and callers get
   * only View methods.
   */
  @NonNull
  public final View nowView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final RelativeLayout typeState;

  /**
   * Private; bind is the only caller and passes all ten views in field order.
   */
  private ItemCourseRecommendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buyCourse,
      @NonNull TextView canTrySee, @NonNull NiceImageView imgCourse, @NonNull RelativeLayout layout,
      @NonNull TextView nowText, @NonNull View nowView, @NonNull TextView tvName,
      @NonNull TextView tvRight, @NonNull TextView tvState, @NonNull RelativeLayout typeState) {
    this.rootView = rootView;
    this.buyCourse = buyCourse;
    this.canTrySee = canTrySee;
    this.imgCourse = imgCourse;
    this.layout = layout;
    this.nowText = nowText;
    this.nowView = nowView;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvState = tvState;
    this.typeState = typeState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is not attached by this call.
    View root = inflater.inflate(R.layout.item_course_recommend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups run in alphabetical field order from buy_course to type_state; the first null
    // breaks out with id holding that view's id.
    missingId: {
      id = R.id.buy_course;
      ImageView buyCourse = ViewBindings.findChildViewById(rootView, id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.can_try_see;
      TextView canTrySee = ViewBindings.findChildViewById(rootView, id);
      if (canTrySee == null) {
        break missingId;
      }

      id = R.id.img_course;
      NiceImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      // Matched among the descendants of rootView, so the root itself cannot satisfy id layout.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.now_text;
      TextView nowText = ViewBindings.findChildViewById(rootView, id);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.now_view;
      View nowView = ViewBindings.findChildViewById(rootView, id);
      if (nowView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Last lookup; only if it succeeds does control reach the return.
      id = R.id.type_state;
      RelativeLayout typeState = ViewBindings.findChildViewById(rootView, id);
      if (typeState == null) {
        break missingId;
      }

      // Cast of the root; a non-RelativeLayout root throws ClassCastException here.
      return new ItemCourseRecommendBinding((RelativeLayout) rootView, buyCourse, canTrySee,
          imgCourse, layout, nowText, nowView, tvName, tvRight, tvState, typeState);
    }
    // Example: if now_view is missing, five lookups succeed, the sixth breaks out, and the message
    // names now_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
