/*
 * Turns the activity_search_vr_work layout into one object that holds typed references to its
 * search field, cancel text, image, SmartRefreshLayout and recycler list. Both inflate methods end
 * in bind. bind looks up five ids in field order and builds the holder only when all five are
 * present. Otherwise it throws a NullPointerException naming the first missing id. The root is a
 * LinearLayout and is returned from getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySearchVrWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final MyEditText etSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySearchVrWorkBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull MyEditText etSearch, @NonNull ImageView img,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.img = img;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchVrWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchVrWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is left to the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_vr_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchVrWorkBinding bind(@NonNull View rootView) {
    int id;
    // Since id is set before each search, a break leaves it naming the view that was not found.
    // For example, if img is missing, the error names img and the refresh and list lookups are
    // skipped.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      MyEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      // The SmartRefreshLayout type comes from the variable, so a view of another class with this
      // id fails with a ClassCastException on assignment rather than returning null.
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only once all five lookups succeed. The root must be a LinearLayout for the cast to
      // pass.
      return new ActivitySearchVrWorkBinding((LinearLayout) rootView, cancel, etSearch, img,
          mRefreshLayout, recyclerView);
    }
    // Only a break reaches here. The numeric id is resolved to its resource name so the exception
    // points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
