/*
 * Binds layout item_course_record, a RelativeLayout root with a NiceImageView, a ProgressBar and
 * six TextViews, to public final fields. The inflate overloads create the view tree and always
 * pass its root to bind. bind finds the eight children in a fixed order and either builds the
 * holder or throws for the first missing id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemCourseRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelLearn;

  @NonNull
  public final NiceImageView imgPic;

  @NonNull
  public final TextView learnStart;

  /**
   * The bar itself; tvProgress is a separate TextView found under its own id.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances exist only with every child already found.
   */
  private ItemCourseRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelLearn, @NonNull NiceImageView imgPic, @NonNull TextView learnStart,
      @NonNull ProgressBar progress, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvProgress, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cancelLearn = cancelLearn;
    this.imgPic = imgPic;
    this.learnStart = learnStart;
    this.progress = progress;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProgress = tvProgress;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root, so bind always
    // receives it; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_course_record, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // cancel_learn is checked first and tv_text last; a break at any step skips the later lookups.
    missingId: {
      id = R.id.cancel_learn;
      TextView cancelLearn = ViewBindings.findChildViewById(rootView, id);
      if (cancelLearn == null) {
        break missingId;
      }

      id = R.id.img_pic;
      NiceImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.learn_start;
      TextView learnStart = ViewBindings.findChildViewById(rootView, id);
      if (learnStart == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with id progress that is not a ProgressBar fails this assignment with
      // ClassCastException rather than breaking out.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the eight children are passed in field order.
      return new ItemCourseRecordBinding((RelativeLayout) rootView, cancelLearn, imgPic, learnStart,
          progress, tvName, tvPrice, tvProgress, tvText);
    }
    // Example: if tv_price is missing, the five lookups before it succeed, the sixth breaks out,
    // and the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
