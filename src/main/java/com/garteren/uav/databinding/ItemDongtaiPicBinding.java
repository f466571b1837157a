/*
 * Wraps the views of the item_dongtai_pic layout as typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by ID and builds
 * the holder only when all three are found. The root must be a LinearLayout, and the holder keeps
 * no other state, so one instance maps exactly one inflated tree.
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
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.NineGridView;

public final class ItemDongtaiPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView imgSingle;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final LinearLayout topLay;

  private ItemDongtaiPicBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView imgSingle,
      @NonNull NineGridView nineGridView, @NonNull LinearLayout topLay) {
    this.rootView = rootView;
    this.imgSingle = imgSingle;
    this.nineGridView = nineGridView;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDongtaiPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDongtaiPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // done by hand below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_dongtai_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDongtaiPicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID being looked for. If img_single is found but nine_grid_view is not, the message
    // ends in the resource name of nine_grid_view.
    missingId: {
      id = R.id.img_single;
      NiceImageView imgSingle = ViewBindings.findChildViewById(rootView, id);
      if (imgSingle == null) {
        break missingId;
      }

      id = R.id.nine_grid_view;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      return new ItemDongtaiPicBinding((LinearLayout) rootView, imgSingle, nineGridView, topLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
