/*
 * Wraps the are_emoji_panel layout, whose root is itself a GridView. As a result, the single
 * public grid field and getRoot return the same view object. inflate builds the layout and passes
 * its root to bind.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garteren.uav.R;

public final class AreEmojiPanelBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView rteEmojiPanelGridView;

  private AreEmojiPanelBinding(@NonNull GridView rootView,
      @NonNull GridView rteEmojiPanelGridView) {
    this.rootView = rootView;
    this.rteEmojiPanelGridView = rteEmojiPanelGridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static AreEmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreEmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.are_emoji_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreEmojiPanelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast directly, so a root that is not a GridView
    // fails with ClassCastException instead of a missing-view message.
    GridView rteEmojiPanelGridView = (GridView) rootView;

    return new AreEmojiPanelBinding((GridView) rootView, rteEmojiPanelGridView);
  }
}
