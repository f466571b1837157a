/*
 * Holds typed references to the child views of the course player layout so callers can use them
 * without looking up ids themselves. Either inflate method builds the view tree from the layout
 * resource, can add it to a parent, and then passes the root to bind. bind looks up every required
 * child under that root. If any child is absent it throws before any object exists, so a returned
 * instance always has every field set. The fields are final and set once by the private
 * constructor, so bind is the only way to obtain an instance.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.google.android.material.tabs.TabLayout;
import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Immutable holder: each public field is fixed at construction and refers to a view inside the
 * tree returned by getRoot, so it stays valid only as long as that tree is in use.
 */
public final class AlivcPlayerCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, after the
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allComment;

  @NonNull
  public final RelativeLayout allCommentLayout;

  @NonNull
  public final TextView averageScore;

  @NonNull
  public final TextView averageScoreText;

  @NonNull
  public final TextView avgScore;

  @NonNull
  public final SuperButton btnApply;

  @NonNull
  public final SuperButton btnPublishComment;

  @NonNull
  public final RelativeLayout buyCourseLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final SuperButton commentBt;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final NestedScrollView commentLayout;

  @NonNull
  public final TextView consultUser;

  @NonNull
  public final TextView courseDescribe;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgShare;

  /**
   * This and the next two fields share the MultipleStatusView type but are bound from three
   * separate ids, so each refers to a distinct view.
   */
  @NonNull
  public final MultipleStatusView layAllContent;

  @NonNull
  public final MultipleStatusView layContent;

  @NonNull
  public final MultipleStatusView layCourseCatalogue;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout layoutUserMessage;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView nowPrice;

  /**
   * The five progress bars, like the five rating bars and five layouts, are separate fields with
   * no link between them in this class; any pairing by name is up to the caller.
   */
  @NonNull
  public final ProgressBar progressFive;

  @NonNull
  public final ProgressBar progressFour;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressThree;

  @NonNull
  public final ProgressBar progressTwo;

  @NonNull
  public final RatingBar ratingFive;

  @NonNull
  public final RatingBar ratingFour;

  @NonNull
  public final RatingBar ratingOne;

  @NonNull
  public final RatingBar ratingScore;

  @NonNull
  public final RatingBar ratingThree;

  @NonNull
  public final RatingBar ratingTwo;

  @NonNull
  public final RecyclerView rlAllComment;

  @NonNull
  public final RecyclerView rlComment;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final RecyclerView rlRecommend;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final TextView tvHaveBuy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNumMem;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTop;

  /**
   * Only this reference is stored here; nothing in this class starts, pauses or releases the
   * player view, so its lifecycle stays with whoever uses the binding.
   */
  @NonNull
  public final AliyunVodPlayerView videoView;

  @NonNull
  public final TextView wantStudy;

  private AlivcPlayerCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allComment, @NonNull RelativeLayout allCommentLayout,
      @NonNull TextView averageScore, @NonNull TextView averageScoreText, @NonNull TextView avgScore,
      @NonNull SuperButton btnApply, @NonNull SuperButton btnPublishComment,
      @NonNull RelativeLayout buyCourseLayout, @NonNull ImageView closeView,
      @NonNull SuperButton commentBt, @NonNull EditText commentEt,
      @NonNull NestedScrollView commentLayout, @NonNull TextView consultUser,
      @NonNull TextView courseDescribe, @NonNull RelativeLayout detailsLayout,
      @NonNull TextView editCount, @NonNull CircleImageView imgHead, @NonNull ImageView imgShare,
      @NonNull MultipleStatusView layAllContent, @NonNull MultipleStatusView layContent,
      @NonNull MultipleStatusView layCourseCatalogue, @NonNull RelativeLayout layoutFive,
      @NonNull RelativeLayout layoutFour, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout layoutThree, @NonNull RelativeLayout layoutTwo,
      @NonNull RelativeLayout layoutUserMessage, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView nowPrice,
      @NonNull ProgressBar progressFive, @NonNull ProgressBar progressFour,
      @NonNull ProgressBar progressOne, @NonNull ProgressBar progressThree,
      @NonNull ProgressBar progressTwo, @NonNull RatingBar ratingFive,
      @NonNull RatingBar ratingFour, @NonNull RatingBar ratingOne, @NonNull RatingBar ratingScore,
      @NonNull RatingBar ratingThree, @NonNull RatingBar ratingTwo,
      @NonNull RecyclerView rlAllComment, @NonNull RecyclerView rlComment,
      @NonNull RecyclerView rlPic, @NonNull RecyclerView rlRecommend,
      @NonNull TabLayout tableLayout, @NonNull TextView tvHaveBuy, @NonNull TextView tvName,
      @NonNull TextView tvNick, @NonNull TextView tvNumMem, @NonNull TextView tvPrice,
      @NonNull TextView tvTop, @NonNull AliyunVodPlayerView videoView, @NonNull TextView wantStudy) {
    // Plain field assignments with no checks, so the order of arguments at the call site decides
    // which view each field refers to.
    this.rootView = rootView;
    this.allComment = allComment;
    this.allCommentLayout = allCommentLayout;
    this.averageScore = averageScore;
    this.averageScoreText = averageScoreText;
    this.avgScore = avgScore;
    this.btnApply = btnApply;
    this.btnPublishComment = btnPublishComment;
    this.buyCourseLayout = buyCourseLayout;
    this.closeView = closeView;
    this.commentBt = commentBt;
    this.commentEt = commentEt;
    this.commentLayout = commentLayout;
    this.consultUser = consultUser;
    this.courseDescribe = courseDescribe;
    this.detailsLayout = detailsLayout;
    this.editCount = editCount;
    this.imgHead = imgHead;
    this.imgShare = imgShare;
    this.layAllContent = layAllContent;
    this.layContent = layContent;
    this.layCourseCatalogue = layCourseCatalogue;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.layoutUserMessage = layoutUserMessage;
    this.mRefreshLayout = mRefreshLayout;
    this.nestedScroll = nestedScroll;
    this.nowPrice = nowPrice;
    this.progressFive = progressFive;
    this.progressFour = progressFour;
    this.progressOne = progressOne;
    this.progressThree = progressThree;
    this.progressTwo = progressTwo;
    this.ratingFive = ratingFive;
    this.ratingFour = ratingFour;
    this.ratingOne = ratingOne;
    this.ratingScore = ratingScore;
    this.ratingThree = ratingThree;
    this.ratingTwo = ratingTwo;
    this.rlAllComment = rlAllComment;
    this.rlComment = rlComment;
    this.rlPic = rlPic;
    this.rlRecommend = rlRecommend;
    this.tableLayout = tableLayout;
    this.tvHaveBuy = tvHaveBuy;
    this.tvName = tvName;
    this.tvNick = tvNick;
    this.tvNumMem = tvNumMem;
    this.tvPrice = tvPrice;
    this.tvTop = tvTop;
    this.videoView = videoView;
    this.wantStudy = wantStudy;
  }

  /**
   * Returns the root that bind received; callers set this view as their content or add it to a
   * container to show the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is created without layout parameters from any
   * parent and nothing is added anywhere; the caller must place getRoot itself.
   */
  @NonNull
  public static AlivcPlayerCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it
   * directly; with false, parent may be null and serves only during inflation.
   */
  @NonNull
  public static AlivcPlayerCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that LayoutInflater returns the layout's own
    // root instead of the parent; bind needs that root, and the parent argument still lets the
    // root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.alivc_player_course, parent, false);
    // Adding the view by hand after inflating keeps the layout parameters built from the parent at
    // inflation while still returning the layout root rather than the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in the same order as the fields and stops at the first one that
   * is missing, so the error names only that id even if several are absent. Each lookup's
   * unchecked generic result is cast to the declared local type on assignment. A view of a
   * different class under one of these ids therefore fails with ClassCastException at that step,
   * not with the missing-view error.
   */
  @NonNull
  public static AlivcPlayerCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    // Every path through this block either breaks out or reaches the return at its end. The code
    // after the block runs only when a break left id holding the value that just failed.
    missingId: {
      // id is reassigned just before each lookup, and only that value survives a break. For
      // example, if all lookups up to comment_et succeed and that one returns null, the break
      // leaves id equal to R.id.comment_et and the error names that resource.
      id = R.id.all_comment;
      LinearLayout allComment = ViewBindings.findChildViewById(rootView, id);
      if (allComment == null) {
        break missingId;
      }

      id = R.id.all_comment_layout;
      RelativeLayout allCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCommentLayout == null) {
        break missingId;
      }

      id = R.id.average_score;
      TextView averageScore = ViewBindings.findChildViewById(rootView, id);
      if (averageScore == null) {
        break missingId;
      }

      id = R.id.average_score_text;
      TextView averageScoreText = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreText == null) {
        break missingId;
      }

      id = R.id.avg_score;
      TextView avgScore = ViewBindings.findChildViewById(rootView, id);
      if (avgScore == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      SuperButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_publish_comment;
      SuperButton btnPublishComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishComment == null) {
        break missingId;
      }

      id = R.id.buy_course_layout;
      RelativeLayout buyCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseLayout == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.comment_bt;
      SuperButton commentBt = ViewBindings.findChildViewById(rootView, id);
      if (commentBt == null) {
        break missingId;
      }

      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      NestedScrollView commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.consult_user;
      TextView consultUser = ViewBindings.findChildViewById(rootView, id);
      if (consultUser == null) {
        break missingId;
      }

      id = R.id.course_describe;
      TextView courseDescribe = ViewBindings.findChildViewById(rootView, id);
      if (courseDescribe == null) {
        break missingId;
      }

      id = R.id.details_layout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.edit_count;
      TextView editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lay_all_content;
      MultipleStatusView layAllContent = ViewBindings.findChildViewById(rootView, id);
      if (layAllContent == null) {
        break missingId;
      }

      id = R.id.lay_content;
      MultipleStatusView layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_course_catalogue;
      MultipleStatusView layCourseCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (layCourseCatalogue == null) {
        break missingId;
      }

      id = R.id.layout_five;
      RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_four;
      RelativeLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_three;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_user_message;
      RelativeLayout layoutUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserMessage == null) {
        break missingId;
      }

      // Unlike most ids here, this one is written in camel case, and the local variable and field
      // use the same spelling.
      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.now_price;
      TextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.progress_five;
      ProgressBar progressFive = ViewBindings.findChildViewById(rootView, id);
      if (progressFive == null) {
        break missingId;
      }

      id = R.id.progress_four;
      ProgressBar progressFour = ViewBindings.findChildViewById(rootView, id);
      if (progressFour == null) {
        break missingId;
      }

      id = R.id.progress_one;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progress_three;
      ProgressBar progressThree = ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progress_two;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.rating_five;
      RatingBar ratingFive = ViewBindings.findChildViewById(rootView, id);
      if (ratingFive == null) {
        break missingId;
      }

      id = R.id.rating_four;
      RatingBar ratingFour = ViewBindings.findChildViewById(rootView, id);
      if (ratingFour == null) {
        break missingId;
      }

      id = R.id.rating_one;
      RatingBar ratingOne = ViewBindings.findChildViewById(rootView, id);
      if (ratingOne == null) {
        break missingId;
      }

      id = R.id.rating_score;
      RatingBar ratingScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingScore == null) {
        break missingId;
      }

      id = R.id.rating_three;
      RatingBar ratingThree = ViewBindings.findChildViewById(rootView, id);
      if (ratingThree == null) {
        break missingId;
      }

      id = R.id.rating_two;
      RatingBar ratingTwo = ViewBindings.findChildViewById(rootView, id);
      if (ratingTwo == null) {
        break missingId;
      }

      id = R.id.rl_all_comment;
      RecyclerView rlAllComment = ViewBindings.findChildViewById(rootView, id);
      if (rlAllComment == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RecyclerView rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RecyclerView rlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommend == null) {
        break missingId;
      }

      // The id and variable are named tableLayout, but the view is checked and stored as a
      // TabLayout; renaming one side still requires the type in the layout to match.
      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_have_buy;
      TextView tvHaveBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveBuy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_num_mem;
      TextView tvNumMem = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMem == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The lookup only checks that some view with this id exists under the root and casts it to
      // the player view class; no setup happens here.
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Last lookup; once this check passes, every field has a non-null view and control falls
      // through to the return below.
      id = R.id.want_study;
      TextView wantStudy = ViewBindings.findChildViewById(rootView, id);
      if (wantStudy == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only after all children were found, so a layout whose
      // root has another class still runs every lookup before it fails here with
      // ClassCastException. Many arguments share a type, such as the TextViews, ProgressBars and
      // RatingBars. Swapping two of them in this list would still compile but bind fields to the
      // wrong views, so this order must match the constructor's parameter order exactly.
      return new AlivcPlayerCourseBinding((RelativeLayout) rootView, allComment, allCommentLayout,
          averageScore, averageScoreText, avgScore, btnApply, btnPublishComment, buyCourseLayout,
          closeView, commentBt, commentEt, commentLayout, consultUser, courseDescribe,
          detailsLayout, editCount, imgHead, imgShare, layAllContent, layContent,
          layCourseCatalogue, layoutFive, layoutFour, layoutOne, layoutThree, layoutTwo,
          layoutUserMessage, mRefreshLayout, nestedScroll, nowPrice, progressFive, progressFour,
          progressOne, progressThree, progressTwo, ratingFive, ratingFour, ratingOne, ratingScore,
          ratingThree, ratingTwo, rlAllComment, rlComment, rlPic, rlRecommend, tableLayout,
          tvHaveBuy, tvName, tvNick, tvNumMem, tvPrice, tvTop, videoView, wantStudy);
    }
    // Resolves the failing id to its resource name so the message identifies the view by name
    // rather than by raw integer; this lookup uses the resources of the same root being bound.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended after the fixed prefix, so
    // callers that catch it get the first missing view only, never a list of all missing ones.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
