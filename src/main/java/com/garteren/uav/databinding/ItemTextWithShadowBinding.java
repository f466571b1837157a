/*
 * Wraps the item_text_with_shadow layout, rooted at a ShadowLayout, in an object with final fields
 * for an image view and a text view. Either inflate method creates the layout and passes its root
 * to bind, which finds both children by id before building the instance. When one is missing, bind
 * throws with that child's resource name, so a returned binding always has both fields set.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.lihang.ShadowLayout;

public final class ItemTextWithShadowBinding implements ViewBinding {
  /**
   * Private root, returned typed as ShadowLayout by getRoot.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A plain ImageView here, not a CircleImageView.
   */
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvMoney;

  private ItemTextWithShadowBinding(@NonNull ShadowLayout rootView, @NonNull ImageView imgHead,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextWithShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, adds the root to parent only when asked, then binds; parent must
   * be non-null if attachToParent is true.
   */
  @NonNull
  public static ItemTextWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_with_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextWithShadowBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    // img_head is checked before tv_money, so if both are absent the message names img_head.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The ShadowLayout cast happens only after both children were found.
      return new ItemTextWithShadowBinding((ShadowLayout) rootView, imgHead, tvMoney);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
