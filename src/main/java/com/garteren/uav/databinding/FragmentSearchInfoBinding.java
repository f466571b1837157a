/*
 * Binds the fragment_search_info layout: ten required views under a LinearLayout root, including a
 * search field, three radio buttons with their group, a result list and a NiceSpinner. The path
 * runs from inflate to bind to the private constructor. bind gives up at the first id it cannot
 * resolve and throws a NullPointerException with that resource name. Nothing here ties the radio
 * buttons to the group or the spinner to any data; the binding only holds references.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyEditText;
import com.garteren.uav.widget.spinner.NiceSpinner;

public final class FragmentSearchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final MyEditText etSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  /**
   * rbHot, rbRec and rbTime are bound as separate fields from their own ids, even though rgFilter
   * is also bound; the group is looked up after the buttons.
   */
  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioButton rbRec;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final RecyclerView rlResult;

  @NonNull
  public final NiceSpinner spinnerType;

  /**
   * The constructor is private, so instances come only from bind. The three RadioButton parameters
   * share a type and sit next to each other, so their order here must match the call in bind.
   */
  private FragmentSearchInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull MyEditText etSearch, @NonNull ImageView img,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RadioButton rbHot,
      @NonNull RadioButton rbRec, @NonNull RadioButton rbTime, @NonNull RadioGroup rgFilter,
      @NonNull RecyclerView rlResult, @NonNull NiceSpinner spinnerType) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.img = img;
    this.multipleStatusView = multipleStatusView;
    this.rbHot = rbHot;
    this.rbRec = rbRec;
    this.rbTime = rbTime;
    this.rgFilter = rgFilter;
    this.rlResult = rlResult;
    this.spinnerType = spinnerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container, which leaves the root detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, if asked for, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Checks run in alphabetical id order, from cancel to spinner_type. For a tree lacking both
    // img and rl_result, id holds R.id.img when the block is left, so only img is reported.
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

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rb_hot;
      RadioButton rbHot = ViewBindings.findChildViewById(rootView, id);
      if (rbHot == null) {
        break missingId;
      }

      id = R.id.rb_rec;
      RadioButton rbRec = ViewBindings.findChildViewById(rootView, id);
      if (rbRec == null) {
        break missingId;
      }

      id = R.id.rb_time;
      RadioButton rbTime = ViewBindings.findChildViewById(rootView, id);
      if (rbTime == null) {
        break missingId;
      }

      id = R.id.rg_filter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RecyclerView rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      NiceSpinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      return new FragmentSearchInfoBinding((LinearLayout) rootView, cancel, etSearch, img,
          multipleStatusView, rbHot, rbRec, rbTime, rgFilter, rlResult, spinnerType);
    }
    // Resolves the numeric id from the last assignment above to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
