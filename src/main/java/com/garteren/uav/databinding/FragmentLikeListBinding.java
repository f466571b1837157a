/*
 * Wraps the fragment_like_list layout, exposing an image, a navigation bar, a list and two text
 * views. bind, reached directly or through inflate, looks up five ids in order and either returns
 * an instance holding all of them or throws, naming the first id absent under the root.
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

import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentLikeListBinding implements ViewBinding {
  /**
   * Root LinearLayout given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * If img_pic is on a view that is not a NiceImageView, bind throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final NiceImageView imgPic;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RecyclerView rlFens;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  private FragmentLikeListBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView imgPic,
      @NonNull NavigationNoMargin navigation, @NonNull RecyclerView rlFens,
      @NonNull TextView tvSign, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.navigation = navigation;
    this.rlFens = rlFens;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than through the inflater, so the return value is this
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_like_list, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The five lookups stop at the first null; with rl_fens absent, id still holds rl_fens when
    // the exception is built, and tv_sign and tv_title are never searched.
    missingId: {
      id = R.id.img_pic;
      NiceImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_fens;
      RecyclerView rlFens = ViewBindings.findChildViewById(rootView, id);
      if (rlFens == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, otherwise ClassCastException is thrown even
      // with all five children found.
      return new FragmentLikeListBinding((LinearLayout) rootView, imgPic, navigation, rlFens,
          tvSign, tvTitle);
    }
    // The message ends with the resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
