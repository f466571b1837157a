/*
 * Binds the navigation_layout layout to final fields for left and right image, container and text
 * views plus a title, under a RelativeLayout root. Both inflate methods inflate without attaching,
 * add the root to the parent only on request, and then hand it to bind. bind searches seven ids in
 * a fixed order, from the left side through the right side to the title. It throws for the first
 * one absent and builds the binding only when all seven are found.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class NavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final FrameLayout leftBtn;

  @NonNull
  public final TextView leftTxt;

  @NonNull
  public final ImageView right;

  @NonNull
  public final FrameLayout rightBtn;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final TextView title;

  private NavigationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView left,
      @NonNull FrameLayout leftBtn, @NonNull TextView leftTxt, @NonNull ImageView right,
      @NonNull FrameLayout rightBtn, @NonNull TextView rightTxt, @NonNull TextView title) {
    this.rootView = rootView;
    this.left = left;
    this.leftBtn = leftBtn;
    this.leftTxt = leftTxt;
    this.right = right;
    this.rightBtn = rightBtn;
    this.rightTxt = rightTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches the whole subtree below the root, so how these views are nested
      // inside one another does not matter; only their presence and class count. A view of another
      // class with this id throws a ClassCastException on assignment.
      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_btn;
      FrameLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.left_txt;
      TextView leftTxt = ViewBindings.findChildViewById(rootView, id);
      if (leftTxt == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_btn;
      FrameLayout rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_txt;
      TextView rightTxt = ViewBindings.findChildViewById(rootView, id);
      if (rightTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups. A root that is not a RelativeLayout fails
      // here even when every child exists.
      return new NavigationLayoutBinding((RelativeLayout) rootView, left, leftBtn, leftTxt, right,
          rightBtn, rightTxt, title);
    }
    // Example: if right_btn and title are both missing, the search stops at right_btn. The message
    // ends in com.garteren.uav:id/right_btn, and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
