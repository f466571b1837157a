/*
 * Binds the course comment dialog, which is a LinearLayout root holding a comment count TextView,
 * a SuperButton, an EditText and a RatingBar. inflate creates the tree and delegates to bind. bind
 * checks all four children in sequence and constructs the binding only when every one is present.
 * The same two IDs used by CommentDialogLayoutBinding, dialog_comment_bt and dialog_comment_et,
 * are looked up here within a different layout resource.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class CourseCommentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final SuperButton dialogCommentBt;

  @NonNull
  public final EditText dialogCommentEt;

  @NonNull
  public final RatingBar ratingScore;

  private CourseCommentDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentCount, @NonNull SuperButton dialogCommentBt,
      @NonNull EditText dialogCommentEt, @NonNull RatingBar ratingScore) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.dialogCommentBt = dialogCommentBt;
    this.dialogCommentEt = dialogCommentEt;
    this.ratingScore = ratingScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attachment, when requested, happens
   * afterward through addView, so a null parent combined with attachToParent true throws a
   * NullPointerException.
   */
  @NonNull
  public static CourseCommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCommentDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Children are checked in the order comment_count, dialog_comment_bt, dialog_comment_et,
    // rating_score. When several are missing, only the earliest in this order is reported.
    missingId: {
      TextView commentCount = ViewBindings.findChildViewById(rootView, R.id.comment_count);
      if (commentCount == null) {
        id = R.id.comment_count;
        break missingId;
      }

      SuperButton dialogCommentBt = ViewBindings.findChildViewById(rootView, R.id.dialog_comment_bt);
      if (dialogCommentBt == null) {
        id = R.id.dialog_comment_bt;
        break missingId;
      }

      EditText dialogCommentEt = ViewBindings.findChildViewById(rootView, R.id.dialog_comment_et);
      if (dialogCommentEt == null) {
        id = R.id.dialog_comment_et;
        break missingId;
      }

      // The rating view must be a RatingBar or one of its subclasses. Any other view type under
      // this ID fails with ClassCastException rather than the missing-view message.
      RatingBar ratingScore = ViewBindings.findChildViewById(rootView, R.id.rating_score);
      if (ratingScore == null) {
        id = R.id.rating_score;
        break missingId;
      }

      return new CourseCommentDialogLayoutBinding((LinearLayout) rootView, commentCount,
          dialogCommentBt, dialogCommentEt, ratingScore);
    }
    // getResourceName yields the form package:id/entry for the missing ID. That name is appended
    // to a fixed prefix and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
