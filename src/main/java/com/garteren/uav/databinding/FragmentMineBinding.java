/*
 * Gives typed access to the fragment_mine layout, whose root is a SwipeRefreshLayout. The other
 * public fields are views found beneath it, among them a NestedScrollView, a FrameLayout,
 * LinearLayout rows, a RoundMessageView and many TextViews. inflate produces the tree, and bind
 * performs 33 lookups in alphabetical order of their ids, then passes all results to the private
 * constructor. The root is exposed twice, through getRoot and through refreshLayout, because bind
 * takes refreshLayout from the root itself instead of searching for it. Any missing child makes
 * bind throw, so a returned binding has no null field.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;

/**
 * Instances are created only by bind and every field is final, so after inflating the layout again
 * a new binding is needed.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SuperButton btnEdit;

  /**
   * A FrameLayout looked up by id like the others; findChildViewById searches the whole subtree
   * below the root, not just its direct children.
   */
  @NonNull
  public final FrameLayout child;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final LinearLayout layAttention;

  @NonNull
  public final NestedScrollView layContent;

  @NonNull
  public final LinearLayout layFens;

  @NonNull
  public final LinearLayout layShop;

  @NonNull
  public final LinearLayout layWork;

  /**
   * Not looked up in bind: it is the root view cast, so changing the root type in the layout
   * breaks this field too.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCreation;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvFens;

  @NonNull
  public final TextView tvMedal;

  /**
   * Typed as RoundMessageView, unlike the TextView fields around it, so the view with this id must
   * be of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundMessageView tvMessageNum;

  @NonNull
  public final TextView tvMyAdvice;

  @NonNull
  public final TextView tvMyDy;

  @NonNull
  public final TextView tvMyIntegral;

  @NonNull
  public final TextView tvMyMsg;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvMyQuestion;

  @NonNull
  public final TextView tvMyTeam;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWork;

  /**
   * The 34 view parameters follow field order, and many share the type TextView, so swapping two
   * of them in the call in bind would still compile and quietly mix up the fields.
   */
  private FragmentMineBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SuperButton btnEdit,
      @NonNull FrameLayout child, @NonNull CircleImageView imgHead, @NonNull ImageView imgShop,
      @NonNull LinearLayout layAttention, @NonNull NestedScrollView layContent,
      @NonNull LinearLayout layFens, @NonNull LinearLayout layShop, @NonNull LinearLayout layWork,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvAttention,
      @NonNull TextView tvAuth, @NonNull TextView tvCreation, @NonNull TextView tvExam,
      @NonNull TextView tvFens, @NonNull TextView tvMedal, @NonNull RoundMessageView tvMessageNum,
      @NonNull TextView tvMyAdvice, @NonNull TextView tvMyDy, @NonNull TextView tvMyIntegral,
      @NonNull TextView tvMyMsg, @NonNull TextView tvMyOrder, @NonNull TextView tvMyQuestion,
      @NonNull TextView tvMyTeam, @NonNull TextView tvMyWallet, @NonNull TextView tvMyWork,
      @NonNull TextView tvNick, @NonNull TextView tvPopular, @NonNull TextView tvPromotion,
      @NonNull TextView tvService, @NonNull TextView tvSetting, @NonNull TextView tvShop,
      @NonNull TextView tvSign, @NonNull TextView tvWork) {
    // Only stores references; no checks are done here because bind has already rejected null
    // views.
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.child = child;
    this.imgHead = imgHead;
    this.imgShop = imgShop;
    this.layAttention = layAttention;
    this.layContent = layContent;
    this.layFens = layFens;
    this.layShop = layShop;
    this.layWork = layWork;
    this.refreshLayout = refreshLayout;
    this.tvAttention = tvAttention;
    this.tvAuth = tvAuth;
    this.tvCreation = tvCreation;
    this.tvExam = tvExam;
    this.tvFens = tvFens;
    this.tvMedal = tvMedal;
    this.tvMessageNum = tvMessageNum;
    this.tvMyAdvice = tvMyAdvice;
    this.tvMyDy = tvMyDy;
    this.tvMyIntegral = tvMyIntegral;
    this.tvMyMsg = tvMyMsg;
    this.tvMyOrder = tvMyOrder;
    this.tvMyQuestion = tvMyQuestion;
    this.tvMyTeam = tvMyTeam;
    this.tvMyWallet = tvMyWallet;
    this.tvMyWork = tvMyWork;
    this.tvNick = tvNick;
    this.tvPopular = tvPopular;
    this.tvPromotion = tvPromotion;
    this.tvService = tvService;
    this.tvSetting = tvSetting;
    this.tvShop = tvShop;
    this.tvSign = tvSign;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the SwipeRefreshLayout root itself, which bind casts;
    // attaching through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this labelled block. id is reassigned before each lookup, so on
    // leaving it names the view that was not found.
    missingId: {
      id = R.id.btn_edit;
      // findChildViewById searches below rootView and skips rootView itself. Its generic result is
      // cast to SuperButton at this assignment, so a view of another class with this id throws
      // ClassCastException here.
      SuperButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.child;
      FrameLayout child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.img_head;
      // Typed as CircleImageView from a library, so the element with img_head must be that class
      // or a subclass of it.
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_shop;
      ImageView imgShop = ViewBindings.findChildViewById(rootView, id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.lay_attention;
      LinearLayout layAttention = ViewBindings.findChildViewById(rootView, id);
      if (layAttention == null) {
        break missingId;
      }

      // This view is required even though it is a container; if it is absent, bind stops before
      // any TextView is looked up, since lookups end at the first miss.
      id = R.id.lay_content;
      NestedScrollView layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_fens;
      LinearLayout layFens = ViewBindings.findChildViewById(rootView, id);
      if (layFens == null) {
        break missingId;
      }

      id = R.id.lay_shop;
      LinearLayout layShop = ViewBindings.findChildViewById(rootView, id);
      if (layShop == null) {
        break missingId;
      }

      id = R.id.lay_work;
      LinearLayout layWork = ViewBindings.findChildViewById(rootView, id);
      if (layWork == null) {
        break missingId;
      }

      // findChildViewById does not consider the root, so this field is filled by casting the root
      // directly; no null check is needed and id keeps its previous value.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // From here on, every remaining lookup is a TextView except tv_message_num, and each is
      // checked in the same stop-at-first-miss way.
      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_creation;
      TextView tvCreation = ViewBindings.findChildViewById(rootView, id);
      if (tvCreation == null) {
        break missingId;
      }

      id = R.id.tv_exam;
      TextView tvExam = ViewBindings.findChildViewById(rootView, id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tv_fens;
      TextView tvFens = ViewBindings.findChildViewById(rootView, id);
      if (tvFens == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      RoundMessageView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_my_advice;
      TextView tvMyAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdvice == null) {
        break missingId;
      }

      id = R.id.tv_my_dy;
      TextView tvMyDy = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDy == null) {
        break missingId;
      }

      id = R.id.tv_my_integral;
      TextView tvMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIntegral == null) {
        break missingId;
      }

      id = R.id.tv_my_msg;
      TextView tvMyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMsg == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_my_question;
      TextView tvMyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMyQuestion == null) {
        break missingId;
      }

      id = R.id.tv_my_team;
      TextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet;
      TextView tvMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_my_work;
      TextView tvMyWork = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWork == null) {
        break missingId;
      }

      // Example of the order: if tv_nick and tv_shop were both absent, bind leaves at this check
      // and the exception names tv_nick only; tv_shop is never searched.
      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 33 searched views exist with the expected
      // classes.
      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      return new FragmentMineBinding((SwipeRefreshLayout) rootView, btnEdit, child, imgHead,
          imgShop, layAttention, layContent, layFens, layShop, layWork, refreshLayout, tvAttention,
          tvAuth, tvCreation, tvExam, tvFens, tvMedal, tvMessageNum, tvMyAdvice, tvMyDy,
          tvMyIntegral, tvMyMsg, tvMyOrder, tvMyQuestion, tvMyTeam, tvMyWallet, tvMyWork, tvNick,
          tvPopular, tvPromotion, tvService, tvSetting, tvShop, tvSign, tvWork);
    }
    // Runs only after a break. getResourceName turns the int id into the package:id/name form, so
    // the message shows the readable id, for example one ending in id/tv_auth when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
