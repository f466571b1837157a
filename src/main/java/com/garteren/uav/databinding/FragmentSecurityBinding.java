/*
 * Binds the fragment_security layout, whose LinearLayout root must contain a NavigationLayout and
 * two SuperTextView rows. inflate creates the tree, and bind resolves the three ids in order. bind
 * returns a binding only when all three are present and otherwise throws a NullPointerException
 * naming the first missing one.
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

import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;

public final class FragmentSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final SuperTextView tvChangePas;

  @NonNull
  public final SuperTextView tvLogOut;

  /**
   * tvChangePas and tvLogOut share a type, so swapping them in the call from bind would still
   * compile and would bind each field to the other row.
   */
  private FragmentSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationLayout navigation, @NonNull SuperTextView tvChangePas,
      @NonNull SuperTextView tvLogOut) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.tvChangePas = tvChangePas;
    this.tvLogOut = tvLogOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // If tv_change_pas is missing, id holds R.id.tv_change_pas at the break and tv_log_out is
    // never checked.
    missingId: {
      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_change_pas;
      SuperTextView tvChangePas = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePas == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      SuperTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentSecurityBinding((LinearLayout) rootView, navigation, tvChangePas, tvLogOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
