/*
 * Holds non-null references to the views of the activity_startup layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind finds three children by id,
 * reuses the root as splashMain, and fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView preloadView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final RelativeLayout splashMain;

  private ActivityStartupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView preloadView, @NonNull FrameLayout splashContainer,
      @NonNull RelativeLayout splashMain) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.preloadView = preloadView;
    this.splashContainer = splashContainer;
    this.splashMain = splashMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's XML layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so root stays the inflated
    // RelativeLayout; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Lookup order is app_logo, preload_view, splash_container. If preload_view is missing, id
      // still holds R.id.preload_view at the break, and the message names it.
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.preload_view;
      TextView preloadView = ViewBindings.findChildViewById(rootView, id);
      if (preloadView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // splashMain is the root cast to RelativeLayout, the same object getRoot returns; any other
      // root type throws ClassCastException here.
      RelativeLayout splashMain = (RelativeLayout) rootView;

      return new ActivityStartupBinding((RelativeLayout) rootView, appLogo, preloadView,
          splashContainer, splashMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
