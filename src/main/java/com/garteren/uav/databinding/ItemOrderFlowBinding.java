/*
 * Binds item_order_flow: a LinearLayout root holding an ImageView, two TextViews and a plain View.
 * inflate builds the tree and hands the root to bind, which finds the four children by ID in
 * order. It builds the holder only if all are present; otherwise it throws a NullPointerException
 * naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemOrderFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flowImage;

  @NonNull
  public final TextView flowTime;

  @NonNull
  public final TextView flowTitle;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View viewLine;

  private ItemOrderFlowBinding(@NonNull LinearLayout rootView, @NonNull ImageView flowImage,
      @NonNull TextView flowTime, @NonNull TextView flowTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flowImage = flowImage;
    this.flowTime = flowTime;
    this.flowTitle = flowTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does so when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFlowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception can name the failing one. For example, if only
    // view_line is missing, the first three lookups pass and the message names view_line.
    missingId: {
      id = R.id.flow_image;
      ImageView flowImage = ViewBindings.findChildViewById(rootView, id);
      if (flowImage == null) {
        break missingId;
      }

      id = R.id.flow_time;
      TextView flowTime = ViewBindings.findChildViewById(rootView, id);
      if (flowTime == null) {
        break missingId;
      }

      id = R.id.flow_title;
      TextView flowTitle = ViewBindings.findChildViewById(rootView, id);
      if (flowTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ItemOrderFlowBinding((LinearLayout) rootView, flowImage, flowTime, flowTitle,
          viewLine);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
