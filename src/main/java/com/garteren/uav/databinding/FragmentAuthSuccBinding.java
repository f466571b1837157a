/*
 * Gives typed access to the three required views of the fragment_auth_succ layout, which has a
 * ConstraintLayout root. The inflate overloads build the tree and call bind. bind looks each view
 * up by id and constructs the holder only when all three are present, otherwise throwing a
 * NullPointerException that names the first one missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentAuthSuccBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSucc;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final TextView title;

  private FragmentAuthSuccBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSucc,
      @NonNull NavigationNoMargin navigation, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgSucc = imgSucc;
    this.navigation = navigation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only on request, so a true flag needs a
   * non-null parent. The binding always wraps the inflated root.
   */
  @NonNull
  public static FragmentAuthSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSuccBinding bind(@NonNull View rootView) {
    // Records which id is being resolved, so the error message can name it.
    int id;
    // Checks run in the order img_succ, navigation, title. The first null breaks to the error
    // path, and later ids are not looked up.
    missingId: {
      id = R.id.img_succ;
      ImageView imgSucc = ViewBindings.findChildViewById(rootView, id);
      if (imgSucc == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAuthSuccBinding((ConstraintLayout) rootView, imgSucc, navigation, title);
    }
    // Example: with img_succ present and navigation absent, id holds R.id.navigation, so its
    // resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
