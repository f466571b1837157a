/*
 * Binds the item_good_change layout, a RelativeLayout root with eight required children: a
 * NiceImageView, a plain ImageView, a LinearLayout and five TextViews. The inflate methods create
 * the views from the layout resource and pass the root to bind. bind looks up each child by id and
 * either builds the binding from all eight or throws with the name of the first missing id. Fields
 * are final, so a binding always refers to the views it was built with.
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

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemGoodChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The generic lookup result is assigned to NiceImageView, so a child with this id of an
   * unrelated class fails in bind with ClassCastException.
   */
  @NonNull
  public final NiceImageView imgGood;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvNumGood;

  @NonNull
  public final TextView tvPacName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ItemGoodChangeBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView imgGood,
      @NonNull ImageView imgTime, @NonNull LinearLayout layTop, @NonNull TextView tvGoodName,
      @NonNull TextView tvNumGood, @NonNull TextView tvPacName, @NonNull TextView tvPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgGood = imgGood;
    this.imgTime = imgTime;
    this.layTop = layTop;
    this.tvGoodName = tvGoodName;
    this.tvNumGood = tvNumGood;
    this.tvPacName = tvPacName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_good_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodChangeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    // Order matters for the error: if tv_price and tv_time are both absent, id holds R.id.tv_price
    // at the break and only that name is reported.
    missingId: {
      id = R.id.img_good;
      NiceImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new ItemGoodChangeBinding((RelativeLayout) rootView, imgGood, imgTime, layTop,
          tvGoodName, tvNumGood, tvPacName, tvPrice, tvTime);
    }
    // Resolves the id left at the break into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
