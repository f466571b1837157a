/*
 * Binds the views of layout item_copyright_print_adapter to typed fields. The inflate overloads
 * build the view tree and pass its root to bind, which finds each required child by id and stores
 * it in a public final field. A finished binding holds a SuperButton, a NiceImageView, four
 * TextViews and a nested RelativeLayout under a RelativeLayout root. If any one of those ids is
 * absent, no binding is made and bind throws instead.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ItemCopyrightPrintAdapterBinding implements ViewBinding {
  /**
   * Root of the inflated item; it is private and reached only through getRoot, while the children
   * are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final NiceImageView imgBg;

  @NonNull
  public final TextView productionCity;

  @NonNull
  public final TextView productionTime;

  @NonNull
  public final TextView productionTitle;

  @NonNull
  public final TextView productionType;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so every instance comes from bind with all seven children already found and non-null.
   */
  private ItemCopyrightPrintAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnSubmit, @NonNull NiceImageView imgBg,
      @NonNull TextView productionCity, @NonNull TextView productionTime,
      @NonNull TextView productionTitle, @NonNull TextView productionType,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgBg = imgBg;
    this.productionCity = productionCity;
    this.productionTime = productionTime;
    this.productionTitle = productionTitle;
    this.productionType = productionType;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopyrightPrintAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCopyrightPrintAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply LayoutParams for the root's layout
    // attributes without adding the root yet; bind then runs on the same root whether or not it
    // was attached.
    View root = inflater.inflate(R.layout.item_copyright_print_adapter, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopyrightPrintAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so an early break leaves id naming the missing view; ids
    // are checked in the order written and the first absent one ends the search.
    missingId: {
      id = R.id.btn_submit;
      SuperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_bg;
      NiceImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.production_city;
      TextView productionCity = ViewBindings.findChildViewById(rootView, id);
      if (productionCity == null) {
        break missingId;
      }

      id = R.id.production_time;
      TextView productionTime = ViewBindings.findChildViewById(rootView, id);
      if (productionTime == null) {
        break missingId;
      }

      id = R.id.production__title;
      TextView productionTitle = ViewBindings.findChildViewById(rootView, id);
      if (productionTitle == null) {
        break missingId;
      }

      id = R.id.production_type;
      TextView productionType = ViewBindings.findChildViewById(rootView, id);
      if (productionType == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even after every
      // lookup has passed.
      return new ItemCopyrightPrintAdapterBinding((RelativeLayout) rootView, btnSubmit, imgBg,
          productionCity, productionTime, productionTitle, productionType, relativeLayout);
    }
    // Example: if btn_submit is found but img_bg is not, id still holds the img_bg id here, and
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
