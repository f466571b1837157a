/*
 * Binds the fragment_team_new layout to typed public fields so callers reach its child views
 * without doing their own lookups. Either inflate overload inflates the layout and hands the new
 * root to bind, and bind can also be called directly on a root that is already inflated. bind
 * looks up each required child by id in a fixed order and builds the binding only when all of them
 * are found. The first id that is not found ends the search and is reported in a
 * NullPointerException. The root is a SwipeRefreshLayout and is also stored as the refreshLayout
 * field.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

/**
 * Instances are built only by bind, after every required view has been found, so each public field
 * stays non-null for the binding's whole life.
 */
public final class FragmentTeamNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes this same object in as
   * refreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SuperButton btnAuth;

  @NonNull
  public final SuperButton btnCreateTeam;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final CircleImageView imgHeadNo;

  @NonNull
  public final RelativeLayout layHaveTeam;

  @NonNull
  public final RelativeLayout layNoTeam;

  @NonNull
  public final LinearLayout layTips;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  /**
   * This view is not found by id: bind fills it with the root view itself, so it and getRoot()
   * return the same object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlCountry;

  @NonNull
  public final RecyclerView rlNear;

  @NonNull
  public final SuperTextView tvCountryMore;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLookTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameNo;

  @NonNull
  public final SuperTextView tvNearMore;

  @NonNull
  public final TextView tvNumMedal;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only way to build an instance; the constructor just stores the
   * references it receives and checks none of them.
   */
  private FragmentTeamNewBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SuperButton btnAuth,
      @NonNull SuperButton btnCreateTeam, @NonNull CircleImageView imgHead,
      @NonNull CircleImageView imgHeadNo, @NonNull RelativeLayout layHaveTeam,
      @NonNull RelativeLayout layNoTeam, @NonNull LinearLayout layTips,
      @NonNull MultipleStatusView multipleStatusView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rlCountry, @NonNull RecyclerView rlNear,
      @NonNull SuperTextView tvCountryMore, @NonNull TextView tvInfo, @NonNull TextView tvLevel,
      @NonNull TextView tvLocation, @NonNull TextView tvLookTip, @NonNull TextView tvName,
      @NonNull TextView tvNameNo, @NonNull SuperTextView tvNearMore, @NonNull TextView tvNumMedal,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnCreateTeam = btnCreateTeam;
    this.imgHead = imgHead;
    this.imgHeadNo = imgHeadNo;
    this.layHaveTeam = layHaveTeam;
    this.layNoTeam = layNoTeam;
    this.layTips = layTips;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.rlCountry = rlCountry;
    this.rlNear = rlNear;
    this.tvCountryMore = tvCountryMore;
    this.tvInfo = tvInfo;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvLookTip = tvLookTip;
    this.tvName = tvName;
    this.tvNameNo = tvNameNo;
    this.tvNearMore = tvNearMore;
    this.tvNumMedal = tvNumMedal;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the root already typed as SwipeRefreshLayout, so callers can set refresh listeners
    // on it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTeamNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot still lets a non-null parent supply layout params for the
    // root, while the attach step below stays under this method's control; with false, inflate
    // returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_team_new, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTeamNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order and only the first missing view is reported; for example,
      // if both img_head and tv_tips are absent, the message names img_head.
      id = R.id.btn_auth;
      // findChildViewById returns null when no descendant of rootView has the id; the result is
      // cast to the declared type, so a view with the right id but the wrong class throws a
      // ClassCastException and not the missing-view message.
      SuperButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_create_team;
      SuperButton btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_head_no;
      CircleImageView imgHeadNo = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadNo == null) {
        break missingId;
      }

      id = R.id.lay_have_team;
      RelativeLayout layHaveTeam = ViewBindings.findChildViewById(rootView, id);
      if (layHaveTeam == null) {
        break missingId;
      }

      id = R.id.lay_no_team;
      RelativeLayout layNoTeam = ViewBindings.findChildViewById(rootView, id);
      if (layNoTeam == null) {
        break missingId;
      }

      id = R.id.lay_tips;
      LinearLayout layTips = ViewBindings.findChildViewById(rootView, id);
      if (layTips == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // The root is cast here, not searched for, so bind needs rootView to be a
      // SwipeRefreshLayout; any other root type throws ClassCastException here, before the
      // remaining lookups run.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rl_country;
      RecyclerView rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rl_near;
      RecyclerView rlNear = ViewBindings.findChildViewById(rootView, id);
      if (rlNear == null) {
        break missingId;
      }

      id = R.id.tv_country_more;
      SuperTextView tvCountryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryMore == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_look_tip;
      TextView tvLookTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_no;
      TextView tvNameNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNo == null) {
        break missingId;
      }

      id = R.id.tv_near_more;
      SuperTextView tvNearMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNearMore == null) {
        break missingId;
      }

      id = R.id.tv_num_medal;
      TextView tvNumMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMedal == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root object is passed twice, once as
      // rootView and once as refreshLayout.
      return new FragmentTeamNewBinding((SwipeRefreshLayout) rootView, btnAuth, btnCreateTeam,
          imgHead, imgHeadNo, layHaveTeam, layNoTeam, layTips, multipleStatusView, refreshLayout,
          rlCountry, rlNear, tvCountryMore, tvInfo, tvLevel, tvLocation, tvLookTip, tvName,
          tvNameNo, tvNearMore, tvNumMedal, tvTips);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind either returns a fully filled binding or
    // fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
