/*
 * Binds the header_need layout: a LinearLayout root with a SuperButton, two LinearLayout
 * containers, two TextViews and a CircleImageView. inflate creates the tree and hands its root to
 * bind, which resolves the six children in a fixed order and either returns a binding with every
 * field set or throws a NullPointerException naming the first absent ID. The binding only keeps
 * references; it sets no text, listeners or visibility itself.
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

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class HeaderNeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnMyNeed;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final LinearLayout layType;

  @NonNull
  public final TextView tvCity;

  /**
   * Typed as CircleImageView while tvCity and tvType are TextViews, so TextView methods are not
   * available on this field.
   */
  @NonNull
  public final CircleImageView tvMsg;

  @NonNull
  public final TextView tvType;

  private HeaderNeedBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnMyNeed,
      @NonNull LinearLayout layCity, @NonNull LinearLayout layType, @NonNull TextView tvCity,
      @NonNull CircleImageView tvMsg, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnMyNeed = btnMyNeed;
    this.layCity = layCity;
    this.layType = layType;
    this.tvCity = tvCity;
    this.tvMsg = tvMsg;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNeedBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID for the error message.
    int id;
    missingId: {
      // Checks run btn_my_need, lay_city, lay_type, tv_city, tv_msg, tv_type; a layout lacking
      // only tv_type passes five lookups and then breaks with id equal to R.id.tv_type, so the
      // exception names tv_type.
      id = R.id.btn_my_need;
      SuperButton btnMyNeed = ViewBindings.findChildViewById(rootView, id);
      if (btnMyNeed == null) {
        break missingId;
      }

      id = R.id.lay_city;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.lay_type;
      LinearLayout layType = ViewBindings.findChildViewById(rootView, id);
      if (layType == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      CircleImageView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Each child view of the layout needs a field, a constructor parameter and a lookup above;
      // the arguments here must follow the constructor's parameter order.
      return new HeaderNeedBinding((LinearLayout) rootView, btnMyNeed, layCity, layType, tvCity,
          tvMsg, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
