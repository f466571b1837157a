/*
 * Binds the four views of the act_draft layout to typed fields. inflate inflates the layout
 * unattached, optionally adds it to a parent, and passes it to bind. bind finds each view by id in
 * order and throws on the first one missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.NavigationLayout;

public final class ActDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final RecyclerView rlDraft;

  @NonNull
  public final TextView tvTip;

  private ActDraftBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull NavigationLayout navigation,
      @NonNull RecyclerView rlDraft, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.navigation = navigation;
    this.rlDraft = rlDraft;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root with no parent; the caller is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.act_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDraftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // id tracks the current lookup, so a break reports exactly that view. For example, with
    // rl_draft missing, multipleStatusView and navigation are found, id is R.id.rl_draft, and
    // tv_tip is never looked up.
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_draft;
      RecyclerView rlDraft = ViewBindings.findChildViewById(rootView, id);
      if (rlDraft == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a LinearLayout root.
      return new ActDraftBinding((LinearLayout) rootView, multipleStatusView, navigation, rlDraft,
          tvTip);
    }
    // The id is resolved to its full resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
