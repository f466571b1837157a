/*
 * Gives typed access to the views of the act_team_detail layout, so screen code reaches them
 * through fields instead of repeated id lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up all twenty-one child views by id, in the
 * same order as the fields, and builds the object only when every lookup succeeds. If one fails,
 * it throws an exception naming the first id that was not found. The root must be a LinearLayout,
 * and all fields are final, so a binding stays tied to the one tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garteren.uav.R;
import com.garteren.uav.widget.ExpandTextView;

public final class ActTeamDetailBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and handed out only through getRoot with its
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarlayout;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgTeam;

  /**
   * Declared as a plain View, so a view of any class carrying the label id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View label;

  @NonNull
  public final RelativeLayout layHaveTeam;

  @NonNull
  public final LinearLayout layProduct;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SuperButton tvAuth;

  @NonNull
  public final ExpandTextView tvExpand;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumMedal;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so bind is the only way to create an instance, and its null checks guarantee that
   * each field passed in here is non-null.
   */
  private ActTeamDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarlayout,
      @NonNull CoordinatorLayout clContent, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView imgBg, @NonNull CircleImageView imgHead, @NonNull ImageView imgLeft,
      @NonNull ImageView imgMore, @NonNull ImageView imgTeam, @NonNull View label,
      @NonNull RelativeLayout layHaveTeam, @NonNull LinearLayout layProduct,
      @NonNull SlidingTabLayout tableLayout, @NonNull Toolbar toolbar, @NonNull SuperButton tvAuth,
      @NonNull ExpandTextView tvExpand, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvNumMedal, @NonNull TextView tvShopName, @NonNull TextView tvTitle,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appBarlayout = appBarlayout;
    this.clContent = clContent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgLeft = imgLeft;
    this.imgMore = imgMore;
    this.imgTeam = imgTeam;
    this.label = label;
    this.layHaveTeam = layHaveTeam;
    this.layProduct = layProduct;
    this.tableLayout = tableLayout;
    this.toolbar = toolbar;
    this.tvAuth = tvAuth;
    this.tvExpand = tvExpand;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNumMedal = tvNumMedal;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater cannot build layout params for the root from a parent,
    // and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, when given, only supplies layout
    // params. Attaching is done by the explicit addView below, and the root handed to bind is
    // always the inflated layout itself.
    View root = inflater.inflate(R.layout.act_team_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTeamDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping every
    // later lookup. Running off the end of the block is impossible, because its last statement
    // returns.
    missingId: {
      id = R.id.app_barlayout;
      // The result of findChildViewById is assigned to a typed variable. A view that has the right
      // id but the wrong class therefore throws ClassCastException here, instead of taking the
      // missing-id path.
      AppBarLayout appBarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarlayout == null) {
        break missingId;
      }

      id = R.id.cl_content;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // Example: if img_bg is absent, the three lookups before it succeed, then id becomes
      // R.id.img_bg and the break fires. The message names img_bg, and img_head through vp are
      // never searched.
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_team;
      ImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lay_have_team;
      RelativeLayout layHaveTeam = ViewBindings.findChildViewById(rootView, id);
      if (layHaveTeam == null) {
        break missingId;
      }

      id = R.id.lay_product;
      LinearLayout layProduct = ViewBindings.findChildViewById(rootView, id);
      if (layProduct == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      SlidingTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      SuperButton tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      ExpandTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_medal;
      TextView tvNumMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMedal == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even when all twenty-one children were found.
      return new ActTeamDetailBinding((LinearLayout) rootView, appBarlayout, clContent,
          collapsingToolbarLayout, imgBg, imgHead, imgLeft, imgMore, imgTeam, label, layHaveTeam,
          layProduct, tableLayout, toolbar, tvAuth, tvExpand, tvInfo, tvName, tvNumMedal,
          tvShopName, tvTitle, vp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
