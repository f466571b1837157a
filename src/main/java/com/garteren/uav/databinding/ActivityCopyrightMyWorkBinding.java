/*
 * Binds the activity_copyright_my_work layout to typed fields: a back button, a
 * MultipleStatusView, a RecyclerView and a title bar. Both inflate methods build the view tree and
 * pass it to bind, and callers holding an existing root can call bind directly. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root must be a LinearLayout, because bind casts it.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class ActivityCopyrightMyWorkBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerViewLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivityCopyrightMyWorkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftBack, @NonNull MultipleStatusView multipleStatusView,
      @NonNull RecyclerView recyclerViewLayout, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.leftBack = leftBack;
    this.multipleStatusView = multipleStatusView;
    this.recyclerViewLayout = recyclerViewLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityCopyrightMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but attachToRoot false, so the parent only shapes the root's
   * layout params. Attaching is done separately below, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityCopyrightMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_copyright_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightMyWorkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported below.
    int id;
    missingId: {
      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerView_layout;
      RecyclerView recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast still throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new ActivityCopyrightMyWorkBinding((LinearLayout) rootView, leftBack,
          multipleStatusView, recyclerViewLayout, titleLayout);
    }
    // id still holds the last id tried. For example, if left_back is found but multipleStatusView
    // is not, the message names multipleStatusView, and the lookups for recyclerView_layout and
    // title_layout never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
