/*
 * Gives typed access to the views of the fragment_copyright_home layout, rooted at a
 * RelativeLayout. inflate creates the view tree and defers to bind, which finds four ids in order
 * and builds the binding only when all are present. A missing id raises a NullPointerException
 * naming it, and getRoot returns the RelativeLayout itself.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class FragmentCopyrightHomeBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so any other top element fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applicationRecord;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button copyrightApplication;

  @NonNull
  public final ImageView leftBack;

  private FragmentCopyrightHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applicationRecord, @NonNull LinearLayout bottomLayout,
      @NonNull Button copyrightApplication, @NonNull ImageView leftBack) {
    this.rootView = rootView;
    this.applicationRecord = applicationRecord;
    this.bottomLayout = bottomLayout;
    this.copyrightApplication = copyrightApplication;
    this.leftBack = leftBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyrightHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyrightHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_copyright_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyrightHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.application_record;
      // Assigning to Button casts the lookup result, so a non-Button view with this id throws
      // ClassCastException instead of breaking to the error.
      Button applicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (applicationRecord == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.copyright_application;
      Button copyrightApplication = ViewBindings.findChildViewById(rootView, id);
      if (copyrightApplication == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      return new FragmentCopyrightHomeBinding((RelativeLayout) rootView, applicationRecord,
          bottomLayout, copyrightApplication, leftBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
