/*
 * Binds the dialog_pic_comment layout: its LinearLayout root plus six children, among them an
 * EditText, a SuperButton, a RecyclerView and a MultipleStatusView. inflate creates the views from
 * the layout resource and hands the root to bind, which fetches the children by ID in field order
 * and stores them in final public fields. A missing child ends bind with a NullPointerException
 * naming that ID, so a partly filled binding is never returned.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class DialogPicCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCommentCount;

  @NonNull
  public final ImageView clearDialog;

  @NonNull
  public final SuperButton commentBt;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final MultipleStatusView layContent;

  @NonNull
  public final RecyclerView rlComment;

  private DialogPicCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView allCommentCount,
      @NonNull ImageView clearDialog, @NonNull SuperButton commentBt, @NonNull EditText commentEt,
      @NonNull MultipleStatusView layContent, @NonNull RecyclerView rlComment) {
    this.rootView = rootView;
    this.allCommentCount = allCommentCount;
    this.clearDialog = clearDialog;
    this.commentBt = commentBt;
    this.commentEt = commentEt;
    this.layContent = layContent;
    this.rlComment = rlComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no container layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. The root is added below only when asked, and
    // asking with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.all_comment_count;
      TextView allCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (allCommentCount == null) {
        break missingId;
      }

      id = R.id.clear_dialog;
      ImageView clearDialog = ViewBindings.findChildViewById(rootView, id);
      if (clearDialog == null) {
        break missingId;
      }

      id = R.id.comment_bt;
      // The assignment fixes the generic return type, so a view with ID comment_bt that is not a
      // SuperButton throws ClassCastException here.
      SuperButton commentBt = ViewBindings.findChildViewById(rootView, id);
      if (commentBt == null) {
        break missingId;
      }

      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.lay_content;
      MultipleStatusView layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RecyclerView rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; the cast throws ClassCastException
      // otherwise.
      return new DialogPicCommentBinding((LinearLayout) rootView, allCommentCount, clearDialog,
          commentBt, commentEt, layContent, rlComment);
    }
    // Reached only through a break. getResourceName turns the stored int ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
