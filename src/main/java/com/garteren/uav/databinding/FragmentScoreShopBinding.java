/*
 * Holds typed references to the views of the fragment_score_shop layout and builds them by
 * inflating that layout or by looking through an already inflated tree. Both inflate overloads end
 * in bind. bind finds each of the twenty-five required views by id under the root, then hands them
 * with the root to the private constructor, so an instance exists only when every view was found.
 * A lookup that comes back null stops binding with a NullPointerException that names the missing
 * resource. Instances keep no other state, and every field is final and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.google.android.material.tabs.TabLayout;
import com.garteren.uav.R;

public final class FragmentScoreShopBinding implements ViewBinding {
  /**
   * The layout's top-level view stays private and is reached through getRoot, while the child
   * views are public final fields that callers read directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final SuperButton btnRecord;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView integralBg;

  @NonNull
  public final RelativeLayout integralLayout;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * The eight signIn text views come from eight separate ids. bind looks them up in alphabetical
   * id order (eight, five, four, one, seven, six, three, two), not numeric order, and that order
   * decides which id a failure names.
   */
  @NonNull
  public final TextView signInEight;

  @NonNull
  public final TextView signInFive;

  @NonNull
  public final TextView signInFour;

  @NonNull
  public final TextView signInOne;

  @NonNull
  public final TextView signInSeven;

  @NonNull
  public final TextView signInSix;

  @NonNull
  public final TextView signInThree;

  @NonNull
  public final TextView signInTwo;

  @NonNull
  public final ImageView styleIcon;

  /**
   * Nothing in this class connects tabBottom to vp; any wiring between the tab strip and the pager
   * has to be done by the code that uses the binding.
   */
  @NonNull
  public final TabLayout tabBottom;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvGetIntegrate;

  @NonNull
  public final SuperButton tvGoScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTop;

  @NonNull
  public final TextView tvSignInClick;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * The constructor is private, so the only way to get an instance is through bind, directly or
   * via inflate, and bind passes only views it has already null-checked. Many parameters share a
   * type, such as the thirteen TextView ones, so the compiler will not catch two swapped
   * arguments; the call in bind must keep the same positions as this list.
   */
  private FragmentScoreShopBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull SuperButton btnRecord, @NonNull ImageView imgClose, @NonNull ImageView integralBg,
      @NonNull RelativeLayout integralLayout, @NonNull View line2, @NonNull View line3,
      @NonNull TextView signInEight, @NonNull TextView signInFive, @NonNull TextView signInFour,
      @NonNull TextView signInOne, @NonNull TextView signInSeven, @NonNull TextView signInSix,
      @NonNull TextView signInThree, @NonNull TextView signInTwo, @NonNull ImageView styleIcon,
      @NonNull TabLayout tabBottom, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvGetIntegrate, @NonNull SuperButton tvGoScore,
      @NonNull TextView tvScore, @NonNull TextView tvScoreTop,
      @NonNull TextView tvSignInClick, @NonNull TextView tvTitle, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnRecord = btnRecord;
    this.imgClose = imgClose;
    this.integralBg = integralBg;
    this.integralLayout = integralLayout;
    this.line2 = line2;
    this.line3 = line3;
    this.signInEight = signInEight;
    this.signInFive = signInFive;
    this.signInFour = signInFour;
    this.signInOne = signInOne;
    this.signInSeven = signInSeven;
    this.signInSix = signInSix;
    this.signInThree = signInThree;
    this.signInTwo = signInTwo;
    this.styleIcon = styleIcon;
    this.tabBottom = tabBottom;
    this.titleLayout = titleLayout;
    this.tvGetIntegrate = tvGetIntegrate;
    this.tvGoScore = tvGoScore;
    this.tvScore = tvScore;
    this.tvScoreTop = tvScoreTop;
    this.tvSignInClick = tvSignInClick;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  /**
   * Returns the view bind was given, which is the layout's top-level RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static FragmentScoreShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs; a non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_score_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, not only one made by inflate.
   */
  @NonNull
  public static FragmentScoreShopBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed check jump straight to the error code below, while
    // success has a single return. Ids are checked in alphabetical order, so if both tv_score and
    // vp were absent, id would hold R.id.tv_score when the break fires and the message would name
    // tv_score.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_record;
      SuperButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.integral_bg;
      ImageView integralBg = ViewBindings.findChildViewById(rootView, id);
      if (integralBg == null) {
        break missingId;
      }

      id = R.id.integral_layout;
      RelativeLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.sign_in_eight;
      TextView signInEight = ViewBindings.findChildViewById(rootView, id);
      if (signInEight == null) {
        break missingId;
      }

      id = R.id.sign_in_five;
      TextView signInFive = ViewBindings.findChildViewById(rootView, id);
      if (signInFive == null) {
        break missingId;
      }

      id = R.id.sign_in_four;
      TextView signInFour = ViewBindings.findChildViewById(rootView, id);
      if (signInFour == null) {
        break missingId;
      }

      id = R.id.sign_in_one;
      TextView signInOne = ViewBindings.findChildViewById(rootView, id);
      if (signInOne == null) {
        break missingId;
      }

      id = R.id.sign_in_seven;
      TextView signInSeven = ViewBindings.findChildViewById(rootView, id);
      if (signInSeven == null) {
        break missingId;
      }

      id = R.id.sign_in_six;
      TextView signInSix = ViewBindings.findChildViewById(rootView, id);
      if (signInSix == null) {
        break missingId;
      }

      id = R.id.sign_in_three;
      TextView signInThree = ViewBindings.findChildViewById(rootView, id);
      if (signInThree == null) {
        break missingId;
      }

      id = R.id.sign_in_two;
      TextView signInTwo = ViewBindings.findChildViewById(rootView, id);
      if (signInTwo == null) {
        break missingId;
      }

      id = R.id.style_icon;
      ImageView styleIcon = ViewBindings.findChildViewById(rootView, id);
      if (styleIcon == null) {
        break missingId;
      }

      id = R.id.tab_bottom;
      TabLayout tabBottom = ViewBindings.findChildViewById(rootView, id);
      if (tabBottom == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_integrate;
      TextView tvGetIntegrate = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIntegrate == null) {
        break missingId;
      }

      id = R.id.tv_go_score;
      SuperButton tvGoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_top;
      TextView tvScoreTop = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTop == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_click;
      TextView tvSignInClick = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInClick == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null views; the cast requires the
      // root to be a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentScoreShopBinding((RelativeLayout) rootView, bg, btnRecord, imgClose,
          integralBg, integralLayout, line2, line3, signInEight, signInFive, signInFour, signInOne,
          signInSeven, signInSix, signInThree, signInTwo, styleIcon, tabBottom, titleLayout,
          tvGetIntegrate, tvGoScore, tvScore, tvScoreTop, tvSignInClick, tvTitle, vp);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error shows the package, type and entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
