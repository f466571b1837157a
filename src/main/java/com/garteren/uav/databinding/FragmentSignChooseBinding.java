/*
 * Gives typed access to the two views of the sign choice layout, a navigation bar and a tag flow
 * layout. Both inflate overloads build the tree from R.layout.fragment_sign_choose and pass its
 * root to bind. bind checks navigation first, then tag_mean, and throws on the first one missing.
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

import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentSignChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final TagFlowLayout tagMean;

  private FragmentSignChooseBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationLayout navigation, @NonNull TagFlowLayout tagMean) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.tagMean = tagMean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind always gets the new root. It is added to parent afterwards only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tag_mean;
      TagFlowLayout tagMean = ViewBindings.findChildViewById(rootView, id);
      if (tagMean == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout; both children were found above.
      return new FragmentSignChooseBinding((LinearLayout) rootView, navigation, tagMean);
    }
    // Example: with navigation absent, tag_mean is never searched and the message names
    // navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
