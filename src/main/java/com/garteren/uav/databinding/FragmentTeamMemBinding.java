/*
 * Binds the views of the fragment_team_mem layout, rooted in a NestedScrollView, into typed
 * fields. Either inflate overload builds the tree and passes its root to bind, which looks up nine
 * child ids in a fixed order. The binding is built only if all are present; otherwise a
 * NullPointerException names the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class FragmentTeamMemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root bind received, so attaching it adds the whole scrolling
   * layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final LinearLayout layLeader;

  @NonNull
  public final RecyclerView rlMem;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed as SuperButton, so the view with id tv_invite must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SuperButton tvInvite;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNumMedal;

  private FragmentTeamMemBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgAuth,
      @NonNull CircleImageView imgHead, @NonNull LinearLayout layLeader, @NonNull RecyclerView rlMem,
      @NonNull TextView tvCity, @NonNull TextView tvInfo, @NonNull SuperButton tvInvite,
      @NonNull TextView tvNick, @NonNull TextView tvNumMedal) {
    this.rootView = rootView;
    this.imgAuth = imgAuth;
    this.imgHead = imgHead;
    this.layLeader = layLeader;
    this.rlMem = rlMem;
    this.tvCity = tvCity;
    this.tvInfo = tvInfo;
    this.tvInvite = tvInvite;
    this.tvNick = tvNick;
    this.tvNumMedal = tvNumMedal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not resolved and the caller must
   * attach the root itself.
   */
  @NonNull
  public static FragmentTeamMemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind expects, even when parent
    // is given.
    View root = inflater.inflate(R.layout.fragment_team_mem, parent, false);
    // When true, parent must be non-null; the root is attached before bind checks its children, so
    // a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lay_leader;
      LinearLayout layLeader = ViewBindings.findChildViewById(rootView, id);
      if (layLeader == null) {
        break missingId;
      }

      id = R.id.rl_mem;
      RecyclerView rlMem = ViewBindings.findChildViewById(rootView, id);
      if (rlMem == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      SuperButton tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // tv_num_medal is checked last, so it is named only when every earlier view is present.
      id = R.id.tv_num_medal;
      TextView tvNumMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMedal == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView, even though
      // all nine lookups passed.
      return new FragmentTeamMemBinding((NestedScrollView) rootView, imgAuth, imgHead, layLeader,
          rlMem, tvCity, tvInfo, tvInvite, tvNick, tvNumMedal);
    }
    // getResourceName gives the package-qualified name of the last id set, which is the id of the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
