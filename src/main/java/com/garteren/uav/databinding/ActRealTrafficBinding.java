/*
 * Binds the act_real_traffic layout, whose root is a RelativeLayout, to eight typed fields. These
 * cover two images, a plain divider View, a status view, a SwipeRefreshLayout, a RecyclerView and
 * a text view. Inflation flows through inflate into bind, which resolves each id in turn and
 * throws on the first one missing, so callers never receive a partial binding.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class ActRealTrafficBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgLeft;

  /**
   * Typed only as View, so a view of any class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  /**
   * Typed as RelativeLayout; a view of another class under this id fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout navigation;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlContent;

  @NonNull
  public final TextView tvCity;

  private ActRealTrafficBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgLeft, @NonNull View line1,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RelativeLayout navigation,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rlContent,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgLeft = imgLeft;
    this.line1 = line1;
    this.multipleStatusView = multipleStatusView;
    this.navigation = navigation;
    this.refreshLayout = refreshLayout;
    this.rlContent = rlContent;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent for layout params and no attachment.
   */
  @NonNull
  public static ActRealTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRealTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach, so root is
    // always the layout's own top view.
    View root = inflater.inflate(R.layout.act_real_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRealTrafficBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each null check jump straight to the error path, skipping the
    // remaining lookups; id keeps the last id tried.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.navigation;
      RelativeLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RecyclerView rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only when all eight views were found; rootView itself is cast, so the layout root
      // must be a RelativeLayout.
      return new ActRealTrafficBinding((RelativeLayout) rootView, imgAdd, imgLeft, line1,
          multipleStatusView, navigation, refreshLayout, rlContent, tvCity);
    }
    // Converts the failing id to its resource name for the message, e.g.
    // com.garteren.uav:id/tv_city when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
