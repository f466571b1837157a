/*
 * Binds item_new_message_home: a LinearLayout root with a CircleImageView, a NiceImageView and
 * five TextViews. inflate builds the tree and passes the root to bind, which resolves all seven
 * children by ID in declaration order. It either returns a fully populated holder or throws a
 * NullPointerException naming the first ID it could not find. No field is reassigned after
 * construction.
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

import com.allen.library.CircleImageView;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemNewMessageHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final NiceImageView imgPic;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvShowGood;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five of the parameters are TextViews, so only the argument order in bind keeps tvNick,
   * tvShowGood, tvSign, tvTime and tvTitle from being mixed up.
   */
  private ItemNewMessageHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgHead, @NonNull NiceImageView imgPic, @NonNull TextView tvNick,
      @NonNull TextView tvShowGood, @NonNull TextView tvSign, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgPic = imgPic;
    this.tvNick = tvNick;
    this.tvShowGood = tvShowGood;
    this.tvSign = tvSign;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMessageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMessageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; addView below attaches on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_new_message_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMessageHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so the exception after the block names the ID whose
    // lookup returned null. With only tv_time missing, the message ends with that resource's name.
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_pic;
      NiceImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, or the cast fails with
      // ClassCastException.
      return new ItemNewMessageHomeBinding((LinearLayout) rootView, imgHead, imgPic, tvNick,
          tvShowGood, tvSign, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
