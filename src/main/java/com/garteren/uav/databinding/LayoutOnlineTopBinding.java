/*
 * Binds six children, two SuperButtons and four text views, that are inflated directly into a
 * caller-supplied parent. There is no separate root view: inflate adds the layout's views to the
 * parent and then binds the parent itself, so getRoot returns that parent. bind requires all six
 * ids to be found below the view it is given and throws on the first one missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class LayoutOnlineTopBinding implements ViewBinding {
  /**
   * This holds the parent passed to inflate, or whatever view was passed to bind, so its type is
   * only known to be View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SuperButton btnType;

  @NonNull
  public final SuperButton btnVertify;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView is stored as given, with no cast, so any View type is accepted as root.
   */
  private LayoutOnlineTopBinding(@NonNull View rootView, @NonNull SuperButton btnType,
      @NonNull SuperButton btnVertify, @NonNull TextView tvContent, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnType = btnType;
    this.btnVertify = btnVertify;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views have nowhere to go except
   * into a parent.
   */
  @NonNull
  public static LayoutOnlineTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check produces a NullPointerException that names the parent argument before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views into parent
    // and returns parent. Binding parent is therefore what makes the new children reachable.
    inflater.inflate(R.layout.layout_online_top, parent);
    // The search runs over the whole parent. If the parent already held a view with one of these
    // ids, findChildViewById may return that earlier view instead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutOnlineTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Calling bind with a view that is not a ViewGroup makes the first lookup return null, so the
    // failure is reported on btn_type.
    missingId: {
      id = R.id.btn_type;
      SuperButton btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.btn_vertify;
      SuperButton btnVertify = ViewBindings.findChildViewById(rootView, id);
      if (btnVertify == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // All six children were found, so the binding is built around the given view itself with no
      // cast.
      return new LayoutOnlineTopBinding(rootView, btnType, btnVertify, tvContent, tvPrice, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
