/*
 * Binds the views of the act_chat layout to typed fields. Callers either inflate the layout
 * through inflate, which ends in bind, or hand an already inflated root to bind. bind looks up
 * seven views by id in a fixed order and builds the binding only if all of them exist. The first
 * missing one aborts with an exception naming its id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ActChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSend;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RelativeLayout navigation;

  @NonNull
  public final RecyclerView rlChat;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActChatBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnSend,
      @NonNull EditText etComment, @NonNull ImageView imgRight, @NonNull ImageView left,
      @NonNull RelativeLayout navigation, @NonNull RecyclerView rlChat, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComment = etComment;
    this.imgRight = imgRight;
    this.left = left;
    this.navigation = navigation;
    this.rlChat = rlChat;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach returns the root detached, so the caller must add it to
    // a parent or set it as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view; the addView below is the only attach step.
    View root = inflater.inflate(R.layout.act_chat, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if img_right is absent, btn_send and et_comment were found and id is R.id.img_right
    // when control reaches the throw.
    missingId: {
      id = R.id.btn_send;
      SuperButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.navigation;
      RelativeLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_chat;
      RecyclerView rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActChatBinding((LinearLayout) rootView, btnSend, etComment, imgRight, left,
          navigation, rlChat, title);
    }
    // getResourceName returns the package:type/entry form, so in the img_right case the message
    // ends in id/img_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
