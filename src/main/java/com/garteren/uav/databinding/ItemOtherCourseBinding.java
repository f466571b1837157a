/*
 * Holds the RelativeLayout inflated from R.layout.item_other_course and six child views found
 * under it by id. inflate creates the tree and hands it to bind, which checks each id in turn. A
 * binding therefore exists only when every field refers to a real view, and any gap ends in a
 * NullPointerException naming that id. NiceImageView comes from the app's own widget package and
 * is found the same way as the platform views.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemOtherCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allKnob;

  @NonNull
  public final TextView countView;

  @NonNull
  public final NiceImageView imgCourse;

  /**
   * A RelativeLayout found under the root, separate from the root view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout otherCourseLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView type;

  private ItemOtherCourseBinding(@NonNull RelativeLayout rootView, @NonNull TextView allKnob,
      @NonNull TextView countView, @NonNull NiceImageView imgCourse,
      @NonNull RelativeLayout otherCourseLayout, @NonNull TextView tvName, @NonNull TextView type) {
    this.rootView = rootView;
    this.allKnob = allKnob;
    this.countView = countView;
    this.imgCourse = imgCourse;
    this.otherCourseLayout = otherCourseLayout;
    this.tvName = tvName;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because attaching is done by the branch below. That branch
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_other_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.all_knob;
      TextView allKnob = ViewBindings.findChildViewById(rootView, id);
      if (allKnob == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.img_course;
      // findChildViewById is generic, so the declared type decides the result type. A view of a
      // different class under this id fails at this assignment with ClassCastException.
      NiceImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.other_course_layout;
      RelativeLayout otherCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherCourseLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The cast assumes the root is a RelativeLayout.
      return new ItemOtherCourseBinding((RelativeLayout) rootView, allKnob, countView, imgCourse,
          otherCourseLayout, tvName, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
