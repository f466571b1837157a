/*
 * Binds the dialog_share_date layout, which must hold one LinearLayout and eight TextViews with
 * the ids looked up in bind, under a LinearLayout root. Both inflate overloads funnel into bind,
 * so a single code path fills all nine fields, and a missing id shows up the same way however the
 * binding was made. bind checks the ids one at a time and stops at the first null, naming it in a
 * NullPointerException, so views are never partly bound. The fields are final and public, and
 * callers read them directly.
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

public final class DialogShareDateBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layChat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQzone;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvWechat;

  private DialogShareDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layChat,
      @NonNull TextView tvCancel, @NonNull TextView tvFriend, @NonNull TextView tvLink,
      @NonNull TextView tvQq, @NonNull TextView tvQzone, @NonNull TextView tvReport,
      @NonNull TextView tvSina, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.layChat = layChat;
    this.tvCancel = tvCancel;
    this.tvFriend = tvFriend;
    this.tvLink = tvLink;
    this.tvQq = tvQq;
    this.tvQzone = tvQzone;
    this.tvReport = tvReport;
    this.tvSina = tvSina;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout params; the caller decides where to add
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching here would make inflate return the parent and
    // break the bind call below.
    View root = inflater.inflate(R.layout.dialog_share_date, parent, false);
    // A true flag with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The lookup order here fixes which id the exception reports when several are missing.
      id = R.id.lay_chat;
      LinearLayout layChat = ViewBindings.findChildViewById(rootView, id);
      if (layChat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qzone;
      TextView tvQzone = ViewBindings.findChildViewById(rootView, id);
      if (tvQzone == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_sina;
      TextView tvSina = ViewBindings.findChildViewById(rootView, id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view; the cast requires a LinearLayout
      // root.
      return new DialogShareDateBinding((LinearLayout) rootView, layChat, tvCancel, tvFriend, tvLink,
          tvQq, tvQzone, tvReport, tvSina, tvWechat);
    }
    // getResourceName gives the package-qualified name of the id. For example, the name ends in
    // id/tv_qq if the first four views were found and tv_qq was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
