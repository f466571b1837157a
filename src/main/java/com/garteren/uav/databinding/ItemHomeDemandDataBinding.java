/*
 * Binds the five text views of the item_home_demand_data layout, whose root is a CardView, to
 * final fields so callers can set their text without repeated lookups. Inflation and binding meet
 * in bind, which checks the ids in a fixed order. It either returns a complete binding or throws,
 * so no instance is ever built with a null child.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemHomeDemandDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  private ItemHomeDemandDataBinding(@NonNull CardView rootView, @NonNull TextView cityText,
      @NonNull TextView messageText, @NonNull TextView moneyText, @NonNull TextView titleText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.messageText = messageText;
    this.moneyText = moneyText;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDemandDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDemandDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_demand_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDemandDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing, so the error below names the first absent id in lookup order. For example, if both
    // message_text and type_text are absent, only message_text is reported.
    missingId: {
      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new ItemHomeDemandDataBinding((CardView) rootView, cityText, messageText, moneyText,
          titleText, typeText);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
