/*
 * Holds typed references to the views of the fragment_home_mine layout, whose root is a
 * SwipeRefreshLayout. Either inflate overload builds the view tree and hands it to bind, or a
 * caller that already has the inflated tree calls bind directly. bind looks up thirty-six
 * descendants by id, checks each for null, and passes them with the root to the private
 * constructor. After that every field is final and non-null, so callers read views without further
 * lookups or null checks. A tree that lacks any listed id, or whose root is not a
 * SwipeRefreshLayout, makes bind throw instead of returning a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;

public final class FragmentHomeMineBinding implements ViewBinding {
  /**
   * The layout's root as returned by getRoot. refreshLayout holds this same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final TextView activityText;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final LinearLayout infoAuthenticationCenter;

  @NonNull
  public final LinearLayout infoIntegral;

  @NonNull
  public final LinearLayout infoInvite;

  @NonNull
  public final TextView infoMineHome;

  @NonNull
  public final LinearLayout infoShop;

  @NonNull
  public final LinearLayout infoWallet;

  @NonNull
  public final NestedScrollView layContent;

  @NonNull
  public final LinearLayout mainNowCourse;

  @NonNull
  public final TextView mainSignatureText;

  @NonNull
  public final RelativeLayout nodataLayout;

  /**
   * Not looked up by id. bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout saleAndBuyLayout;

  @NonNull
  public final TextView saleText;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final TextView tvAssociation;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final ImageView tvMedal;

  @NonNull
  public final RoundMessageView tvMessageNum;

  @NonNull
  public final TextView tvMyDy;

  @NonNull
  public final TextView tvMyIntegral;

  @NonNull
  public final TextView tvMyMsg;

  @NonNull
  public final TextView tvMyQuestion;

  @NonNull
  public final TextView tvMyTeam;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final TextView tvPromotion;

  /**
   * Declared as plain View, so only View methods are available without a cast. In exchange, bind
   * accepts any view class under this id.
   */
  @NonNull
  public final View tvSelectMore;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * It only stores references and does no lookups.
   */
  private FragmentHomeMineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView activityImg, @NonNull TextView activityText,
      @NonNull TextView activityTitle, @NonNull TextView buyText, @NonNull ImageView courseImg,
      @NonNull TextView courseTitle, @NonNull LinearLayout dataLayout,
      @NonNull RelativeLayout headLayout, @NonNull CircleImageView imgHead,
      @NonNull LinearLayout infoAuthenticationCenter, @NonNull LinearLayout infoIntegral,
      @NonNull LinearLayout infoInvite, @NonNull TextView infoMineHome,
      @NonNull LinearLayout infoShop, @NonNull LinearLayout infoWallet,
      @NonNull NestedScrollView layContent, @NonNull LinearLayout mainNowCourse,
      @NonNull TextView mainSignatureText, @NonNull RelativeLayout nodataLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout saleAndBuyLayout,
      @NonNull TextView saleText, @NonNull TextView scheduleText, @NonNull TextView tvAssociation,
      @NonNull TextView tvAuth, @NonNull ImageView tvMedal, @NonNull RoundMessageView tvMessageNum,
      @NonNull TextView tvMyDy, @NonNull TextView tvMyIntegral, @NonNull TextView tvMyMsg,
      @NonNull TextView tvMyQuestion, @NonNull TextView tvMyTeam, @NonNull TextView tvMyWork,
      @NonNull TextView tvPromotion, @NonNull View tvSelectMore, @NonNull TextView userId,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.activityImg = activityImg;
    this.activityText = activityText;
    this.activityTitle = activityTitle;
    this.buyText = buyText;
    this.courseImg = courseImg;
    this.courseTitle = courseTitle;
    this.dataLayout = dataLayout;
    this.headLayout = headLayout;
    this.imgHead = imgHead;
    this.infoAuthenticationCenter = infoAuthenticationCenter;
    this.infoIntegral = infoIntegral;
    this.infoInvite = infoInvite;
    this.infoMineHome = infoMineHome;
    this.infoShop = infoShop;
    this.infoWallet = infoWallet;
    this.layContent = layContent;
    this.mainNowCourse = mainNowCourse;
    this.mainSignatureText = mainSignatureText;
    this.nodataLayout = nodataLayout;
    this.refreshLayout = refreshLayout;
    this.saleAndBuyLayout = saleAndBuyLayout;
    this.saleText = saleText;
    this.scheduleText = scheduleText;
    this.tvAssociation = tvAssociation;
    this.tvAuth = tvAuth;
    this.tvMedal = tvMedal;
    this.tvMessageNum = tvMessageNum;
    this.tvMyDy = tvMyDy;
    this.tvMyIntegral = tvMyIntegral;
    this.tvMyMsg = tvMyMsg;
    this.tvMyQuestion = tvMyQuestion;
    this.tvMyTeam = tvMyTeam;
    this.tvMyWork = tvMyWork;
    this.tvPromotion = tvPromotion;
    this.tvSelectMore = tvSelectMore;
    this.userId = userId;
    this.userName = userName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. A non-null parent still supplies
    // layout parameters for the root. Attaching is done separately by addView, so the root itself,
    // not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_home_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView has run, the root stays added to parent even though no
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Labeled block: the success path leaves through the return inside it, so only a break reaches
    // the lines after the block.
    missingId: {
      id = R.id.activity_img;
      // findChildViewById is generic, so the result is cast to ImageView at this assignment. A
      // view of another class under this id throws ClassCastException, not the missing-view error.
      ImageView activityImg = ViewBindings.findChildViewById(rootView, id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.activity_text;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.buy_text;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.course_img;
      ImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.info_authentication_center;
      LinearLayout infoAuthenticationCenter = ViewBindings.findChildViewById(rootView, id);
      if (infoAuthenticationCenter == null) {
        break missingId;
      }

      id = R.id.info_integral;
      LinearLayout infoIntegral = ViewBindings.findChildViewById(rootView, id);
      if (infoIntegral == null) {
        break missingId;
      }

      id = R.id.info_invite;
      LinearLayout infoInvite = ViewBindings.findChildViewById(rootView, id);
      if (infoInvite == null) {
        break missingId;
      }

      id = R.id.info_mine_home;
      TextView infoMineHome = ViewBindings.findChildViewById(rootView, id);
      if (infoMineHome == null) {
        break missingId;
      }

      id = R.id.info_shop;
      LinearLayout infoShop = ViewBindings.findChildViewById(rootView, id);
      if (infoShop == null) {
        break missingId;
      }

      id = R.id.info_wallet;
      LinearLayout infoWallet = ViewBindings.findChildViewById(rootView, id);
      if (infoWallet == null) {
        break missingId;
      }

      id = R.id.lay_content;
      NestedScrollView layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.main_now_course;
      LinearLayout mainNowCourse = ViewBindings.findChildViewById(rootView, id);
      if (mainNowCourse == null) {
        break missingId;
      }

      id = R.id.main_signature_text;
      TextView mainSignatureText = ViewBindings.findChildViewById(rootView, id);
      if (mainSignatureText == null) {
        break missingId;
      }

      id = R.id.nodata_layout;
      RelativeLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      // No lookup here. The root is cast directly, so a root of another class throws
      // ClassCastException at this point, but only if all nineteen lookups above have passed.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.sale_and_buy_layout;
      LinearLayout saleAndBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleAndBuyLayout == null) {
        break missingId;
      }

      id = R.id.sale_text;
      TextView saleText = ViewBindings.findChildViewById(rootView, id);
      if (saleText == null) {
        break missingId;
      }

      id = R.id.schedule_text;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.tv_association;
      TextView tvAssociation = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociation == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      ImageView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      RoundMessageView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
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

      id = R.id.tv_my_work;
      TextView tvMyWork = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_select_more;
      // Requested as plain View, so the class-cast failure that the other lookups can hit cannot
      // happen for this id.
      View tvSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMore == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded. rootView and refreshLayout are passed
      // in as the same object.
      return new FragmentHomeMineBinding((SwipeRefreshLayout) rootView, activityImg, activityText,
          activityTitle, buyText, courseImg, courseTitle, dataLayout, headLayout, imgHead,
          infoAuthenticationCenter, infoIntegral, infoInvite, infoMineHome, infoShop, infoWallet,
          layContent, mainNowCourse, mainSignatureText, nodataLayout, refreshLayout,
          saleAndBuyLayout, saleText, scheduleText, tvAssociation, tvAuth, tvMedal, tvMessageNum,
          tvMyDy, tvMyIntegral, tvMyMsg, tvMyQuestion, tvMyTeam, tvMyWork, tvPromotion,
          tvSelectMore, userId, userName);
    }
    // getResourceName returns the package:type/entry form. For example, a missing user_name view
    // yields a message ending in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, which is what keeps every field of a returned
    // binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
