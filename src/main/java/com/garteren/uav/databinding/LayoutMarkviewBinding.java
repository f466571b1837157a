/*
 * Binds a LinearLayout-rooted view holding a nested LinearLayout and three text views labelled
 * date, value0 and value1. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the four children in order and builds the binding only if all of them are present.
 * Because every field is final and non-null after bind, callers can set texts without null checks.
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

public final class LayoutMarkviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested LinearLayout found by id, not the root, although both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvValue0;

  @NonNull
  public final TextView tvValue1;

  /**
   * The constructor is private. bind is the only caller, and it passes arguments only after all
   * four lookups have returned views.
   */
  private LayoutMarkviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLine,
      @NonNull TextView tvDate, @NonNull TextView tvValue0, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.layoutLine = layoutLine;
    this.tvDate = tvDate;
    this.tvValue0 = tvValue0;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true, and a null parent in that case throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_markview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null. If tv_value0 and tv_value1 are both absent, layout_line and
    // tv_date are found, tv_value0 breaks out, and the message names tv_value0 only.
    missingId: {
      id = R.id.layout_line;
      LinearLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_value0;
      TextView tvValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue0 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // Reaching this point means all four lookups succeeded. The root cast can still throw
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutMarkviewBinding((LinearLayout) rootView, layoutLine, tvDate, tvValue0,
          tvValue1);
    }
    // id still holds the lookup that returned null, because each lookup reassigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
