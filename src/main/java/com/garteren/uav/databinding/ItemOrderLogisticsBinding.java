/*
 * Binds item_order_logistics: a LinearLayout root with an ImageView, a TextView and a plain View.
 * The inflate overloads produce the tree and forward the root to bind, which looks up the three
 * children by ID in a fixed order. It returns the holder only when all exist, and names the first
 * missing one in a NullPointerException. It shares the flow_image and view_line IDs with
 * ItemOrderFlowBinding but inflates its own layout.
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

public final class ItemOrderLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flowImage;

  @NonNull
  public final TextView flowMessage;

  /**
   * Held as a plain View; callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View viewLine;

  private ItemOrderLogisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView flowImage,
      @NonNull TextView flowMessage, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flowImage = flowImage;
    this.flowMessage = flowMessage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLogisticsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If flow_message and view_line are both absent,
    // flow_message is reported, because the search stops there.
    missingId: {
      id = R.id.flow_image;
      ImageView flowImage = ViewBindings.findChildViewById(rootView, id);
      if (flowImage == null) {
        break missingId;
      }

      id = R.id.flow_message;
      TextView flowMessage = ViewBindings.findChildViewById(rootView, id);
      if (flowMessage == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ItemOrderLogisticsBinding((LinearLayout) rootView, flowImage, flowMessage,
          viewLine);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
