/*
 * Binds the fragment_uav layout, whose root is a LinearLayout, to typed public fields for its
 * child views. The inflate overloads inflate the layout and pass its root to bind, and bind can
 * also be called on a root that is already inflated. Each child is looked up by id in turn, and
 * the first one not found stops the search and raises a NullPointerException naming that id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentUavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnUavCheck;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Here the SwipeRefreshLayout is a descendant found under the refreshLayout id, a separate view
   * from the LinearLayout root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlUav;

  @NonNull
  public final TextView tvNumFly;

  @NonNull
  public final TextView tvNumUav;

  private FragmentUavBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnUavCheck,
      @NonNull NavigationNoMargin navigation, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rlUav,
      @NonNull TextView tvNumFly, @NonNull TextView tvNumUav) {
    this.rootView = rootView;
    this.btnUavCheck = btnUavCheck;
    this.navigation = navigation;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlUav = rlUav;
    this.tvNumFly = tvNumFly;
    this.tvNumUav = tvNumUav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is made without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as a source of layout params; attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_uav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUavBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The order matters only for the message: if btn_uav_check and rl_uav are both absent, the
      // exception names btn_uav_check.
      id = R.id.btn_uav_check;
      SuperButton btnUavCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnUavCheck == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rl_uav;
      RecyclerView rlUav = ViewBindings.findChildViewById(rootView, id);
      if (rlUav == null) {
        break missingId;
      }

      id = R.id.tv_num_fly;
      TextView tvNumFly = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFly == null) {
        break missingId;
      }

      id = R.id.tv_num_uav;
      TextView tvNumUav = ViewBindings.findChildViewById(rootView, id);
      if (tvNumUav == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new FragmentUavBinding((LinearLayout) rootView, btnUavCheck, navigation, recyclerView,
          refreshLayout, rlUav, tvNumFly, tvNumUav);
    }
    // Reached only through a break; id holds the failed lookup, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
