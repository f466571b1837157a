/*
 * Gives typed access to the views of the item_need_mine layout: a root LinearLayout plus a nested
 * LinearLayout, a RecyclerView, a RoundMessageView and a TextView. Either inflate overload creates
 * the view tree and hands its root to bind. bind looks up each required child by ID and only then
 * builds the holder; callers may also call bind directly on a root they inflated themselves.
 * Fields are final and set once in the private constructor, so a holder always refers to one
 * inflated tree.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;

public final class ItemNeedMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final RoundMessageView tvMsg;

  @NonNull
  public final TextView tvNumApply;

  private ItemNeedMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layBottom,
      @NonNull RecyclerView rlPic, @NonNull RoundMessageView tvMsg,
      @NonNull TextView tvNumApply) {
    this.rootView = rootView;
    this.layBottom = layBottom;
    this.rlPic = rlPic;
    this.tvMsg = tvMsg;
    this.tvNumApply = tvNumApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNeedMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNeedMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView below does it
    // instead, while a non-null parent still supplies layout params. An attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_need_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNeedMineBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID currently being looked up, so when any lookup breaks out of this block the
    // code after it can name exactly that ID. The first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      RoundMessageView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_num_apply;
      TextView tvNumApply = ViewBindings.findChildViewById(rootView, id);
      if (tvNumApply == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemNeedMineBinding((LinearLayout) rootView, layBottom, rlPic, tvMsg,
          tvNumApply);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
