/*
 * Wraps the view tree of the fragment_home_demand_square layout so that callers get typed
 * references to its sixteen required children and its LinearLayout root, all fixed once the object
 * is built. Both inflate overloads end in bind, and callers that already hold the view tree can
 * call bind directly. bind checks every child before it calls the constructor, so no instance
 * exists with a missing view. If a layout lacks one of the ids, bind throws a NullPointerException
 * that names that id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public final class FragmentHomeDemandSquareBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView demandRecycler;

  @NonNull
  public final TextView demandTitle;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgTake;

  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final ImageView infoCopyright;

  @NonNull
  public final ImageView infoIntegral;

  @NonNull
  public final TextView infoMoreRental;

  @NonNull
  public final ImageView infoShop;

  @NonNull
  public final TextView infoUserShop;

  @NonNull
  public final RecyclerView rentalRecyclerView;

  @NonNull
  public final RecyclerView rlShopUser;

  /**
   * Typed as plain View, so callers get only View methods unless they cast; the lookup in bind
   * accepts any view class under this id.
   */
  @NonNull
  public final View scrollBar;

  @NonNull
  public final RelativeLayout scrollBarBg;

  @NonNull
  public final View tvSelectMore;

  /**
   * Private, so bind is the only way in; it calls this only after every lookup has returned
   * non-null.
   */
  private FragmentHomeDemandSquareBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView demandRecycler, @NonNull TextView demandTitle,
      @NonNull ImageView imgSearch, @NonNull ImageView imgTake,
      @NonNull DrawableIndicator indicator, @NonNull ImageView infoCopyright,
      @NonNull ImageView infoIntegral, @NonNull TextView infoMoreRental,
      @NonNull ImageView infoShop, @NonNull TextView infoUserShop,
      @NonNull RecyclerView rentalRecyclerView, @NonNull RecyclerView rlShopUser,
      @NonNull View scrollBar, @NonNull RelativeLayout scrollBarBg, @NonNull View tvSelectMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.demandRecycler = demandRecycler;
    this.demandTitle = demandTitle;
    this.imgSearch = imgSearch;
    this.imgTake = imgTake;
    this.indicator = indicator;
    this.infoCopyright = infoCopyright;
    this.infoIntegral = infoIntegral;
    this.infoMoreRental = infoMoreRental;
    this.infoShop = infoShop;
    this.infoUserShop = infoUserShop;
    this.rentalRecyclerView = rentalRecyclerView;
    this.rlShopUser = rlShopUser;
    this.scrollBar = scrollBar;
    this.scrollBarBg = scrollBarBg;
    this.tvSelectMore = tvSelectMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDemandSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDemandSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. Passing parent still
    // lets the inflater build layout params for the root from that parent. With attach set to
    // true, inflate would return the parent instead of the layout root, and bind would search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home_demand_square, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDemandSquareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: if both banner and indicator are
      // missing, the message names banner because its check runs first.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.demand_recycler;
      RecyclerView demandRecycler = ViewBindings.findChildViewById(rootView, id);
      if (demandRecycler == null) {
        break missingId;
      }

      id = R.id.demand_title;
      TextView demandTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandTitle == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_take;
      ImageView imgTake = ViewBindings.findChildViewById(rootView, id);
      if (imgTake == null) {
        break missingId;
      }

      id = R.id.indicator;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.info_copyright;
      ImageView infoCopyright = ViewBindings.findChildViewById(rootView, id);
      if (infoCopyright == null) {
        break missingId;
      }

      id = R.id.info_integral;
      ImageView infoIntegral = ViewBindings.findChildViewById(rootView, id);
      if (infoIntegral == null) {
        break missingId;
      }

      id = R.id.info_more_rental;
      TextView infoMoreRental = ViewBindings.findChildViewById(rootView, id);
      if (infoMoreRental == null) {
        break missingId;
      }

      id = R.id.info_shop;
      ImageView infoShop = ViewBindings.findChildViewById(rootView, id);
      if (infoShop == null) {
        break missingId;
      }

      id = R.id.info_user_shop;
      TextView infoUserShop = ViewBindings.findChildViewById(rootView, id);
      if (infoUserShop == null) {
        break missingId;
      }

      id = R.id.rental_recycler_view;
      RecyclerView rentalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rentalRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_shop_user;
      RecyclerView rlShopUser = ViewBindings.findChildViewById(rootView, id);
      if (rlShopUser == null) {
        break missingId;
      }

      id = R.id.scroll_bar;
      View scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.scroll_bar_bg;
      RelativeLayout scrollBarBg = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarBg == null) {
        break missingId;
      }

      id = R.id.tv_select_more;
      View tvSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMore == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root class makes this cast throw
      // a ClassCastException, even after every child was found.
      return new FragmentHomeDemandSquareBinding((LinearLayout) rootView, banner, demandRecycler,
          demandTitle, imgSearch, imgTake, indicator, infoCopyright, infoIntegral, infoMoreRental,
          infoShop, infoUserShop, rentalRecyclerView, rlShopUser, scrollBar, scrollBarBg,
          tvSelectMore);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
