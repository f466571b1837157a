/*
 * Binds the pic_deatil_more_select layout, a LinearLayout whose children include a RecyclerView,
 * an ImageView and text views. The no-argument inflate delegates to the three-argument one, which
 * inflates detached, optionally adds the root to a parent and calls bind. bind resolves five ids
 * in a set order and either returns the binding or throws naming the first id that was not found.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class PicDeatilMoreSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artId;

  /**
   * Typed as ImageView; if delete_layout is some other view type in the layout, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView deleteLayout;

  @NonNull
  public final RecyclerView shareRecyclerView;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final LinearLayout topLayout;

  private PicDeatilMoreSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView artId,
      @NonNull ImageView deleteLayout, @NonNull RecyclerView shareRecyclerView,
      @NonNull TextView textSelect, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.artId = artId;
    this.deleteLayout = deleteLayout;
    this.shareRecyclerView = shareRecyclerView;
    this.textSelect = textSelect;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicDeatilMoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicDeatilMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; the root
    // is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.pic_deatil_more_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicDeatilMoreSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.art_id;
      TextView artId = ViewBindings.findChildViewById(rootView, id);
      if (artId == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      ImageView deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.share_recycler_view;
      RecyclerView shareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shareRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_select;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a wrong root type is.
      return new PicDeatilMoreSelectBinding((LinearLayout) rootView, artId, deleteLayout,
          shareRecyclerView, textSelect, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
