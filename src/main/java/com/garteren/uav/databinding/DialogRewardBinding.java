/*
 * Gives typed access to the views of the dialog_reward layout: two ImageViews, two LinearLayouts,
 * a RecyclerView and a TextView under a LinearLayout root. Callers get an instance from either
 * inflate overload or from bind on a root that is already inflated. Both inflate overloads end in
 * bind, which fills every field or throws. The fields never change after construction, so a
 * binding stays tied to the one view tree it was made from.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAli;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final LinearLayout layAli;

  @NonNull
  public final LinearLayout layWechat;

  @NonNull
  public final RecyclerView rlReward;

  @NonNull
  public final TextView tvCommit;

  private DialogRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAli,
      @NonNull ImageView imgWechat, @NonNull LinearLayout layAli, @NonNull LinearLayout layWechat,
      @NonNull RecyclerView rlReward, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.imgAli = imgAli;
    this.imgWechat = imgWechat;
    this.layAli = layAli;
    this.layWechat = layWechat;
    this.rlReward = rlReward;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; false keeps the returned View equal to
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Each step sets id before searching, so after a break id names the missing view. For
      // example, it names lay_ali when img_ali and img_wechat were found but lay_ali was not.
      id = R.id.img_ali;
      ImageView imgAli = ViewBindings.findChildViewById(rootView, id);
      if (imgAli == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.lay_ali;
      LinearLayout layAli = ViewBindings.findChildViewById(rootView, id);
      if (layAli == null) {
        break missingId;
      }

      id = R.id.lay_wechat;
      LinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RecyclerView rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null; the root must be a LinearLayout
      // for the cast to succeed.
      return new DialogRewardBinding((LinearLayout) rootView, imgAli, imgWechat, layAli, layWechat,
          rlReward, tvCommit);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
