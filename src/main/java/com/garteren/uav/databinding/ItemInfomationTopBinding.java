/*
 * Binds the item_infomation_top layout: a RelativeLayout root with a required ImageView and
 * TextView child. Both inflate overloads feed bind, which looks the two ids up in order and throws
 * a NullPointerException naming the first one absent, so callers get either both fields set or no
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemInfomationTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView messageTopImg;

  @NonNull
  public final TextView messageTopTitle;

  private ItemInfomationTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView messageTopImg, @NonNull TextView messageTopTitle) {
    this.rootView = rootView;
    this.messageTopImg = messageTopImg;
    this.messageTopTitle = messageTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfomationTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfomationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the new root for bind; the attach
    // below is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_infomation_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfomationTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.message_top_img;
      ImageView messageTopImg = ViewBindings.findChildViewById(rootView, id);
      if (messageTopImg == null) {
        break missingId;
      }

      // Reached only once message_top_img was found; if this lookup fails, id now holds
      // R.id.message_top_title, so the exception names the title view, not the image.
      id = R.id.message_top_title;
      TextView messageTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTopTitle == null) {
        break missingId;
      }

      return new ItemInfomationTopBinding((RelativeLayout) rootView, messageTopImg,
          messageTopTitle);
    }
    // getResourceName turns the integer id into its package:type/name form, which makes the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
