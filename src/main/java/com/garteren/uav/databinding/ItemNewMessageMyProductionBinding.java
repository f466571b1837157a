/*
 * Binds item_new_message_my_production: a LinearLayout root containing a NiceImageView, a nested
 * LinearLayout and seven TextViews. The inflate overloads produce the view tree and forward its
 * root to bind, which resolves all nine children by ID in a fixed order. Only when every one is
 * found does the private constructor store them, so an instance never has a missing reference. A
 * lookup that returns null ends the search early and raises a NullPointerException naming that ID.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemNewMessageMyProductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView imgPic;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvGiveLike;

  @NonNull
  public final TextView tvShowGood;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  /**
   * Seven parameters are TextViews, so correctness depends on bind passing them in this same
   * order; the compiler cannot catch a swap.
   */
  private ItemNewMessageMyProductionBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView imgPic, @NonNull LinearLayout layInfo, @NonNull TextView tvComment,
      @NonNull TextView tvEarnings, @NonNull TextView tvGiveLike, @NonNull TextView tvShowGood,
      @NonNull TextView tvSign, @NonNull TextView tvTitle, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.layInfo = layInfo;
    this.tvComment = tvComment;
    this.tvEarnings = tvEarnings;
    this.tvGiveLike = tvGiveLike;
    this.tvShowGood = tvShowGood;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMessageMyProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMessageMyProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. When attachToParent is true, the addView below does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_new_message_my_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMessageMyProductionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, and breaking out leaves it pointing at the failed
    // one. Because lookups stop at the first null, if lay_info and tv_view are both absent only
    // lay_info is reported.
    missingId: {
      id = R.id.img_pic;
      NiceImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_earnings;
      TextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = R.id.tv_give_like;
      TextView tvGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveLike == null) {
        break missingId;
      }

      id = R.id.tv_show_good;
      TextView tvShowGood = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGood == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemNewMessageMyProductionBinding((LinearLayout) rootView, imgPic, layInfo,
          tvComment, tvEarnings, tvGiveLike, tvShowGood, tvSign, tvTitle, tvView);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
