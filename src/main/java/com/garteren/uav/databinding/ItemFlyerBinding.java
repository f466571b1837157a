/*
 * Gives typed access to the five required children of the item_flyer layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and pass the root to bind. bind resolves
 * each child by id in order and returns the binding, or throws naming the first id it cannot find.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFlyerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SuperButton btnAttention;

  /**
   * This CircleImageView comes from the de.hdodenhof library, not the com.allen.library class used
   * by ItemFlySearchBinding, so the two imgHead fields have different types.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final RecyclerView rlHor;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvNick;

  private ItemFlyerBinding(@NonNull CardView rootView, @NonNull SuperButton btnAttention,
      @NonNull CircleImageView imgHead, @NonNull RecyclerView rlHor, @NonNull TextView tvFans,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.imgHead = imgHead;
    this.rlHor = rlHor;
    this.tvFans = tvFans;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false defers attachment to the addView below.
    // That call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_flyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.btn_attention;
      SuperButton btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.rl_hor;
      RecyclerView rlHor = ViewBindings.findChildViewById(rootView, id);
      if (rlHor == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five children are found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-id error.
      return new ItemFlyerBinding((CardView) rootView, btnAttention, imgHead, rlHor, tvFans,
          tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
