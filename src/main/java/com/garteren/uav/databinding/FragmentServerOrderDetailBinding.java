/*
 * Binds the fragment_server_order_detail layout, a LinearLayout root holding a SuperButton and a
 * NavigationNoMargin bar. inflate builds the tree and passes its root to bind. bind requires both
 * views and throws a NullPointerException naming the first one that is absent.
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
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentServerOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAccept;

  @NonNull
  public final NavigationNoMargin navigation;

  private FragmentServerOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnAccept, @NonNull NavigationNoMargin navigation) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; parent, if given, only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.fragment_server_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerOrderDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // btn_accept is checked before navigation, so when both are absent only btn_accept is
    // reported.
    missingId: {
      id = R.id.btn_accept;
      SuperButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Reached only with both views non-null; the cast throws if the root is not a LinearLayout.
      return new FragmentServerOrderDetailBinding((LinearLayout) rootView, btnAccept, navigation);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
