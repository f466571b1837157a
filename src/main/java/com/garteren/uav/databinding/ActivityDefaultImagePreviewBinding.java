/*
 * Binds the activity_default_image_preview layout, whose root is a FrameLayout, to a save button,
 * an image view and a LinearLayout of controls. inflate builds the tree and calls bind. bind finds
 * the three children by id in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ActivityDefaultImagePreviewBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, matching the layout's top element.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button defaultButtonSave;

  @NonNull
  public final ImageView defaultImagePreview;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  /**
   * Private, so bind is the only source of instances and every field is non-null.
   */
  private ActivityDefaultImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull Button defaultButtonSave, @NonNull ImageView defaultImagePreview,
      @NonNull LinearLayout fullscreenContentControls) {
    this.rootView = rootView;
    this.defaultButtonSave = defaultButtonSave;
    this.defaultImagePreview = defaultImagePreview;
    this.fullscreenContentControls = fullscreenContentControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for layout params because attachToRoot is false.
   * attachToParent true then adds the root to the parent, so the parent must not be null in that
   * case.
   */
  @NonNull
  public static ActivityDefaultImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_default_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported below.
    int id;
    missingId: {
      // Lookups run in this order, so a missing default_button_save is reported even if the other
      // two are also absent.
      id = R.id.default_button_save;
      Button defaultButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (defaultButtonSave == null) {
        break missingId;
      }

      id = R.id.default_image_preview;
      ImageView defaultImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (defaultImagePreview == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when bind is given a root of a different
      // type.
      return new ActivityDefaultImagePreviewBinding((FrameLayout) rootView, defaultButtonSave,
          defaultImagePreview, fullscreenContentControls);
    }
    // id holds the failed lookup. For a missing fullscreen_content_controls, the message names
    // that id in qualified form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
