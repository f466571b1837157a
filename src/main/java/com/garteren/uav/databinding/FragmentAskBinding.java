/*
 * Exposes the four required views of the fragment_ask layout as typed fields on one holder whose
 * root is a LinearLayout. The inflate overloads create the tree, and bind looks up each child by
 * id in declaration order. The constructor runs only after every lookup returns non-null;
 * otherwise the first missing id is reported through a NullPointerException.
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
import com.garteren.uav.widget.NavigationLayout;

public final class FragmentAskBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from the view passed to bind, which is cast to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentAskBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull NavigationLayout navigation,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.navigation = navigation;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached. When attachToParent is true it is then added to
   * parent, which must be non-null. The value returned is the binding for the layout's root, never
   * for parent.
   */
  @NonNull
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path below can name the view that failed.
    int id;
    // Lookups run in the order multipleStatusView, navigation, recyclerView, refreshLayout. A
    // break at the first null leaves the later views unchecked, so only one missing view is
    // reported per call.
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentAskBinding((LinearLayout) rootView, multipleStatusView, navigation,
          recyclerView, refreshLayout);
    }
    // Turns the numeric id into its resource name so the message identifies the absent view, for
    // example the name of R.id.recyclerView when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
