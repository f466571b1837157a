/*
 * Holds typed references to the views of the act_homepage_other layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout, optionally adds it to a
 * parent, and then hands the root to bind. bind looks up each of the thirty required children by
 * id and builds the holder through the private constructor. The lookups run in a fixed order and
 * stop at the first absent view, whose resource name goes into a NullPointerException message. All
 * fields are final, so a holder always reflects the views found at bind time.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garteren.uav.R;

/**
 * 别人的主页面
 */
public final class ActHomepageOtherBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarlayout;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final SuperButton btnAttention;

  @NonNull
  public final SuperButton btnChat;

  @NonNull
  public final SuperButton btnEdit;

  @NonNull
  public final SuperButton btnMedal;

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
  public final LinearLayout infoMyWork;

  @NonNull
  public final LinearLayout layAttention;

  @NonNull
  public final LinearLayout layFens;

  @NonNull
  public final LinearLayout layOtherButton;

  /**
   * Typed as plain View, so any view class under line_hor is accepted without a cast failure.
   */
  @NonNull
  public final View lineHor;

  @NonNull
  public final RecyclerView rlAuth;

  /**
   * Typed as the SlidingTabLayout library class, so a view of another class under this id fails in
   * bind with a ClassCastException rather than a null.
   */
  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNumAttention;

  @NonNull
  public final TextView tvNumFens;

  @NonNull
  public final TextView tvNumPopularity;

  @NonNull
  public final TextView tvNumProduction;

  @NonNull
  public final SuperTextView tvShop;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final SuperTextView tvTeam;

  /**
   * The last lookup in bind, so a missing vp is reported only after all twenty-nine earlier views
   * were found.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Private, so a holder can only be obtained through bind or inflate, which pass in only non-null
   * views found under the root.
   */
  private ActHomepageOtherBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarlayout,
      @NonNull TextView authTitle, @NonNull SuperButton btnAttention, @NonNull SuperButton btnChat,
      @NonNull SuperButton btnEdit, @NonNull SuperButton btnMedal, @NonNull CoordinatorLayout clContent,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView imgBg,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgLeft, @NonNull ImageView imgMore,
      @NonNull LinearLayout infoMyWork, @NonNull LinearLayout layAttention, @NonNull LinearLayout layFens,
      @NonNull LinearLayout layOtherButton, @NonNull View lineHor, @NonNull RecyclerView rlAuth,
      @NonNull SlidingTabLayout tableLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAuth,
      @NonNull TextView tvNick, @NonNull TextView tvNumAttention, @NonNull TextView tvNumFens,
      @NonNull TextView tvNumPopularity, @NonNull TextView tvNumProduction, @NonNull SuperTextView tvShop,
      @NonNull TextView tvSign, @NonNull SuperTextView tvTeam, @NonNull ViewPager vp) {
    // Plain assignments with no checks, because bind has already rejected any null before calling
    // here.
    this.rootView = rootView;
    this.appBarlayout = appBarlayout;
    this.authTitle = authTitle;
    this.btnAttention = btnAttention;
    this.btnChat = btnChat;
    this.btnEdit = btnEdit;
    this.btnMedal = btnMedal;
    this.clContent = clContent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgLeft = imgLeft;
    this.imgMore = imgMore;
    this.infoMyWork = infoMyWork;
    this.layAttention = layAttention;
    this.layFens = layFens;
    this.layOtherButton = layOtherButton;
    this.lineHor = lineHor;
    this.rlAuth = rlAuth;
    this.tableLayout = tableLayout;
    this.toolbar = toolbar;
    this.tvAuth = tvAuth;
    this.tvNick = tvNick;
    this.tvNumAttention = tvNumAttention;
    this.tvNumFens = tvNumFens;
    this.tvNumPopularity = tvNumPopularity;
    this.tvNumProduction = tvNumProduction;
    this.tvShop = tvShop;
    this.tvSign = tvSign;
    this.tvTeam = tvTeam;
    this.vp = vp;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete layout class
   * without a cast; the same instance is returned on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against a container; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ActHomepageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomepageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attachToParent is true, so inflate returns the
    // new root instead of the parent and the parent only supplies matching layout params.
    // Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.act_homepage_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so a layout missing a required id fails here with a
    // NullPointerException.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a LinearLayout containing every required
   * id. It does no inflation of its own.
   */
  @NonNull
  public static ActHomepageOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single failure exit. Each failed lookup breaks out while id still
    // holds the identifier that was not found, and only a full run reaches the return inside the
    // block.
    missingId: {
      // id is overwritten before each lookup so that, after a break, it names exactly the failed
      // view. For example, if auth_title is absent the block exits with id equal to
      // R.id.auth_title, and nothing after it is searched.
      id = R.id.app_barlayout;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment.
      AppBarLayout appBarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarlayout == null) {
        break missingId;
      }

      id = R.id.auth_title;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.btn_attention;
      SuperButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      SuperButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      SuperButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_medal;
      SuperButton btnMedal = ViewBindings.findChildViewById(rootView, id);
      if (btnMedal == null) {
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

      id = R.id.info_my_work;
      LinearLayout infoMyWork = ViewBindings.findChildViewById(rootView, id);
      if (infoMyWork == null) {
        break missingId;
      }

      id = R.id.lay_attention;
      LinearLayout layAttention = ViewBindings.findChildViewById(rootView, id);
      if (layAttention == null) {
        break missingId;
      }

      id = R.id.lay_fens;
      LinearLayout layFens = ViewBindings.findChildViewById(rootView, id);
      if (layFens == null) {
        break missingId;
      }

      id = R.id.lay_other_button;
      LinearLayout layOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (layOtherButton == null) {
        break missingId;
      }

      id = R.id.line_hor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.rl_auth;
      RecyclerView rlAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlAuth == null) {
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
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_num_attention;
      TextView tvNumAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAttention == null) {
        break missingId;
      }

      id = R.id.tv_num_fens;
      TextView tvNumFens = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFens == null) {
        break missingId;
      }

      id = R.id.tv_num_popularity;
      TextView tvNumPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPopularity == null) {
        break missingId;
      }

      id = R.id.tv_num_production;
      TextView tvNumProduction = ViewBindings.findChildViewById(rootView, id);
      if (tvNumProduction == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      SuperTextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_team;
      SuperTextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded.
      return new ActHomepageOtherBinding((LinearLayout) rootView, appBarlayout, authTitle,
          btnAttention, btnChat, btnEdit, btnMedal, clContent, collapsingToolbarLayout, imgBg,
          imgHead, imgLeft, imgMore, infoMyWork, layAttention, layFens, layOtherButton, lineHor,
          rlAuth, tableLayout, toolbar, tvAuth, tvNick, tvNumAttention, tvNumFens, tvNumPopularity,
          tvNumProduction, tvShop, tvSign, tvTeam, vp);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes the absent view surface as an unchecked error at bind time, instead of as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
