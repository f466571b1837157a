/*
 * Gives typed access to the views of the fragment_zhibao layout, whose root is a
 * SwipeRefreshLayout with a LinearLayout, a MultipleStatusView, a RecyclerView and a TextView
 * beneath it. bind looks up those four by id and stores the root itself a second time as
 * refreshLayout. It builds the binding only after every lookup succeeds. The inflate overloads
 * just create the tree and delegate to bind.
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

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class FragmentZhibaoBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  /**
   * Same object as rootView and getRoot(); it is taken from the root, not from a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlTeam;

  @NonNull
  public final TextView tvEnter;

  private FragmentZhibaoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout layCenter, @NonNull MultipleStatusView multipleStatusView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rlTeam,
      @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.layCenter = layCenter;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.rlTeam = rlTeam;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhibaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhibaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zhibao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhibaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lay_center;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // Placed between the lookups but independent of them: it never changes id, so a later
      // missing rl_team or tv_enter is still reported correctly. A root of another type fails here
      // with ClassCastException after the first two children were found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rl_team;
      RecyclerView rlTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlTeam == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      return new FragmentZhibaoBinding((SwipeRefreshLayout) rootView, layCenter, multipleStatusView,
          refreshLayout, rlTeam, tvEnter);
    }
    // Only the four looked-up views can be named here; refreshLayout has no lookup and so never
    // appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
