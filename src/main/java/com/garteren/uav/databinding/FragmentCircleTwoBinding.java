/*
 * Binds fragment_circle_two: a LinearLayout root with two ImageViews, a SlidingTabLayout, a
 * RoundMessageView and a ViewPager. inflate creates the tree and passes it to bind. bind resolves
 * img_left, img_msg, tableLayout, tv_msg and viewPager in that order and throws on the first id
 * not found, so none of the five view fields of a returned binding is null.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;

public final class FragmentCircleTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final RoundMessageView tvMsg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; only bind constructs this, after all five views were found.
   */
  private FragmentCircleTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgMsg, @NonNull SlidingTabLayout tableLayout,
      @NonNull RoundMessageView tvMsg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgMsg = imgMsg;
    this.tableLayout = tableLayout;
    this.tvMsg = tvMsg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation. Attachment is done separately with
    // addView, so passing attachToParent as true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_circle_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleTwoBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      // tableLayout and viewPager are camel-case ids, unlike the snake_case ids around them. The R
      // fields must exist under exactly these names for this class to compile.
      id = R.id.tableLayout;
      SlidingTabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      // tv_msg is read as a RoundMessageView, so a view of another class under this id fails the
      // assignment with ClassCastException rather than producing the missing-view error.
      RoundMessageView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root throws ClassCastException.
      return new FragmentCircleTwoBinding((LinearLayout) rootView, imgLeft, imgMsg, tableLayout,
          tvMsg, viewPager);
    }
    // Names the id from the lookup that stopped the block. If viewPager alone is missing, this
    // reports the viewPager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
