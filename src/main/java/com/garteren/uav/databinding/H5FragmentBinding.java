/*
 * Binds the h5_fragment layout, whose root is itself a MultipleStatusView containing an X5WebView.
 * inflate builds the tree and bind fills the fields: h5Webview by ID lookup, and
 * multipleStatusView by casting the root, so getRoot() and multipleStatusView return the same
 * object.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.X5WebView;

public final class H5FragmentBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final X5WebView h5Webview;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  private H5FragmentBinding(@NonNull MultipleStatusView rootView, @NonNull X5WebView h5Webview,
      @NonNull MultipleStatusView multipleStatusView) {
    this.rootView = rootView;
    this.h5Webview = h5Webview;
    this.multipleStatusView = multipleStatusView;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static H5FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h5_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5FragmentBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.h5_webview;
      X5WebView h5Webview = ViewBindings.findChildViewById(rootView, id);
      if (h5Webview == null) {
        break missingId;
      }

      // No lookup happens for this field, so h5_webview is the only ID that can appear in the
      // missing-view message; a root of any other type fails this cast with ClassCastException
      // before the constructor runs.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      return new H5FragmentBinding((MultipleStatusView) rootView, h5Webview, multipleStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
