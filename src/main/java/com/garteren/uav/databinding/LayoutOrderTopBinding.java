/*
 * Binds a top-of-order layout that is inflated straight into a container supplied by the caller,
 * and exposes six child views as typed fields. There is no detached mode. inflate adds the
 * layout's views to the parent and then binds the parent itself, so the binding's root is that
 * container. bind looks up each child in a fixed order and reports the first one that is absent.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class LayoutOrderTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final RelativeLayout layAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  private LayoutOrderTopBinding(@NonNull View rootView, @NonNull ImageView imgMore,
      @NonNull ImageView imgOrder, @NonNull RelativeLayout layAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvCity, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgOrder = imgOrder;
    this.layAddress = layAddress;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not needed
    // and parent is what gets bound.
    inflater.inflate(R.layout.layout_order_top, parent);
    // The search starts at parent, so children already in the container are searched too. A view
    // there with the same id may be matched before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static LayoutOrderTopBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // No cast is applied, so a root of any View type is accepted.
      return new LayoutOrderTopBinding(rootView, imgMore, imgOrder, layAddress, tvAddress, tvCity,
          tvName);
    }
    // Example: if tv_city is missing, the first four lookups succeed, id stays at R.id.tv_city,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
