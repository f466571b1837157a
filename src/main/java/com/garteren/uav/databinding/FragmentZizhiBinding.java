/*
 * Wraps the fragment_zizhi layout: a LinearLayout root with a SuperButton, a NavigationNoMargin, a
 * RecyclerView held as rlZizhi and a title TextView. Both inflate overloads inflate
 * R.layout.fragment_zizhi without attaching, optionally add the root to the parent, then delegate
 * to bind, which is also the entry point for a root that already exists. bind either returns a
 * complete binding or throws, so callers never receive a partly filled instance.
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

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentZizhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAdd;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RecyclerView rlZizhi;

  @NonNull
  public final TextView tvTitle;

  private FragmentZizhiBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnAdd,
      @NonNull NavigationNoMargin navigation, @NonNull RecyclerView rlZizhi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.navigation = navigation;
    this.rlZizhi = rlZizhi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZizhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zizhi, parent, false);
    if (attachToParent) {
      // Adding the view by hand after a detached inflate gives the same hierarchy as inflating
      // attached, but keeps bind receiving the layout's own root; an attached inflate would return
      // parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZizhiBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_add;
      SuperButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_zizhi;
      RecyclerView rlZizhi = ViewBindings.findChildViewById(rootView, id);
      if (rlZizhi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentZizhiBinding((LinearLayout) rootView, btnAdd, navigation, rlZizhi,
          tvTitle);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // ending in id/rl_zizhi when the RecyclerView is missing, so the exception names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
