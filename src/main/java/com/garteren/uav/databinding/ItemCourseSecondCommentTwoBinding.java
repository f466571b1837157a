/*
 * Binds item_course_second_comment_two, a LinearLayout root holding a single text view,
 * seeAllReply. Both inflate overloads end in bind, which looks up that one child and either builds
 * the binding or throws naming the missing ID.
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

public final class ItemCourseSecondCommentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seeAllReply;

  private ItemCourseSecondCommentTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seeAllReply) {
    this.rootView = rootView;
    this.seeAllReply = seeAllReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSecondCommentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSecondCommentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item's root; parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_course_second_comment_two, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSecondCommentTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.see_all_reply;
      // A null result from this lookup skips the return and falls through to the exception below.
      TextView seeAllReply = ViewBindings.findChildViewById(rootView, id);
      if (seeAllReply == null) {
        break missingId;
      }

      return new ItemCourseSecondCommentTwoBinding((LinearLayout) rootView, seeAllReply);
    }
    // see_all_reply is the only lookup, so any failure message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
