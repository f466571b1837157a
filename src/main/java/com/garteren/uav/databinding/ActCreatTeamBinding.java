/*
 * Binds the views of the act_creat_team layout to typed fields so callers can reach its buttons,
 * inputs, images and counters directly. Both inflate methods inflate the layout without attaching
 * it and then delegate to bind. bind looks up fifteen views by id in declared order and builds the
 * binding only if every one is found. Otherwise it throws with the resource name of the first
 * missing id. Several fields use this app's widget types, and the layout's views must be of those
 * types for the lookups to succeed.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;

/**
 * All view fields are final and are set once by the private constructor, so a binding always
 * refers to the same views.
 */
public final class ActCreatTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnCity;

  @NonNull
  public final SuperButton btnProvince;

  @NonNull
  public final SuperButton btnSure;

  @NonNull
  public final EditText etAddress;

  /**
   * etContent and etName are MyEditWithText, while etAddress and etTel are plain EditText; each
   * lookup in bind expects exactly these types.
   */
  @NonNull
  public final MyEditWithText etContent;

  @NonNull
  public final MyEditWithText etName;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final NiceImageView imgPic;

  @NonNull
  public final RelativeLayout layAddPic;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final TextView tvNumContent;

  @NonNull
  public final TextView tvNumName;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has found.
   */
  private ActCreatTeamBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnCity,
      @NonNull SuperButton btnProvince, @NonNull SuperButton btnSure, @NonNull EditText etAddress,
      @NonNull MyEditWithText etContent, @NonNull MyEditWithText etName, @NonNull EditText etTel,
      @NonNull ImageView imgAdd, @NonNull ImageView imgBg, @NonNull ImageView imgLogo,
      @NonNull NiceImageView imgPic, @NonNull RelativeLayout layAddPic,
      @NonNull NavigationLayout navigation, @NonNull TextView tvNumContent,
      @NonNull TextView tvNumName) {
    this.rootView = rootView;
    this.btnCity = btnCity;
    this.btnProvince = btnProvince;
    this.btnSure = btnSure;
    this.etAddress = etAddress;
    this.etContent = etContent;
    this.etName = etName;
    this.etTel = etTel;
    this.imgAdd = imgAdd;
    this.imgBg = imgBg;
    this.imgLogo = imgLogo;
    this.imgPic = imgPic;
    this.layAddPic = layAddPic;
    this.navigation = navigation;
    this.tvNumContent = tvNumContent;
    this.tvNumName = tvNumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreatTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached; its root layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreatTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching is done only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.act_creat_team, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreatTeamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Only the first missing view is reported, even when several are absent. For example, if
    // tv_num_content is missing, the first thirteen lookups succeed, id ends as
    // R.id.tv_num_content, and tv_num_name is never checked.
    missingId: {
      id = R.id.btn_city;
      SuperButton btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btn_province;
      SuperButton btnProvince = ViewBindings.findChildViewById(rootView, id);
      if (btnProvince == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      SuperButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_content;
      MyEditWithText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_name;
      MyEditWithText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_pic;
      // The generic lookup is cast on assignment, so an img_pic view that is not a NiceImageView
      // throws ClassCastException rather than breaking out.
      NiceImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.lay_add_pic;
      RelativeLayout layAddPic = ViewBindings.findChildViewById(rootView, id);
      if (layAddPic == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_num_content;
      TextView tvNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNumContent == null) {
        break missingId;
      }

      id = R.id.tv_num_name;
      TextView tvNumName = ViewBindings.findChildViewById(rootView, id);
      if (tvNumName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the root must be a LinearLayout for the
      // cast to pass.
      return new ActCreatTeamBinding((LinearLayout) rootView, btnCity, btnProvince, btnSure,
          etAddress, etContent, etName, etTel, imgAdd, imgBg, imgLogo, imgPic, layAddPic, navigation,
          tvNumContent, tvNumName);
    }
    // The resource name, not the raw integer, goes into the message, so it reads like a name
    // ending in id/tv_num_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
