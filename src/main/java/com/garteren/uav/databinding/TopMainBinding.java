/*
 * Binds the top main section layout: a Banner, two images and three RecyclerView lists under a
 * LinearLayout root. inflate turns the layout into views and passes the root to bind. bind finds
 * the six children by id in a fixed order and returns a binding only when all are present. The
 * first absent id stops the search and is reported in a NullPointerException through its resource
 * name, and the root cast to LinearLayout runs last.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.youth.banner.Banner;

public final class TopMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with Banner from com.youth.banner; bind casts the view under the banner id to that
   * class.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgMachine;

  @NonNull
  public final ImageView navigatorSaid;

  @NonNull
  public final RecyclerView rlFirst;

  @NonNull
  public final RecyclerView rlHor;

  @NonNull
  public final RecyclerView rlTop;

  private TopMainBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imgMachine, @NonNull ImageView navigatorSaid,
      @NonNull RecyclerView rlFirst, @NonNull RecyclerView rlHor, @NonNull RecyclerView rlTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgMachine = imgMachine;
    this.navigatorSaid = navigatorSaid;
    this.rlFirst = rlFirst;
    this.rlHor = rlHor;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching keeps parent's layout params while returning the
    // layout root; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.top_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMainBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still set.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_machine;
      ImageView imgMachine = ViewBindings.findChildViewById(rootView, id);
      if (imgMachine == null) {
        break missingId;
      }

      id = R.id.navigator_said;
      ImageView navigatorSaid = ViewBindings.findChildViewById(rootView, id);
      if (navigatorSaid == null) {
        break missingId;
      }

      id = R.id.rl_first;
      // Three RecyclerView lookups follow. Each assignment casts the found view, so a view of
      // another type under rl_first, rl_hor or rl_top throws ClassCastException.
      RecyclerView rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_hor;
      RecyclerView rlHor = ViewBindings.findChildViewById(rootView, id);
      if (rlHor == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RecyclerView rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // rlFirst, rlHor and rlTop share one type, so swapping them here would compile yet bind the
      // wrong lists; the order must match the constructor.
      return new TopMainBinding((LinearLayout) rootView, banner, imgMachine, navigatorSaid, rlFirst,
          rlHor, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
