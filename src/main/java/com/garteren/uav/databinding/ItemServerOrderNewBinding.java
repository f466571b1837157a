/*
 * Holds typed references to an order row inflated from item_server_order_new: a RelativeLayout
 * root with one NiceImageView, one SuperButton and ten TextViews. Callers get an instance either
 * by inflating, which creates the row and delegates to bind, or by calling bind on a row that is
 * already inflated. bind checks the twelve child IDs in sequence and throws on the first one that
 * is absent, so a returned instance has every field set.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemServerOrderNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * NiceImageView is a project widget; the layout's img_head view must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NiceImageView imgHead;

  @NonNull
  public final TextView tvBuyer;

  /**
   * This field is typed as SuperButton rather than TextView, so whatever view carries tv_copy in
   * the layout has to be that class.
   */
  @NonNull
  public final SuperButton tvCopy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemServerOrderNewBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView imgHead, @NonNull TextView tvBuyer, @NonNull SuperButton tvCopy,
      @NonNull TextView tvInfo, @NonNull TextView tvInvoice, @NonNull TextView tvLeft,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderType, @NonNull TextView tvPrice,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvBuyer = tvBuyer;
    this.tvCopy = tvCopy;
    this.tvInfo = tvInfo;
    this.tvInvoice = tvInvoice;
    this.tvLeft = tvLeft;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderType = tvOrderType;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so this call returns only the inflated row, while
    // parent still shapes the row's layout params.
    View root = inflater.inflate(R.layout.item_server_order_new, parent, false);
    if (attachToParent) {
      // This dereferences parent, so passing attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerOrderNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID about to be searched into id, so breaking out of the block carries
    // the failing ID to the error path.
    missingId: {
      id = R.id.img_head;
      NiceImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_buyer;
      TextView tvBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyer == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      SuperButton tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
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

      // Control reaches this line only after all twelve lookups succeed, and the root cast
      // requires a RelativeLayout.
      return new ItemServerOrderNewBinding((RelativeLayout) rootView, imgHead, tvBuyer, tvCopy,
          tvInfo, tvInvoice, tvLeft, tvOrderNum, tvOrderType, tvPrice, tvState, tvTime, tvTitle);
    }
    // For example, with img_head present but tv_buyer absent, the second lookup breaks out while
    // id is R.id.tv_buyer. That resource name ends the message, and the remaining ten IDs are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
