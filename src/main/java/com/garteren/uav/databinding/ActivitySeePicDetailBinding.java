/*
 * Turns the activity_see_pic_detail layout into one object that holds typed references to 22 child
 * views. These include a gallery view pager, paired count and label texts for like, comment,
 * collect and download, a share text, a marquee text, user avatar, follow and nickname views, and
 * top and bottom layouts. Both inflate methods feed bind. bind searches the ids in field order and
 * calls the private constructor only after all 22 are found. The first missing one stops the
 * search and is named in a NullPointerException. The root is a RelativeLayout reachable through
 * getRoot.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;
import com.garteren.uav.widget.MarqueeTextView;
import com.garteren.uav.widget.picdetail.GalleryViewPager;

/**
 * Every view field is public and final, so the references are fixed once bind returns. Callers
 * read them directly rather than through getters.
 */
public final class ActivitySeePicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView clearBlack;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView downloadCount;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final GalleryViewPager galleryViewPager;

  @NonNull
  public final ImageView isShop;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView likeText;

  /**
   * Typed as plain View, so any view class placed under line_view satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView moveIcon;

  @NonNull
  public final TextView nextGroupText;

  @NonNull
  public final TextView picCount;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final MarqueeTextView tvMarqueeOne;

  @NonNull
  public final CircleImageView userAvuat;

  @NonNull
  public final TextView userFollow;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final RelativeLayout userTopLayout;

  /**
   * Takes the root plus the 22 views in the order bind passes them. Thirteen of the parameters are
   * TextView, so swapping two of them in the call would still compile but wire the wrong views to
   * the fields.
   */
  private ActivitySeePicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView clearBlack,
      @NonNull TextView collectCount, @NonNull TextView collectText, @NonNull TextView commentCount,
      @NonNull TextView commentText, @NonNull TextView downloadCount,
      @NonNull TextView downloadText, @NonNull GalleryViewPager galleryViewPager,
      @NonNull ImageView isShop, @NonNull TextView likeCount, @NonNull TextView likeText,
      @NonNull View lineView, @NonNull ImageView moveIcon, @NonNull TextView nextGroupText,
      @NonNull TextView picCount, @NonNull TextView shareText,
      @NonNull MarqueeTextView tvMarqueeOne, @NonNull CircleImageView userAvuat,
      @NonNull TextView userFollow, @NonNull TextView userNickName,
      @NonNull RelativeLayout userTopLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clearBlack = clearBlack;
    this.collectCount = collectCount;
    this.collectText = collectText;
    this.commentCount = commentCount;
    this.commentText = commentText;
    this.downloadCount = downloadCount;
    this.downloadText = downloadText;
    this.galleryViewPager = galleryViewPager;
    this.isShop = isShop;
    this.likeCount = likeCount;
    this.likeText = likeText;
    this.lineView = lineView;
    this.moveIcon = moveIcon;
    this.nextGroupText = nextGroupText;
    this.picCount = picCount;
    this.shareText = shareText;
    this.tvMarqueeOne = tvMarqueeOne;
    this.userAvuat = userAvuat;
    this.userFollow = userFollow;
    this.userNickName = userNickName;
    this.userTopLayout = userTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeePicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeePicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the inflater never attaches the
    // root here.
    View root = inflater.inflate(R.layout.activity_see_pic_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent. The root is
      // added before binding, so it remains in the parent even if bind later throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeePicDetailBinding bind(@NonNull View rootView) {
    int id;
    // All 22 lookups share this labeled block. Each writes id before searching, so a break leaves
    // id on the first absent view. For example, if collect_count is found but collect_text is not,
    // the message names collect_text and none of the later ids are looked up.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById looks only among the descendants of rootView. The result is cast to the
      // variable's type, so a view of the wrong class under this id throws a ClassCastException
      // instead of taking the missing-id path.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clear_black;
      ImageView clearBlack = ViewBindings.findChildViewById(rootView, id);
      if (clearBlack == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.collect_text;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.download_count;
      TextView downloadCount = ViewBindings.findChildViewById(rootView, id);
      if (downloadCount == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.gallery_view_pager;
      // GalleryViewPager and the other custom classes below are checked the same way as framework
      // views. Their declared types must match the classes used in the layout.
      GalleryViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.is_shop;
      ImageView isShop = ViewBindings.findChildViewById(rootView, id);
      if (isShop == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.move_icon;
      ImageView moveIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveIcon == null) {
        break missingId;
      }

      id = R.id.next_group_text;
      TextView nextGroupText = ViewBindings.findChildViewById(rootView, id);
      if (nextGroupText == null) {
        break missingId;
      }

      id = R.id.pic_count;
      TextView picCount = ViewBindings.findChildViewById(rootView, id);
      if (picCount == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tvMarqueeOne;
      MarqueeTextView tvMarqueeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeOne == null) {
        break missingId;
      }

      id = R.id.user_avuat;
      // CircleImageView comes from an external library. The layout must use that same class under
      // user_avuat or the assignment fails with a ClassCastException.
      CircleImageView userAvuat = ViewBindings.findChildViewById(rootView, id);
      if (userAvuat == null) {
        break missingId;
      }

      id = R.id.user_follow;
      TextView userFollow = ViewBindings.findChildViewById(rootView, id);
      if (userFollow == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.user_top_layout;
      RelativeLayout userTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTopLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // RelativeLayout, and the arguments must follow the constructor's parameter order.
      return new ActivitySeePicDetailBinding((RelativeLayout) rootView, bottomLayout, clearBlack,
          collectCount, collectText, commentCount, commentText, downloadCount, downloadText,
          galleryViewPager, isShop, likeCount, likeText, lineView, moveIcon, nextGroupText, picCount,
          shareText, tvMarqueeOne, userAvuat, userFollow, userNickName, userTopLayout);
    }
    // Only a break reaches here. The saved id is resolved to its resource name, so the exception
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
