/*
 * Gives typed access to the views of the fragment_college_new layout: the same four views as
 * FragmentCollegeBinding plus a navigation view. inflate builds the layout without attaching it,
 * adds it to the parent only on request, and then passes the root to bind. bind resolves five ids
 * in order and reaches the private constructor only when all five exist, so each public field is
 * set exactly once to a non-null view. getRoot hands back the root that bind received.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentCollegeNewBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a different root element type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlNew;

  @NonNull
  public final RecyclerView rlSelectType;

  private FragmentCollegeNewBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull NavigationNoMargin navigation,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rlNew,
      @NonNull RecyclerView rlSelectType) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.navigation = navigation;
    this.refreshLayout = refreshLayout;
    this.rlNew = rlNew;
    this.rlSelectType = rlSelectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollegeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and the inflater has
    // no container to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollegeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens in the next step instead, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_college_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollegeNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.navigation;
      // The result type is inferred from the variable, so a view of another class under navigation
      // fails here with ClassCastException rather than yielding null.
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_new;
      RecyclerView rlNew = ViewBindings.findChildViewById(rootView, id);
      if (rlNew == null) {
        break missingId;
      }

      id = R.id.rl_select_type;
      RecyclerView rlSelectType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectType == null) {
        break missingId;
      }

      return new FragmentCollegeNewBinding((LinearLayout) rootView, multipleStatusView, navigation,
          refreshLayout, rlNew, rlSelectType);
    }
    // id still holds the first one not found, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
