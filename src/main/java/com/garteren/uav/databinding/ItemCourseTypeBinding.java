/*
 * Binds item_course_type and exposes its LinearLayout root twice, as getRoot and as reRe, along
 * with a tvTitle text view found beneath it. bind casts the root first, then looks up tv_title and
 * either builds the binding or throws naming the missing ID.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemCourseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reRe;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reRe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.reRe = reRe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if non-null, is used for layout parameters only.
    View root = inflater.inflate(R.layout.item_course_type, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTypeBinding bind(@NonNull View rootView) {
    // The root layout itself is the reRe view.
    LinearLayout reRe = (LinearLayout) rootView;

    int id;
    // The reRe cast above runs before this block, so a root that is not a LinearLayout fails with
    // ClassCastException before tv_title is checked.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // reRe and the first argument are the same object, so reRe and getRoot return the same view.
      return new ItemCourseTypeBinding((LinearLayout) rootView, reRe, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
