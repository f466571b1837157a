/*
 * Binds the fragment_score_good_order_detail layout, a LinearLayout root, into a holder of typed
 * view references, one of which is itself a binding for an included sub-layout. inflate creates
 * the tree and calls bind. bind searches thirteen child IDs in a fixed order, wraps the
 * lay_address view with LayoutOrderTopBinding.bind, and throws a NullPointerException naming the
 * first ID not found. The included layout's own views have no fields in this class and are reached
 * only through layAddress.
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

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentScoreGoodOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAccept;

  @NonNull
  public final NiceImageView imgGood;

  /**
   * Holds the LayoutOrderTopBinding that bind builds from the lay_address view, not the raw view.
   */
  @NonNull
  public final LayoutOrderTopBinding layAddress;

  /**
   * Typed as plain View, so any view class under R.id.line satisfies the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final SuperTextView tvCost;

  @NonNull
  public final SuperTextView tvFee;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvNumGood;

  @NonNull
  public final TextView tvPacName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final SuperTextView tvRemain;

  @NonNull
  public final TextView tvType;

  /**
   * Argument order in bind's final call must match this list. Several adjacent parameters share
   * TextView or SuperTextView types, so a swap would compile yet bind the wrong views.
   */
  private FragmentScoreGoodOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnAccept, @NonNull NiceImageView imgGood,
      @NonNull LayoutOrderTopBinding layAddress, @NonNull View line,
      @NonNull NavigationNoMargin navigation, @NonNull SuperTextView tvCost,
      @NonNull SuperTextView tvFee, @NonNull TextView tvGoodName, @NonNull TextView tvNumGood,
      @NonNull TextView tvPacName, @NonNull TextView tvPrice, @NonNull SuperTextView tvRemain,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.imgGood = imgGood;
    this.layAddress = layAddress;
    this.line = line;
    this.navigation = navigation;
    this.tvCost = tvCost;
    this.tvFee = tvFee;
    this.tvGoodName = tvGoodName;
    this.tvNumGood = tvNumGood;
    this.tvPacName = tvPacName;
    this.tvPrice = tvPrice;
    this.tvRemain = tvRemain;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreGoodOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreGoodOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent only supplies layout params, and addView below needs
    // it non-null when attaching is requested.
    View root = inflater.inflate(R.layout.fragment_score_good_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreGoodOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break leaves the failing ID in it. For example,
    // if tv_fee is missing, the lookups from btn_accept through tv_cost have succeeded,
    // tv_good_name onward are skipped, and the message names tv_fee.
    missingId: {
      id = R.id.btn_accept;
      SuperButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.img_good;
      NiceImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.lay_address;
      // Found as a plain View and then handed to LayoutOrderTopBinding.bind; the result of that
      // call, not this view, is stored in the holder.
      View layAddress = ViewBindings.findChildViewById(rootView, id);
      if (layAddress == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested binding is built before line and the later
      // IDs are searched; if a later lookup then fails, this binding is discarded with the
      // exception.
      LayoutOrderTopBinding binding_layAddress = LayoutOrderTopBinding.bind(layAddress);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      SuperTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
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

      id = R.id.tv_remain;
      SuperTextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentScoreGoodOrderDetailBinding((LinearLayout) rootView, btnAccept, imgGood,
          binding_layAddress, line, navigation, tvCost, tvFee, tvGoodName, tvNumGood, tvPacName,
          tvPrice, tvRemain, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
