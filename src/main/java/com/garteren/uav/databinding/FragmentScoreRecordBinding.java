/*
 * Provides typed references to the views of the fragment_score_record layout, a ConstraintLayout
 * root with eight required children. They include a SlidingTabLayout, a ViewPager, a SuperButton,
 * an ImageView, three TextViews and a plain View. The inflate overloads create the tree and defer
 * to bind, which checks each ID in a fixed order and throws a NullPointerException with the
 * resource name of the first one it cannot find. Fields are final and assigned only in the private
 * constructor, which bind calls after every lookup has succeeded.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;

public final class FragmentScoreRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the bg ID is accepted.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final SuperButton btnTask;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Three adjacent parameters are TextViews, so the argument order in bind's final call alone
   * decides which view lands in tvScore, tvScoreTop and tvTitle.
   */
  private FragmentScoreRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull SuperButton btnTask, @NonNull ImageView imgClose,
      @NonNull SlidingTabLayout tableLayout, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTop, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnTask = btnTask;
    this.imgClose = imgClose;
    this.tableLayout = tableLayout;
    this.tvScore = tvScore;
    this.tvScoreTop = tvScoreTop;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent only supplies layout params, and attaching via
    // addView below needs it non-null.
    View root = inflater.inflate(R.layout.fragment_score_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching. For example, if tv_score_top is missing, the five
    // earlier lookups succeeded, tv_title and viewPager are never searched, and the exception
    // names tv_score_top.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_task;
      SuperButton btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      SlidingTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_top;
      TextView tvScoreTop = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentScoreRecordBinding((ConstraintLayout) rootView, bg, btnTask, imgClose,
          tableLayout, tvScore, tvScoreTop, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
