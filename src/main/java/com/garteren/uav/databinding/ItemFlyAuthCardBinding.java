/*
 * Gives typed access to the item_fly_auth_card layout, whose root is a CardView holding eleven
 * required children: a background ImageView, a com.allen.library CircleImageView, two
 * RelativeLayouts under lay_have and lay_no, and seven TextViews. inflate creates the tree from
 * the layout resource and always finishes in bind, and bind can also be called on a root inflated
 * elsewhere. Every child is required, so a layout lacking any one of them makes bind throw instead
 * of returning a holder.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;

public final class ItemFlyAuthCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final CircleImageView imgHead;

  /**
   * bind requires both layHave and layNo, so the layout must contain both IDs at once.
   */
  @NonNull
  public final RelativeLayout layHave;

  @NonNull
  public final RelativeLayout layNo;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvGoAuth;

  @NonNull
  public final TextView tvHaveTitle;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNoTitle;

  @NonNull
  public final TextView tvNum;

  private ItemFlyAuthCardBinding(@NonNull CardView rootView, @NonNull ImageView imgBg,
      @NonNull CircleImageView imgHead, @NonNull RelativeLayout layHave,
      @NonNull RelativeLayout layNo, @NonNull TextView tvExam, @NonNull TextView tvGoAuth,
      @NonNull TextView tvHaveTitle, @NonNull TextView tvLook, @NonNull TextView tvNick,
      @NonNull TextView tvNoTitle, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.layHave = layHave;
    this.layNo = layNo;
    this.tvExam = tvExam;
    this.tvGoAuth = tvGoAuth;
    this.tvHaveTitle = tvHaveTitle;
    this.tvLook = tvLook;
    this.tvNick = tvNick;
    this.tvNoTitle = tvNoTitle;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root typed as CardView so callers can use card methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemFlyAuthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyAuthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the CardView root; attaching is handled separately
    // by addView.
    View root = inflater.inflate(R.layout.item_fly_auth_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyAuthCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eleven lookups run in field order from img_bg to tv_num, each resetting id first. If the
      // first seven succeed and tv_look returns null, the exception reads "Missing required view
      // with ID:" followed by the resource name of tv_look.
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lay_have;
      RelativeLayout layHave = ViewBindings.findChildViewById(rootView, id);
      if (layHave == null) {
        break missingId;
      }

      id = R.id.lay_no;
      RelativeLayout layNo = ViewBindings.findChildViewById(rootView, id);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.tv_exam;
      TextView tvExam = ViewBindings.findChildViewById(rootView, id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAuth == null) {
        break missingId;
      }

      id = R.id.tv_have_title;
      TextView tvHaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveTitle == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_no_title;
      TextView tvNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The CardView cast is the last check: a root of any other class throws ClassCastException
      // here, after all eleven lookups have passed.
      return new ItemFlyAuthCardBinding((CardView) rootView, imgBg, imgHead, layHave, layNo, tvExam,
          tvGoAuth, tvHaveTitle, tvLook, tvNick, tvNoTitle, tvNum);
    }
    // getResourceName needs the ID to exist in the app's resources. Every id it sees here is one
    // of the R.id constants set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
