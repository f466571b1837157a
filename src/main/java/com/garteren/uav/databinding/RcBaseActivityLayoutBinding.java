/*
 * Binds the rc_base_activity_layout, a LinearLayout root with a title area, an OK button, a title
 * text, a ViewFlipper container, a search image and a TitleBar from the imported imkit widget
 * package. inflate builds the tree, optionally attaches it, and calls bind, which finds the six
 * children by id in order. Any missing child stops the lookup at that point and turns into an
 * exception naming its id, so a binding object always has every field filled.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

import io.rong.imkit.widget.TitleBar;

public final class RcBaseActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcAcLlBaseTitle;

  @NonNull
  public final Button rcActionBarOk;

  @NonNull
  public final TextView rcActionBarTitle;

  /**
   * A ViewFlipper, so it shows one child at a time; bind only fetches it and adds no children.
   */
  @NonNull
  public final ViewFlipper rcBaseContainer;

  @NonNull
  public final ImageView rcSearch;

  @NonNull
  public final TitleBar rcTitleBar;

  private RcBaseActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcAcLlBaseTitle, @NonNull Button rcActionBarOk,
      @NonNull TextView rcActionBarTitle, @NonNull ViewFlipper rcBaseContainer,
      @NonNull ImageView rcSearch, @NonNull TitleBar rcTitleBar) {
    this.rootView = rootView;
    this.rcAcLlBaseTitle = rcAcLlBaseTitle;
    this.rcActionBarOk = rcActionBarOk;
    this.rcActionBarTitle = rcActionBarTitle;
    this.rcBaseContainer = rcBaseContainer;
    this.rcSearch = rcSearch;
    this.rcTitleBar = rcTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot is false so inflate returns the root
    // itself, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rc_base_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBaseActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rc_ac_ll_base_title;
      LinearLayout rcAcLlBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcAcLlBaseTitle == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_ok;
      Button rcActionBarOk = ViewBindings.findChildViewById(rootView, id);
      if (rcActionBarOk == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_title;
      TextView rcActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcActionBarTitle == null) {
        break missingId;
      }

      id = R.id.rc_base_container;
      ViewFlipper rcBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcBaseContainer == null) {
        break missingId;
      }

      id = R.id.rc_search;
      ImageView rcSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcSearch == null) {
        break missingId;
      }

      id = R.id.rc_title_bar;
      // Last lookup; a layout without rc_title_bar fails here only after the other five were
      // found.
      TitleBar rcTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rcTitleBar == null) {
        break missingId;
      }

      return new RcBaseActivityLayoutBinding((LinearLayout) rootView, rcAcLlBaseTitle, rcActionBarOk,
          rcActionBarTitle, rcBaseContainer, rcSearch, rcTitleBar);
    }
    // Example: if rc_search is absent, id equals R.id.rc_search at the break and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
