/*
 * Binds the item_brand_two layout, rooted in a CardView, to a SuperButton, two ImageViews, a
 * RecyclerView, and three TextViews. The inflate methods produce the root and pass it to bind.
 * bind resolves each id in order and throws a NullPointerException with the resource name of the
 * first one that is absent. It looks up the same ids as ItemBrandThreeBinding, but here tv_go only
 * needs to be a TextView and img_logo a plain ImageView.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ItemBrandTwoBinding implements ViewBinding {
  /**
   * getRoot returns this CardView; the cast in bind requires the layout's root to be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SuperButton btnNothing;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RecyclerView rlGood;

  /**
   * Typed as TextView, so a SuperButton, or any TextView subclass, under this id still binds.
   */
  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumGood;

  /**
   * Private; instances exist only after bind has checked all seven children.
   */
  private ItemBrandTwoBinding(@NonNull CardView rootView, @NonNull SuperButton btnNothing,
      @NonNull ImageView imgBg, @NonNull ImageView imgLogo, @NonNull RecyclerView rlGood,
      @NonNull TextView tvGo, @NonNull TextView tvName, @NonNull TextView tvNumGood) {
    this.rootView = rootView;
    this.btnNothing = btnNothing;
    this.imgBg = imgBg;
    this.imgLogo = imgLogo;
    this.rlGood = rlGood;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvNumGood = tvNumGood;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; it is written to only when attachToParent is
    // true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.item_brand_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_nothing;
      // Lookup order decides the reported id; for example, with btn_nothing present and img_bg
      // missing, the error names img_bg.
      SuperButton btnNothing = ViewBindings.findChildViewById(rootView, id);
      if (btnNothing == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rl_good;
      // The RecyclerView is bound without any adapter or layout manager.
      RecyclerView rlGood = ViewBindings.findChildViewById(rootView, id);
      if (rlGood == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_good;
      TextView tvNumGood = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGood == null) {
        break missingId;
      }

      // Constructor arguments in declared order; tvGo, tvName, and tvNumGood are all TextViews and
      // would compile if swapped.
      return new ItemBrandTwoBinding((CardView) rootView, btnNothing, imgBg, imgLogo, rlGood, tvGo,
          tvName, tvNumGood);
    }
    // The message carries the full resource name of id, the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
