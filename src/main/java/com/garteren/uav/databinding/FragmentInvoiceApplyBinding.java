/*
 * Wraps the fragment_invoice_apply layout, giving typed access to its apply button, two radio
 * buttons and their group, five text inputs, an image, a row container, a divider view and a
 * navigation bar. inflate builds the tree and passes its root to bind. bind looks up thirteen ids
 * in a fixed order and constructs the instance only when every one resolves; otherwise it throws,
 * naming the first absent id. All fields are final and set once, so a binding never holds a null
 * view.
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
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentInvoiceApplyBinding implements ViewBinding {
  /**
   * Top LinearLayout that bind received; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnApply;

  /**
   * Each radio button is looked up by its own id from rootView, separately from groupType, so it
   * is found wherever it sits under the root.
   */
  @NonNull
  public final RadioButton btnCompany;

  @NonNull
  public final RadioButton btnPersonal;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final EditText etTaitou;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout layNo;

  /**
   * Typed as plain View, so a view of any class with the id line satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NavigationNoMargin navigation;

  /**
   * Private, so instances come only from bind, after all thirteen lookups returned non-null.
   */
  private FragmentInvoiceApplyBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnApply,
      @NonNull RadioButton btnCompany, @NonNull RadioButton btnPersonal,
      @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etNo,
      @NonNull EditText etTaitou, @NonNull EditText etTel, @NonNull RadioGroup groupType,
      @NonNull ImageView imgSelect, @NonNull LinearLayout layNo, @NonNull View line,
      @NonNull NavigationNoMargin navigation) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCompany = btnCompany;
    this.btnPersonal = btnPersonal;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etNo = etNo;
    this.etTaitou = etTaitou;
    this.etTel = etTel;
    this.groupType = groupType;
    this.imgSelect = imgSelect;
    this.layNo = layNo;
    this.line = line;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params for that container; attaching is done
    // separately so that the inflated view, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_invoice_apply, parent, false);
    // Calling with attachToParent true and parent null throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Searches run from btn_apply to navigation, and the first failure breaks out with id still
    // holding its value; if et_no and et_tel are both absent, only et_no is reported.
    missingId: {
      id = R.id.btn_apply;
      SuperButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_company;
      RadioButton btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.btn_personal;
      RadioButton btnPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonal == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText etNo = ViewBindings.findChildViewById(rootView, id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.et_taitou;
      EditText etTaitou = ViewBindings.findChildViewById(rootView, id);
      if (etTaitou == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.lay_no;
      LinearLayout layNo = ViewBindings.findChildViewById(rootView, id);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.line;
      // Assigning to View accepts whatever view carries the id, while the typed lookups above
      // throw ClassCastException if their id sits on a view of an unrelated class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new FragmentInvoiceApplyBinding((LinearLayout) rootView, btnApply, btnCompany,
          btnPersonal, etAddress, etEmail, etNo, etTaitou, etTel, groupType, imgSelect, layNo, line,
          navigation);
    }
    // getResourceName yields a package:id/entry name, so the message ends in id/lay_no when that
    // row container is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
