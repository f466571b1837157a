/*
 * Binds the act_input_pass layout, a LinearLayout root holding a SuperButton, an EditText and the
 * app's NavigationLayout, to typed fields. inflate builds the tree, then bind resolves btn_sure,
 * et_content and navigation in that order. On the first missing one, bind throws a
 * NullPointerException carrying its resource name.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;

public final class ActInputPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSure;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as the app's NavigationLayout widget, so the view under navigation must be that class or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final NavigationLayout navigation;

  private ActInputPassBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnSure,
      @NonNull EditText etContent, @NonNull NavigationLayout navigation) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etContent = etContent;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInputPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root and not the parent; attachment is
    // done by the explicit addView.
    View root = inflater.inflate(R.layout.act_input_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInputPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id on the failed lookup, so the message after the block names that view.
    missingId: {
      id = R.id.btn_sure;
      SuperButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActInputPassBinding((LinearLayout) rootView, btnSure, etContent, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
