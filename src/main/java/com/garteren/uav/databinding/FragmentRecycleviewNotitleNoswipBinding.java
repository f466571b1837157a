/*
 * Binds a layout whose root is a MultipleStatusView containing a RecyclerView. The root is exposed
 * both through getRoot and as multipleStatusView. bind only has to look up the RecyclerView, since
 * the status view is the root itself and is taken by a cast. So recyclerView is the only id its
 * error can ever name.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class FragmentRecycleviewNotitleNoswipBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecycleviewNotitleNoswipBinding(@NonNull MultipleStatusView rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleviewNotitleNoswipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleviewNotitleNoswipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root. Adding it to the parent is done
    // below when requested.
    View root = inflater.inflate(R.layout.fragment_recycleview_notitle_noswip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleviewNotitleNoswipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is cast rather than searched for, because the child lookup does not match the
      // root's own id. A root of another type throws ClassCastException.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

      id = R.id.recyclerView;
      // This is the only lookup, so a miss always breaks out with id set to recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRecycleviewNotitleNoswipBinding((MultipleStatusView) rootView,
          multipleStatusView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName makes the numeric id readable in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
