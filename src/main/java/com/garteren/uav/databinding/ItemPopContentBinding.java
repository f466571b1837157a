/*
 * Holds the LinearLayout inflated from R.layout.item_pop_content and its single TextView found by
 * R.id.item_textView_popItem. inflate builds the tree, and bind checks that the TextView is
 * present before building the instance.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemPopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextViewPopItem;

  private ItemPopContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTextViewPopItem) {
    this.rootView = rootView;
    this.itemTextViewPopItem = itemTextViewPopItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached with no parent-derived layout params.
   */
  @NonNull
  public static ItemPopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the branch below, not by the inflater. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_pop_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_textView_popItem;
      TextView itemTextViewPopItem = ViewBindings.findChildViewById(rootView, id);
      if (itemTextViewPopItem == null) {
        break missingId;
      }

      // Reached only when the TextView was found. The cast requires the root to be a LinearLayout.
      return new ItemPopContentBinding((LinearLayout) rootView, itemTextViewPopItem);
    }
    // The only id that can reach this point is item_textView_popItem, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
