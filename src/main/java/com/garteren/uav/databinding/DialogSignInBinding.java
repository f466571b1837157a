/*
 * Binds the dialog_sign_in layout: two ImageViews, a RelativeLayout and ten TextViews, all under a
 * LinearLayout root. Nine of the TextViews are named sign_in_one through sign_in_nine, and the
 * tenth is sign_in_click. inflate builds the tree from the layout and passes the root to bind,
 * which can also be called on a root inflated elsewhere. bind resolves the thirteen ids in a fixed
 * order and throws a NullPointerException naming the first one that is absent, so a returned
 * binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogSignInBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RelativeLayout moveShop;

  @NonNull
  public final TextView signInClick;

  @NonNull
  public final TextView signInEight;

  @NonNull
  public final TextView signInFive;

  @NonNull
  public final TextView signInFour;

  @NonNull
  public final TextView signInNine;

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

  /**
   * Private, so instances come only from bind, after all thirteen views were found.
   */
  private DialogSignInBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull RelativeLayout moveShop,
      @NonNull TextView signInClick, @NonNull TextView signInEight, @NonNull TextView signInFive,
      @NonNull TextView signInFour, @NonNull TextView signInNine, @NonNull TextView signInOne,
      @NonNull TextView signInSeven, @NonNull TextView signInSix, @NonNull TextView signInThree,
      @NonNull TextView signInTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.moveShop = moveShop;
    this.signInClick = signInClick;
    this.signInEight = signInEight;
    this.signInFive = signInFive;
    this.signInFour = signInFour;
    this.signInNine = signInNine;
    this.signInOne = signInOne;
    this.signInSeven = signInSeven;
    this.signInSix = signInSix;
    this.signInThree = signInThree;
    this.signInTwo = signInTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the root comes back unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent, as bind
    // requires. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    // If this is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Each step writes id before searching, so after any break id names the view that was not
      // found.
      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.move_shop;
      RelativeLayout moveShop = ViewBindings.findChildViewById(rootView, id);
      if (moveShop == null) {
        break missingId;
      }

      id = R.id.sign_in_click;
      TextView signInClick = ViewBindings.findChildViewById(rootView, id);
      if (signInClick == null) {
        break missingId;
      }

      // Lookups follow the order listed here, not the numeric order of the names. sign_in_eight is
      // checked before sign_in_five, and sign_in_two comes last, so if both sign_in_eight and
      // sign_in_two are missing, the exception names sign_in_eight.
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

      id = R.id.sign_in_nine;
      TextView signInNine = ViewBindings.findChildViewById(rootView, id);
      if (signInNine == null) {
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

      // All thirteen views exist at this point; the cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new DialogSignInBinding((LinearLayout) rootView, imageOne, imageTwo, moveShop,
          signInClick, signInEight, signInFive, signInFour, signInNine, signInOne, signInSeven,
          signInSix, signInThree, signInTwo);
    }
    // Turns the int id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
