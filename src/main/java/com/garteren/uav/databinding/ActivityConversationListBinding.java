/*
 * Binds the eleven views of the activity_conversation_list layout to final fields; among them are
 * a RecyclerView, two RoundMessageView views and a NavigationNoMargin. inflate turns the layout
 * into a tree and passes its root to bind. bind resolves the views by ID in a fixed order and
 * builds the object only when all eleven are present; otherwise it throws with the first absent
 * ID. Nothing changes after construction, and getRoot returns the top LinearLayout.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;

public final class ActivityConversationListBinding implements ViewBinding {
  /**
   * Top of the tree; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnState;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layNotice;

  @NonNull
  public final LinearLayout layPush;

  @NonNull
  public final LinearLayout layRemind;

  @NonNull
  public final NavigationNoMargin navigation;

  /**
   * bind only finds this list and sets no adapter or layout manager on it; those are left to
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rlMsg;

  /**
   * roundMsgNotice and roundMsgRemind share a type but come from separate IDs, so each refers to
   * its own view.
   */
  @NonNull
  public final RoundMessageView roundMsgNotice;

  @NonNull
  public final RoundMessageView roundMsgRemind;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPing;

  private ActivityConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnState, @NonNull FrameLayout container,
      @NonNull LinearLayout layNotice, @NonNull LinearLayout layPush,
      @NonNull LinearLayout layRemind, @NonNull NavigationNoMargin navigation,
      @NonNull RecyclerView rlMsg, @NonNull RoundMessageView roundMsgNotice,
      @NonNull RoundMessageView roundMsgRemind, @NonNull TextView tvInfo,
      @NonNull TextView tvPing) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.container = container;
    this.layNotice = layNotice;
    this.layPush = layPush;
    this.layRemind = layRemind;
    this.navigation = navigation;
    this.rlMsg = rlMsg;
    this.roundMsgNotice = roundMsgNotice;
    this.roundMsgRemind = roundMsgRemind;
    this.tvInfo = tvInfo;
    this.tvPing = tvPing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below attaches only on request, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationListBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path can name it.
    int id;
    missingId: {
      id = R.id.btn_state;
      SuperButton btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      // The container ID is also used by another layout; the search covers only views beneath
      // rootView, so it resolves within this tree.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_notice;
      LinearLayout layNotice = ViewBindings.findChildViewById(rootView, id);
      if (layNotice == null) {
        break missingId;
      }

      id = R.id.lay_push;
      LinearLayout layPush = ViewBindings.findChildViewById(rootView, id);
      if (layPush == null) {
        break missingId;
      }

      id = R.id.lay_remind;
      LinearLayout layRemind = ViewBindings.findChildViewById(rootView, id);
      if (layRemind == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RecyclerView rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.round_msg_notice;
      RoundMessageView roundMsgNotice = ViewBindings.findChildViewById(rootView, id);
      if (roundMsgNotice == null) {
        break missingId;
      }

      id = R.id.round_msg_remind;
      RoundMessageView roundMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (roundMsgRemind == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast demands a LinearLayout root.
      return new ActivityConversationListBinding((LinearLayout) rootView, btnState, container,
          layNotice, layPush, layRemind, navigation, rlMsg, roundMsgNotice, roundMsgRemind, tvInfo,
          tvPing);
    }
    // The failure is raised as a NullPointerException, so callers catching that type see a missing
    // view the same way as a null reference; for example, an absent tv_ping gives a message ending
    // in :id/tv_ping.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
