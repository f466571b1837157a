/*
 * Wraps an order-bottom layout so callers reach its fifteen child views through typed final fields
 * instead of repeated id lookups. Either inflate overload builds the tree from
 * R.layout.layout_order_bottom and hands its root to bind. bind finds each child by id in a fixed
 * order and stops at the first one that is absent. When all are present, it passes them with the
 * root to the private constructor. The binding keeps only these references and no other state.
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

import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class LayoutOrderBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView imgGood;

  @NonNull
  public final LinearLayout layTrans;

  @NonNull
  public final View line;

  @NonNull
  public final SuperTextView tvChangeTime;

  @NonNull
  public final SuperTextView tvFee;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvNumGood;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoCopy;

  @NonNull
  public final TextView tvPacName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTansCopy;

  @NonNull
  public final TextView tvTansNo;

  @NonNull
  public final SuperTextView tvTicket;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found beneath the root.
   */
  private LayoutOrderBottomBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView imgGood,
      @NonNull LinearLayout layTrans, @NonNull View line, @NonNull SuperTextView tvChangeTime,
      @NonNull SuperTextView tvFee, @NonNull TextView tvGoodName, @NonNull TextView tvNumGood,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoCopy, @NonNull TextView tvPacName,
      @NonNull TextView tvPrice, @NonNull TextView tvTansCopy, @NonNull TextView tvTansNo,
      @NonNull SuperTextView tvTicket, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgGood = imgGood;
    this.layTrans = layTrans;
    this.line = line;
    this.tvChangeTime = tvChangeTime;
    this.tvFee = tvFee;
    this.tvGoodName = tvGoodName;
    this.tvNumGood = tvNumGood;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoCopy = tvOrderNoCopy;
    this.tvPacName = tvPacName;
    this.tvPrice = tvPrice;
    this.tvTansCopy = tvTansCopy;
    this.tvTansNo = tvTansNo;
    this.tvTicket = tvTicket;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a container, and
    // the caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the new root rather than the parent;
    // the parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_order_bottom, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderBottomBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // id is assigned before each search, so on a break it still names the view that failed.
    // Because the lookups run in this fixed order, only the first absent view is reported, even
    // when several are missing.
    missingId: {
      id = R.id.img_good;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no view with that id is found.
      NiceImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.lay_trans;
      LinearLayout layTrans = ViewBindings.findChildViewById(rootView, id);
      if (layTrans == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      SuperTextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      SuperTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_num_good;
      TextView tvNumGood = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGood == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_copy;
      TextView tvOrderNoCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoCopy == null) {
        break missingId;
      }

      id = R.id.tv_pac_name;
      TextView tvPacName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tans_copy;
      TextView tvTansCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTansCopy == null) {
        break missingId;
      }

      id = R.id.tv_tans_no;
      TextView tvTansNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTansNo == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      SuperTextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new LayoutOrderBottomBinding((LinearLayout) rootView, imgGood, layTrans, line,
          tvChangeTime, tvFee, tvGoodName, tvNumGood, tvOrderNo, tvOrderNoCopy, tvPacName, tvPrice,
          tvTansCopy, tvTansNo, tvTicket, tvType);
    }
    // Example: if the layout lacks tv_fee, the first five lookups pass, id is left at R.id.tv_fee,
    // and the message ends with that resource's name, id/tv_fee.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException even though nothing was dereferenced; callers catching a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
