/*
 * Holds typed references to the two text views of the item_history_search layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which finds each child by id and builds
 * the instance only once all of them are present. The fields are final, so a binding keeps the
 * same view objects for its whole life.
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

public final class ItemHistorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordState;

  @NonNull
  public final TextView recordTime;

  private ItemHistorySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView recordState,
      @NonNull TextView recordTime) {
    this.rootView = rootView;
    this.recordState = recordState;
    this.recordTime = recordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand below, so the parent can still
    // supply layout parameters when attaching is not wanted. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.record_state;
      TextView recordState = ViewBindings.findChildViewById(rootView, id);
      if (recordState == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      return new ItemHistorySearchBinding((LinearLayout) rootView, recordState, recordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
