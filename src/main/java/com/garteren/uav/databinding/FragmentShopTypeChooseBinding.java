/*
 * Gives typed access to the views of the shop type choice layout: an apply button, a navigation
 * bar and two lists. Both inflate overloads produce the tree from
 * R.layout.fragment_shop_type_choose and defer to bind. bind looks up the four IDs in turn and
 * throws on the first one not found.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentShopTypeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnApply;

  @NonNull
  public final NavigationNoMargin navigation;

  /**
   * rl_major and rl_other are separate IDs resolved independently, so each list field refers to a
   * distinct view.
   */
  @NonNull
  public final RecyclerView rlMajor;

  @NonNull
  public final RecyclerView rlOther;

  private FragmentShopTypeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnApply, @NonNull NavigationNoMargin navigation,
      @NonNull RecyclerView rlMajor, @NonNull RecyclerView rlOther) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.navigation = navigation;
    this.rlMajor = rlMajor;
    this.rlOther = rlOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root by hand only when attachToParent is set; that path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopTypeChooseBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out with id holding the ID being searched, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_apply;
      SuperButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_major;
      RecyclerView rlMajor = ViewBindings.findChildViewById(rootView, id);
      if (rlMajor == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RecyclerView rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentShopTypeChooseBinding((LinearLayout) rootView, btnApply, navigation,
          rlMajor, rlOther);
    }
    // Example: if rl_major and rl_other are both absent, the exception names only rl_major.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
