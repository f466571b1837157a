/*
 * Binds the h5_layout_start layout, structured like h5_layout but typing the h5_webview child as
 * the platform android.webkit.WebView instead of X5WebView. inflate creates the detached tree,
 * adds it to the parent only on request, and passes the root to bind; bind resolves the web view,
 * status view and navigation in that order and throws on the first absent one.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class H5LayoutStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as WebView, so only the platform API is reachable through this field; if the view
   * carrying h5_webview were not a WebView, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final WebView h5Webview;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final NavigationNoMargin navigation;

  private H5LayoutStartBinding(@NonNull LinearLayout rootView, @NonNull WebView h5Webview,
      @NonNull MultipleStatusView multipleStatusView, @NonNull NavigationNoMargin navigation) {
    this.rootView = rootView;
    this.h5Webview = h5Webview;
    this.multipleStatusView = multipleStatusView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5LayoutStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into layout params and
    // nothing is attached; the caller places getRoot() into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5LayoutStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h5_layout_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5LayoutStartBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.h5_webview;
      WebView h5Webview = ViewBindings.findChildViewById(rootView, id);
      if (h5Webview == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new H5LayoutStartBinding((LinearLayout) rootView, h5Webview, multipleStatusView,
          navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
