/*
 * Holds typed references to the views of the fragment_creation_course layout, whose root is a
 * NestedScrollView containing text views, two LinearLayouts, two LineChartInViewPager charts, a
 * RecyclerView and a MultipleStatusView. Both inflate methods build the tree and hand it to bind,
 * which can also take a tree inflated elsewhere. bind finds every child by id before calling the
 * private constructor, so every public field is non-null once an instance exists.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.LineChartInViewPager;
import com.garteren.uav.widget.MultipleStatusView;

public final class FragmentCreationCourseBinding implements ViewBinding {
  /**
   * The view that inflate created or that bind was given; getRoot returns it so the caller can
   * place or return the whole tree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final TextView courseDataTime;

  @NonNull
  public final TextView courseEarnings;

  @NonNull
  public final TextView courseEarningsTime;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final LineChartInViewPager courseLineChart;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final TextView courseWatchCount;

  @NonNull
  public final LinearLayout earningsLayout;

  @NonNull
  public final LineChartInViewPager earningsLineChart;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  /**
   * Called only from bind, after every lookup has succeeded. Five parameters are TextViews, so
   * swapping two of those arguments would still compile but would wire fields to the wrong views.
   */
  private FragmentCreationCourseBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView courseCount, @NonNull TextView courseDataTime,
      @NonNull TextView courseEarnings, @NonNull TextView courseEarningsTime,
      @NonNull LinearLayout courseLayout, @NonNull LineChartInViewPager courseLineChart,
      @NonNull RecyclerView courseRecyclerView, @NonNull TextView courseWatchCount,
      @NonNull LinearLayout earningsLayout, @NonNull LineChartInViewPager earningsLineChart,
      @NonNull MultipleStatusView multipleStatusView) {
    this.rootView = rootView;
    this.courseCount = courseCount;
    this.courseDataTime = courseDataTime;
    this.courseEarnings = courseEarnings;
    this.courseEarningsTime = courseEarningsTime;
    this.courseLayout = courseLayout;
    this.courseLineChart = courseLineChart;
    this.courseRecyclerView = courseRecyclerView;
    this.courseWatchCount = courseWatchCount;
    this.earningsLayout = earningsLayout;
    this.earningsLineChart = earningsLineChart;
    this.multipleStatusView = multipleStatusView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Passing parent still lets the inflater build layout
    // parameters for that parent, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_creation_course, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this labeled block early, with id still holding the id it searched
    // for, and the code after the block reports that id. The return is reached only when all
    // eleven views were found.
    missingId: {
      id = R.id.course_count;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.course_data_time;
      TextView courseDataTime = ViewBindings.findChildViewById(rootView, id);
      if (courseDataTime == null) {
        break missingId;
      }

      id = R.id.course_earnings;
      TextView courseEarnings = ViewBindings.findChildViewById(rootView, id);
      if (courseEarnings == null) {
        break missingId;
      }

      id = R.id.course_earnings_time;
      TextView courseEarningsTime = ViewBindings.findChildViewById(rootView, id);
      if (courseEarningsTime == null) {
        break missingId;
      }

      id = R.id.course_layout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_line_chart;
      LineChartInViewPager courseLineChart = ViewBindings.findChildViewById(rootView, id);
      if (courseLineChart == null) {
        break missingId;
      }

      id = R.id.course_recycler_view;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.course_watch_count;
      TextView courseWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (courseWatchCount == null) {
        break missingId;
      }

      id = R.id.earnings_layout;
      LinearLayout earningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (earningsLayout == null) {
        break missingId;
      }

      id = R.id.earnings_line_chart;
      LineChartInViewPager earningsLineChart = ViewBindings.findChildViewById(rootView, id);
      if (earningsLineChart == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws a
      // ClassCastException here.
      return new FragmentCreationCourseBinding((NestedScrollView) rootView, courseCount,
          courseDataTime, courseEarnings, courseEarningsTime, courseLayout, courseLineChart,
          courseRecyclerView, courseWatchCount, earningsLayout, earningsLineChart,
          multipleStatusView);
    }
    // Turns the saved id into its resource name for the message. For example, if course_count and
    // course_data_time are found but course_earnings is not, id still equals R.id.course_earnings
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
