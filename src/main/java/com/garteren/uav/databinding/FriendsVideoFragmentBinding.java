/*
 * Binds the friends_video_fragment layout, a LinearLayout root whose only required child is an
 * AovPlayerView exposed as ALPTest. inflate creates the view tree and passes its root to bind,
 * which finds the player view by R.id.ALP_test and throws a NullPointerException naming that ID if
 * it is absent.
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

import com.aliyun.vodplayerview.widget.AovPlayerView;
import com.garteren.uav.R;

public final class FriendsVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AovPlayerView ALPTest;

  private FriendsVideoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AovPlayerView ALPTest) {
    this.rootView = rootView;
    this.ALPTest = ALPTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friends_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsVideoFragmentBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID for the error message.
    int id;
    missingId: {
      // With a single lookup, a missing-view failure of bind always reports ALP_test; a root that
      // is not a LinearLayout instead fails at the cast below with a ClassCastException.
      id = R.id.ALP_test;
      AovPlayerView ALPTest = ViewBindings.findChildViewById(rootView, id);
      if (ALPTest == null) {
        break missingId;
      }

      return new FriendsVideoFragmentBinding((LinearLayout) rootView, ALPTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
