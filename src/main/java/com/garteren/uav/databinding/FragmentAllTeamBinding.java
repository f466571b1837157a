/*
 * Binds the fragment_all_team layout, a LinearLayout root whose seven required children are two
 * ImageViews, two TextViews, a MultipleStatusView, a SwipeRefreshLayout and a RecyclerView.
 * Callers get a binding from inflate, which builds the tree and forwards its root, or from bind
 * with an existing root. bind stops at the first id it cannot resolve and reports that id's
 * resource name in a NullPointerException, so a returned binding has every field set.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class FragmentAllTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private FragmentAllTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView left,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView right,
      @NonNull TextView rightTxt, @NonNull TextView title) {
    this.rootView = rootView;
    this.left = left;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.right = right;
    this.rightTxt = rightTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root itself, which bind needs. The parent, if any, only
    // provides layout params until addView below attaches the root when asked; a true flag with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_all_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written to id before its lookup, so a break leaves the failing id behind for
      // the error message.
      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // Each lookup searches the whole tree below rootView, so these views can sit at any depth,
      // not only as direct children of the root.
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

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_txt;
      TextView rightTxt = ViewBindings.findChildViewById(rootView, id);
      if (rightTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all seven checks passed; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentAllTeamBinding((LinearLayout) rootView, left, multipleStatusView,
          recyclerView, refreshLayout, right, rightTxt, title);
    }
    // Reached only through a break; the resource name makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
