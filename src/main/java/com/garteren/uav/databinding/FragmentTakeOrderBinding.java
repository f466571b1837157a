/*
 * Holds typed references to the views of the fragment_take_order layout so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and constructs
 * the binding only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the id that failed. The root must be a RelativeLayout, since bind casts it to that type, and
 * getRoot hands back that same root object.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.AmountRoundView;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;

/**
 * Final and built only through the private constructor, so an instance exists only after all 26
 * lookups in bind have returned a view.
 */
public final class FragmentTakeOrderBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot; it is the same object bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnCommit;

  @NonNull
  public final ImageView imgAli;

  @NonNull
  public final NiceImageView imgChat;

  @NonNull
  public final NiceImageView imgGood;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final RelativeLayout layAddress;

  @NonNull
  public final LinearLayout layAli;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layWechat;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final AmountRoundView myAmount;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final SuperTextView tvFee;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPacName;

  @NonNull
  public final TextView tvPriceBottom;

  @NonNull
  public final TextView tvPriceTop;

  @NonNull
  public final SuperTextView tvTicket;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private so that bind is the only way to create a binding; it stores the views as given and
   * does no checks of its own, relying on bind having rejected every null lookup.
   */
  private FragmentTakeOrderBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton btnCommit,
      @NonNull ImageView imgAli, @NonNull NiceImageView imgChat, @NonNull NiceImageView imgGood,
      @NonNull ImageView imgMore, @NonNull ImageView imgOrder, @NonNull RelativeLayout layAddress,
      @NonNull LinearLayout layAli, @NonNull LinearLayout layBottom, @NonNull LinearLayout layWechat,
      @NonNull View line, @NonNull View line1, @NonNull AmountRoundView myAmount,
      @NonNull NavigationNoMargin navigation, @NonNull TextView tvAddress, @NonNull TextView tvAli,
      @NonNull TextView tvCity, @NonNull SuperTextView tvFee, @NonNull TextView tvGoodName,
      @NonNull TextView tvName, @NonNull TextView tvPacName, @NonNull TextView tvPriceBottom,
      @NonNull TextView tvPriceTop, @NonNull SuperTextView tvTicket, @NonNull TextView tvType,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.imgAli = imgAli;
    this.imgChat = imgChat;
    this.imgGood = imgGood;
    this.imgMore = imgMore;
    this.imgOrder = imgOrder;
    this.layAddress = layAddress;
    this.layAli = layAli;
    this.layBottom = layBottom;
    this.layWechat = layWechat;
    this.line = line;
    this.line1 = line1;
    this.myAmount = myAmount;
    this.navigation = navigation;
    this.tvAddress = tvAddress;
    this.tvAli = tvAli;
    this.tvCity = tvCity;
    this.tvFee = tvFee;
    this.tvGoodName = tvGoodName;
    this.tvName = tvName;
    this.tvPacName = tvPacName;
    this.tvPriceBottom = tvPriceBottom;
    this.tvPriceTop = tvPriceTop;
    this.tvTicket = tvTicket;
    this.tvType = tvType;
    this.tvWechat = tvWechat;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and the
   * returned root is not attached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it directly.
   */
  @NonNull
  public static FragmentTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when parent is given: parent then only supplies layout
    // params, and inflate keeps returning the layout's own root for bind instead of the parent.
    View root = inflater.inflate(R.layout.fragment_take_order, parent, false);
    if (attachToParent) {
      // The root is attached before bind checks its children, so if a required view is missing
      // bind throws while the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as its root is a RelativeLayout containing
   * every id below; a root of another type fails with ClassCastException only after all lookups
   * succeed.
   */
  @NonNull
  public static FragmentTakeOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in this order, so when several views are missing only the first one in this
    // sequence is named in the exception.
    missingId: {
      id = R.id.btn_commit;
      // The generic return type is inferred from the local variable, so a view with this id but of
      // another class fails with ClassCastException at this assignment rather than being reported
      // as missing.
      SuperButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.img_ali;
      ImageView imgAli = ViewBindings.findChildViewById(rootView, id);
      if (imgAli == null) {
        break missingId;
      }

      id = R.id.img_chat;
      NiceImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_good;
      NiceImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_order;
      ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.lay_address;
      RelativeLayout layAddress = ViewBindings.findChildViewById(rootView, id);
      if (layAddress == null) {
        break missingId;
      }

      id = R.id.lay_ali;
      LinearLayout layAli = ViewBindings.findChildViewById(rootView, id);
      if (layAli == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_wechat;
      LinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.myAmount;
      AmountRoundView myAmount = ViewBindings.findChildViewById(rootView, id);
      if (myAmount == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      TextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pac_name;
      TextView tvPacName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacName == null) {
        break missingId;
      }

      id = R.id.tv_price_bottom;
      TextView tvPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_top;
      TextView tvPriceTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTop == null) {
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

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentTakeOrderBinding((RelativeLayout) rootView, btnCommit, imgAli, imgChat,
          imgGood, imgMore, imgOrder, layAddress, layAli, layBottom, layWechat, line, line1,
          myAmount, navigation, tvAddress, tvAli, tvCity, tvFee, tvGoodName, tvName, tvPacName,
          tvPriceBottom, tvPriceTop, tvTicket, tvType, tvWechat);
    }
    // id still holds the value set just before the lookup that failed, and getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this exception from bind and from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
