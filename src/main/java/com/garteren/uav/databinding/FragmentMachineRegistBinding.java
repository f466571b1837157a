/*
 * Gives typed access to the fragment_machine_regist layout, whose LinearLayout root holds a
 * SuperButton, a NavigationNoMargin and a RecyclerView. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so a binding exists only after all three
 * children are found. A view inflated elsewhere can be wrapped by calling bind directly.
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

public final class FragmentMachineRegistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnUavCheck;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RecyclerView rlUav;

  private FragmentMachineRegistBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnUavCheck, @NonNull NavigationNoMargin navigation,
      @NonNull RecyclerView rlUav) {
    this.rootView = rootView;
    this.btnUavCheck = btnUavCheck;
    this.navigation = navigation;
    this.rlUav = rlUav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMachineRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because it would then return the parent instead of the
    // layout root that bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_machine_regist, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineRegistBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, so the
    // message below reports the first absent child.
    missingId: {
      id = R.id.btn_uav_check;
      SuperButton btnUavCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnUavCheck == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_uav;
      RecyclerView rlUav = ViewBindings.findChildViewById(rootView, id);
      if (rlUav == null) {
        break missingId;
      }

      return new FragmentMachineRegistBinding((LinearLayout) rootView, btnUavCheck, navigation,
          rlUav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
