/*
 * Binds the fragment_change_good_order_detail layout, whose LinearLayout root must contain a
 * SuperButton with id btn_chat and a NavigationNoMargin with id navigation. inflate builds the
 * tree and passes it to bind. bind checks btn_chat first and then navigation, and throws on the
 * first one that is absent.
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

public final class FragmentChangeGoodOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnChat;

  @NonNull
  public final NavigationNoMargin navigation;

  private FragmentChangeGoodOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnChat, @NonNull NavigationNoMargin navigation) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeGoodOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeGoodOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is attached below with addView when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_good_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeGoodOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // If btn_chat is missing, navigation is not looked up, and the error names btn_chat even
      // when both are absent.
      id = R.id.btn_chat;
      SuperButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentChangeGoodOrderDetailBinding((LinearLayout) rootView, btnChat, navigation);
    }
    // Resolves the id left by the last lookup, so the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
