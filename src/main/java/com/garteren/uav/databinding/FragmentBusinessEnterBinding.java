/*
 * Collects the ten required views of the fragment_business_enter layout into one holder rooted at
 * a LinearLayout. The views are a button, a checkbox, four image views and four text views.
 * inflate builds the tree and calls bind, which resolves each view by id in a fixed order and
 * builds the holder through the private constructor only after all ten lookups succeed. A missing
 * view ends the process with a NullPointerException that carries that view's resource name, so
 * callers never see a partly bound instance.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentBusinessEnterBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the supplied view to LinearLayout, so any other root type fails
   * at that cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnPop;

  @NonNull
  public final CheckBox checkNote;

  @NonNull
  public final ImageView imgAli;

  @NonNull
  public final ImageView imgBg;

  /**
   * Declared as NiceImageView rather than ImageView, so the view with id img_chat must be that
   * type for the lookup result to be assigned without a ClassCastException.
   */
  @NonNull
  public final NiceImageView imgChat;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so every instance comes from bind with all ten views already resolved.
   */
  private FragmentBusinessEnterBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnPop, @NonNull CheckBox checkNote, @NonNull ImageView imgAli,
      @NonNull ImageView imgBg, @NonNull NiceImageView imgChat,
      @NonNull NavigationNoMargin navigation, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvNote, @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnPop = btnPop;
    this.checkNote = checkNote;
    this.imgAli = imgAli;
    this.imgBg = imgBg;
    this.imgChat = imgChat;
    this.navigation = navigation;
    this.tvFinalPrice = tvFinalPrice;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes no parent and no attach request to the three-argument inflate.
   */
  @NonNull
  public static FragmentBusinessEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned View is the layout root, then attaches manually. A true
   * attachToParent with a null parent would fail at addView, so callers that attach must supply a
   * container.
   */
  @NonNull
  public static FragmentBusinessEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessEnterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, used only if a lookup fails.
    int id;
    // Ten checks run in field order from btn_pop to tv_unit, and any null breaks straight to the
    // exception. Example: if tv_note and tv_unit were both absent, the block exits at tv_note, and
    // only that name is reported.
    missingId: {
      id = R.id.btn_pop;
      SuperButton btnPop = ViewBindings.findChildViewById(rootView, id);
      if (btnPop == null) {
        break missingId;
      }

      id = R.id.check_note;
      CheckBox checkNote = ViewBindings.findChildViewById(rootView, id);
      if (checkNote == null) {
        break missingId;
      }

      id = R.id.img_ali;
      ImageView imgAli = ViewBindings.findChildViewById(rootView, id);
      if (imgAli == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_chat;
      NiceImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All ten lookups returned views, so every public field of the new holder is set.
      return new FragmentBusinessEnterBinding((LinearLayout) rootView, btnPop, checkNote, imgAli,
          imgBg, imgChat, navigation, tvFinalPrice, tvNote, tvPrice, tvUnit);
    }
    // The numeric id is turned into its resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
