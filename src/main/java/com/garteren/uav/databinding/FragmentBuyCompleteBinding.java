/*
 * Binds the two required buttons of the fragment_buy_complete layout to typed fields under a
 * LinearLayout root. inflate creates the tree and calls bind, which looks up btn_go and then
 * btn_look. It returns a holder only if both are found and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class FragmentBuyCompleteBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnGo;

  @NonNull
  public final SuperButton btnLook;

  private FragmentBuyCompleteBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnGo,
      @NonNull SuperButton btnLook) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnLook = btnLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then attaches with addView when asked, which needs a non-null
   * parent. The returned binding wraps the layout root, not parent.
   */
  @NonNull
  public static FragmentBuyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyCompleteBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the missing button.
    int id;
    // If btn_go is missing, the block exits before btn_look is checked, so only btn_go is
    // reported.
    missingId: {
      id = R.id.btn_go;
      SuperButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_look;
      SuperButton btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      return new FragmentBuyCompleteBinding((LinearLayout) rootView, btnGo, btnLook);
    }
    // Gets the resource name for the failed id and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
