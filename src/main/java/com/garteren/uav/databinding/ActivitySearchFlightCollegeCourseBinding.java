/*
 * Turns the activity_search_flight_college_course layout into one object that holds typed
 * references to its search field, cancel and toChat texts, image, status view, flow layout,
 * recycler list and two linear layouts. Both inflate methods end in bind. bind checks nine child
 * ids in field order and builds the instance only when every one is present; otherwise it throws a
 * NullPointerException naming the first id it could not find. The root is a RelativeLayout, kept
 * private and handed out through getRoot.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyEditText;
import com.garteren.uav.widget.MyFlowLayout;

public final class ActivitySearchFlightCollegeCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final MyEditText etSearch;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final MyFlowLayout myFlowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchCourseLayout;

  @NonNull
  public final TextView toChat;

  private ActivitySearchFlightCollegeCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull MyEditText etSearch, @NonNull LinearLayout hotLayout,
      @NonNull ImageView img, @NonNull MultipleStatusView multipleStatusView,
      @NonNull MyFlowLayout myFlowLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchCourseLayout, @NonNull TextView toChat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.hotLayout = hotLayout;
    this.img = img;
    this.multipleStatusView = multipleStatusView;
    this.myFlowLayout = myFlowLayout;
    this.recyclerView = recyclerView;
    this.searchCourseLayout = searchCourseLayout;
    this.toChat = toChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFlightCollegeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFlightCollegeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. The parent only shapes the root's layout
    // params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_search_flight_college_course, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent. The
      // view is added before binding, so a missing child still throws after the view is already in
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFlightCollegeCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, it always names the view that failed. For example, if cancel
    // exists but et_search does not, the message names et_search.
    missingId: {
      id = R.id.cancel;
      // findChildViewById looks only below rootView, so each of these ids must belong to a
      // descendant. An id on the root itself would not be found.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      MyEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hot_layout;
      LinearLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.myFlowLayout;
      MyFlowLayout myFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFlowLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_course_layout;
      LinearLayout searchCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCourseLayout == null) {
        break missingId;
      }

      id = R.id.toChat;
      TextView toChat = ViewBindings.findChildViewById(rootView, id);
      if (toChat == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to RelativeLayout, so a
      // layout whose root has another type fails here with a ClassCastException.
      return new ActivitySearchFlightCollegeCourseBinding((RelativeLayout) rootView, cancel,
          etSearch, hotLayout, img, multipleStatusView, myFlowLayout, recyclerView,
          searchCourseLayout, toChat);
    }
    // Converts the saved id to its full resource name for the exception text, which tells which
    // required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
