/*
 * Binds the search title bar layout. inflate builds its views and hands the root to bind, which
 * looks up the search field and the back arrow by id and keeps them in final fields beside the
 * root. bind can also be called alone on a view inflated elsewhere. Any id that is not found makes
 * bind throw a NullPointerException naming that id, so a returned binding always holds every view.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class RcLocationSearchTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText rcEtSearch;

  @NonNull
  public final ImageView rcIvPressBack;

  private RcLocationSearchTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull EditText rcEtSearch, @NonNull ImageView rcIvPressBack) {
    this.rootView = rootView;
    this.rcEtSearch = rcEtSearch;
    this.rcIvPressBack = rcIvPressBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while the call still returns the
    // layout's own root, which bind needs; with true the call would return parent instead.
    View root = inflater.inflate(R.layout.rc_location_search_title_bar, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationSearchTitleBarBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still set.
    int id;
    missingId: {
      id = R.id.rc_et_search;
      EditText rcEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcEtSearch == null) {
        break missingId;
      }

      id = R.id.rc_iv_press_back;
      ImageView rcIvPressBack = ViewBindings.findChildViewById(rootView, id);
      if (rcIvPressBack == null) {
        break missingId;
      }

      return new RcLocationSearchTitleBarBinding((LinearLayout) rootView, rcEtSearch,
          rcIvPressBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
