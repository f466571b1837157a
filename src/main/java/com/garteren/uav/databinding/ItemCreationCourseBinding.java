/*
 * Binds item_creation_course, a RelativeLayout root holding a NiceImageView imgPic and six
 * TextViews: tvEarnings, tvNum, tvPay, tvPrice, tvTitle and tvWatchCount. The two inflate
 * overloads inflate the layout, attach it to a parent on request and pass the root to bind. bind
 * resolves the seven children in a fixed order and, if one is absent, throws naming its ID before
 * any binding is constructed.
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

public final class ItemCreationCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * imgPic is the app's NiceImageView widget, so the view with ID img_pic must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NiceImageView imgPic;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchCount;

  private ItemCreationCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView imgPic, @NonNull TextView tvEarnings, @NonNull TextView tvNum,
      @NonNull TextView tvPay, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchCount) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.tvEarnings = tvEarnings;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWatchCount = tvWatchCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreationCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout itself is returned; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.item_creation_course, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreationCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id tracks the ID being looked up, so a break carries the first missing one; with tv_pay and
    // tv_title both absent, lookups stop at tv_pay and the message names it.
    missingId: {
      id = R.id.img_pic;
      // The search covers views beneath rootView; a null here means img_pic is absent and control
      // jumps past the return to the exception.
      NiceImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tv_earnings;
      TextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last step, so a root of another type fails with
      // ClassCastException only after all seven children resolve.
      return new ItemCreationCourseBinding((RelativeLayout) rootView, imgPic, tvEarnings, tvNum,
          tvPay, tvPrice, tvTitle, tvWatchCount);
    }
    // The integer ID becomes its package:type/entry name so the error identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
