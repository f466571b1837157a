/*
 * Binds the are_fontsize_picker layout. inflate creates the LinearLayout root, and bind looks up
 * the preview text view and the seek bar by ID, failing if either is absent. Callers then read the
 * two final public fields; the binding holds no other state and attaches no listeners.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class AreFontsizePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areFontsizePreview;

  @NonNull
  public final SeekBar areFontsizeSeekbar;

  private AreFontsizePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areFontsizePreview, @NonNull SeekBar areFontsizeSeekbar) {
    this.rootView = rootView;
    this.areFontsizePreview = areFontsizePreview;
    this.areFontsizeSeekbar = areFontsizeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreFontsizePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreFontsizePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching happens separately below, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.are_fontsize_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreFontsizePickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the view that
    // was missing. Lookups stop at the first miss: if the preview is absent, the seek bar is never
    // checked.
    missingId: {
      id = R.id.are_fontsize_preview;
      TextView areFontsizePreview = ViewBindings.findChildViewById(rootView, id);
      if (areFontsizePreview == null) {
        break missingId;
      }

      id = R.id.are_fontsize_seekbar;
      SeekBar areFontsizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (areFontsizeSeekbar == null) {
        break missingId;
      }

      return new AreFontsizePickerBinding((LinearLayout) rootView, areFontsizePreview,
          areFontsizeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
