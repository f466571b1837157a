/*
 * Binds layout item_course_comment: a RelativeLayout root containing a RecyclerView, a
 * CircleImageView, a RatingBar, an inner RelativeLayout and three TextViews. inflate builds the
 * tree and passes its root to bind. bind looks up the seven children and wraps them in one holder
 * with final fields, or throws for the first id it cannot find.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;

public final class ItemCourseCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A list nested inside the item; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView childComment;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final RatingBar ratingCount;

  /**
   * An inner RelativeLayout found by id time_layout, separate from the root.
   */
  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  private ItemCourseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView childComment, @NonNull CircleImageView imgHead,
      @NonNull RatingBar ratingCount, @NonNull RelativeLayout timeLayout,
      @NonNull TextView tvContent, @NonNull TextView tvNick, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.childComment = childComment;
    this.imgHead = imgHead;
    this.ratingCount = ratingCount;
    this.timeLayout = timeLayout;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, is done by hand next.
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups from child_comment to tv_time; each stores its id before searching, so the
    // throw below reports exactly the one that failed.
    missingId: {
      id = R.id.child_comment;
      RecyclerView childComment = ViewBindings.findChildViewById(rootView, id);
      if (childComment == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.rating_count;
      // A view with id rating_count of another type fails this assignment with ClassCastException
      // rather than breaking out.
      RatingBar ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Cast of the root, which must be a RelativeLayout; the seven found views are passed in
      // declaration order.
      return new ItemCourseCommentBinding((RelativeLayout) rootView, childComment, imgHead,
          ratingCount, timeLayout, tvContent, tvNick, tvTime);
    }
    // Reached only by a break, so id is always one of the seven ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
