/*
 * Turns the activity_rnetal_order layout into one object that holds typed references to its title
 * text, left image, title bar, sliding tab strip and view pager. Both inflate methods end in bind.
 * bind finds each required child by id and calls the private constructor only when all of them are
 * present. If a view is missing, it throws a NullPointerException that names the resource entry.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;

public final class ActivityRnetalOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionbarTitle;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rentalOrderTitleLayout;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final ViewPager vp;

  private ActivityRnetalOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionbarTitle, @NonNull ImageView leftImage,
      @NonNull LinearLayout main, @NonNull RelativeLayout rentalOrderTitleLayout,
      @NonNull SlidingTabLayout tableLayout, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.leftImage = leftImage;
    this.main = main;
    this.rentalOrderTitleLayout = rentalOrderTitleLayout;
    this.tableLayout = tableLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRnetalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRnetalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching always happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rnetal_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRnetalOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // is absent. For example, if actionbar_title is found but left_image is not, the error names
    // left_image and the later lookups never run.
    missingId: {
      id = R.id.actionbar_title;
      AppCompatTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // main is the root view itself rather than a child, so it is taken by a cast instead of a
      // search. Any root of another type fails here with a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rental_order_title_layout;
      RelativeLayout rentalOrderTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalOrderTitleLayout == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      SlidingTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityRnetalOrderBinding((LinearLayout) rootView, actionbarTitle, leftImage,
          main, rentalOrderTitleLayout, tableLayout, vp);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
