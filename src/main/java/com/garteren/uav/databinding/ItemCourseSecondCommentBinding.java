/*
 * Binds the item_course_second_comment layout to typed references for its five text views:
 * otherName, userColon, userComment, userName and userReply. The root of this layout is a
 * LinearLayout. Callers either inflate a new view through one of the inflate overloads, which both
 * end in bind, or pass an already inflated view to bind directly. bind resolves each child by ID
 * in a fixed order and hands them all to the private constructor, so a binding exists only when
 * every child was found.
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

public final class ItemCourseSecondCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherName;

  @NonNull
  public final TextView userColon;

  @NonNull
  public final TextView userComment;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userReply;

  private ItemCourseSecondCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView otherName,
      @NonNull TextView userColon, @NonNull TextView userComment, @NonNull TextView userName,
      @NonNull TextView userReply) {
    this.rootView = rootView;
    this.otherName = otherName;
    this.userColon = userColon;
    this.userComment = userComment;
    this.userName = userName;
    this.userReply = userReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item's own root rather than
    // parent; parent only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_course_second_comment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSecondCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is reassigned before each lookup, so on break it still holds the ID that failed; if
    // user_comment is absent, other_name and user_colon resolve and the break leaves id =
    // R.id.user_comment.
    missingId: {
      id = R.id.other_name;
      TextView otherName = ViewBindings.findChildViewById(rootView, id);
      if (otherName == null) {
        break missingId;
      }

      id = R.id.user_colon;
      TextView userColon = ViewBindings.findChildViewById(rootView, id);
      if (userColon == null) {
        break missingId;
      }

      id = R.id.user_comment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_reply;
      TextView userReply = ViewBindings.findChildViewById(rootView, id);
      if (userReply == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five children resolve, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new ItemCourseSecondCommentBinding((LinearLayout) rootView, otherName, userColon,
          userComment, userName, userReply);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in id/user_comment in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
