/*
 * Binds the rc_location_search_activity layout, a LinearLayout root with a loading image, a filter
 * container, a ListView and a no-results TextView. inflate produces the root and passes it to
 * bind, which resolves the four ids in order and builds the binding only when all are found. A
 * missing id stops the lookup and is reported by its resource name in a NullPointerException.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class RcLocationSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acIvSearchLoading;

  @NonNull
  public final LinearLayout acLlFilterView;

  /**
   * bind only looks this ListView up, so any adapter must be set by the caller.
   */
  @NonNull
  public final ListView rcFilteredLocationList;

  @NonNull
  public final TextView rcTvSearchNoResults;

  private RcLocationSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acIvSearchLoading, @NonNull LinearLayout acLlFilterView,
      @NonNull ListView rcFilteredLocationList, @NonNull TextView rcTvSearchNoResults) {
    this.rootView = rootView;
    this.acIvSearchLoading = acIvSearchLoading;
    this.acLlFilterView = acLlFilterView;
    this.rcFilteredLocationList = rcFilteredLocationList;
    this.rcTvSearchNoResults = rcTvSearchNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; its root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned for bind; when
    // attachToParent is true it is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.rc_location_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationSearchActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ac_iv_search_loading;
      ImageView acIvSearchLoading = ViewBindings.findChildViewById(rootView, id);
      if (acIvSearchLoading == null) {
        break missingId;
      }

      id = R.id.ac_ll_filter_view;
      LinearLayout acLlFilterView = ViewBindings.findChildViewById(rootView, id);
      if (acLlFilterView == null) {
        break missingId;
      }

      id = R.id.rc_filtered_location_list;
      ListView rcFilteredLocationList = ViewBindings.findChildViewById(rootView, id);
      if (rcFilteredLocationList == null) {
        break missingId;
      }

      id = R.id.rc_tv_search_no_results;
      TextView rcTvSearchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (rcTvSearchNoResults == null) {
        break missingId;
      }

      // Reached only with all four children non-null; the root cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new RcLocationSearchActivityBinding((LinearLayout) rootView, acIvSearchLoading,
          acLlFilterView, rcFilteredLocationList, rcTvSearchNoResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
