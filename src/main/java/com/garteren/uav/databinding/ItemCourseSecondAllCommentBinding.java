/*
 * Binds layout item_course_second_all_comment, whose LinearLayout root is also exposed as
 * commentReply, along with one TextView with id user_comment. inflate builds the tree and hands
 * its root to bind, which finds the TextView or throws naming its id.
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

public final class ItemCourseSecondAllCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout commentReply;

  @NonNull
  public final TextView userComment;

  private ItemCourseSecondAllCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentReply, @NonNull TextView userComment) {
    this.rootView = rootView;
    this.commentReply = commentReply;
    this.userComment = userComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSecondAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSecondAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching, if asked, is done next and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_second_all_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSecondAllCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // commentReply is the root itself, not a looked-up child, so commentReply and getRoot return
      // the same object; a root that is not a LinearLayout fails here with ClassCastException
      // before any lookup.
      LinearLayout commentReply = (LinearLayout) rootView;

      // Only user_comment is searched for, so it is the only id the exception below can name.
      id = R.id.user_comment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through the earlier cast, as commentReply.
      return new ItemCourseSecondAllCommentBinding((LinearLayout) rootView, commentReply,
          userComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
