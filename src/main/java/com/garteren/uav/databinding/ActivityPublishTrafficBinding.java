/*
 * Binds the activity_publish_traffic layout, which has a LinearLayout root and eight required
 * children: three radio buttons, a radio group, a text field, a button, a sortable photo layout
 * and an image view. inflate turns the layout into a view tree and hands it to bind. bind checks
 * every ID in turn and builds the binding only if none is missing. The object only stores the
 * views it was given and adds no behaviour of its own.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.exchange.BGASortableNinePhotoLayout;

public final class ActivityPublishTrafficBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element has to be a LinearLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnCamera;

  @NonNull
  public final RadioButton btnPhone;

  @NonNull
  public final RadioButton btnUav;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RadioGroup radioType;

  @NonNull
  public final SuperButton rightTxt;

  @NonNull
  public final BGASortableNinePhotoLayout snplMomentAddPhotos;

  @NonNull
  public final ImageView tvCancel;

  /**
   * Only bind calls it, and only once each of the eight views has been found, so no field is ever
   * left null.
   */
  private ActivityPublishTrafficBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnCamera, @NonNull RadioButton btnPhone, @NonNull RadioButton btnUav,
      @NonNull EditText etContent, @NonNull RadioGroup radioType, @NonNull SuperButton rightTxt,
      @NonNull BGASortableNinePhotoLayout snplMomentAddPhotos, @NonNull ImageView tvCancel) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnPhone = btnPhone;
    this.btnUav = btnUav;
    this.etContent = etContent;
    this.radioType = radioType;
    this.rightTxt = rightTxt;
    this.snplMomentAddPhotos = snplMomentAddPhotos;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params suited to parent
    // without adding it; addView then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_publish_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishTrafficBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with id set to it and ends in the exception below.
    int id;
    // The three radio buttons and the group are looked up by ID on their own, so the bind succeeds
    // whatever the nesting between them in the layout, as long as each ID is present under the
    // root.
    missingId: {
      id = R.id.btn_camera;
      RadioButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      RadioButton btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_uav;
      RadioButton btnUav = ViewBindings.findChildViewById(rootView, id);
      if (btnUav == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.radio_type;
      RadioGroup radioType = ViewBindings.findChildViewById(rootView, id);
      if (radioType == null) {
        break missingId;
      }

      id = R.id.right_txt;
      SuperButton rightTxt = ViewBindings.findChildViewById(rootView, id);
      if (rightTxt == null) {
        break missingId;
      }

      // The photo layout is matched by ID to the custom BGASortableNinePhotoLayout type; a view
      // with this ID of another type would fail the assignment with a ClassCastException.
      id = R.id.snpl_moment_add_photos;
      BGASortableNinePhotoLayout snplMomentAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (snplMomentAddPhotos == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All eight lookups passed, so the cast of the root to LinearLayout is the only check left
      // before building.
      return new ActivityPublishTrafficBinding((LinearLayout) rootView, btnCamera, btnPhone,
          btnUav, etContent, radioType, rightTxt, snplMomentAddPhotos, tvCancel);
    }
    // id still holds the first ID whose lookup returned null, for example R.id.radio_type when the
    // three buttons and et_content were found but the group was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
