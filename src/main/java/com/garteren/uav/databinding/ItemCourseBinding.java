/*
 * Binds layout item_course, a RelativeLayout root holding a NiceImageView and five TextViews, to
 * public fields named after their ids. inflate creates the tree and bind resolves every child in a
 * fixed order. An instance exists only once all six children were found, so callers can use the
 * fields without null checks.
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

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentCountIcon;

  @NonNull
  public final NiceImageView imgPic;

  @NonNull
  public final TextView seeCountText;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are set once here and, being final, never change afterwards.
   */
  private ItemCourseBinding(@NonNull RelativeLayout rootView, @NonNull TextView commentCountIcon,
      @NonNull NiceImageView imgPic, @NonNull TextView seeCountText, @NonNull TextView tvNum,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commentCountIcon = commentCountIcon;
    this.imgPic = imgPic;
    this.seeCountText = seeCountText;
    this.tvNum = tvNum;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is attached separately below so the
    // returned binding is the same either way.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    // A true attachToParent with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from comment_count_icon to tv_title; the first one that returns null jumps past
    // the return with id still set to that view's id.
    missingId: {
      id = R.id.comment_count_icon;
      TextView commentCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentCountIcon == null) {
        break missingId;
      }

      id = R.id.img_pic;
      NiceImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.see_count_text;
      TextView seeCountText = ViewBindings.findChildViewById(rootView, id);
      if (seeCountText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so its type must be RelativeLayout.
      return new ItemCourseBinding((RelativeLayout) rootView, commentCountIcon, imgPic,
          seeCountText, tvNum, tvText, tvTitle);
    }
    // Example: if only tv_num is absent, the first three lookups succeed, the fourth breaks out,
    // and the message reads Missing required view with ID: followed by the resource name for
    // tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
