/*
 * Wraps the fragment_invoice_detail layout, holding nine text views for invoice values plus a
 * navigation bar. inflate turns the layout into views and passes the root to bind. bind looks up
 * ten ids in a fixed order and either returns a fully populated instance or throws, naming the
 * first id not found.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentInvoiceDetailBinding implements ViewBinding {
  /**
   * Root LinearLayout passed to bind; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyAllMessage;

  /**
   * The id et_address also appears in other bindings but is typed TextView here; each lookup is
   * scoped to this binding's own rootView, so the shared id constant does not clash.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView etTaitou;

  @NonNull
  public final TextView etTel;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTaxNum;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after all ten lookups returned non-null.
   */
  private FragmentInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyAllMessage, @NonNull TextView etAddress, @NonNull TextView etEmail,
      @NonNull TextView etTaitou, @NonNull TextView etTel, @NonNull NavigationNoMargin navigation,
      @NonNull TextView tvAmount, @NonNull TextView tvContent, @NonNull TextView tvTaxNum,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.copyAllMessage = copyAllMessage;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etTaitou = etTaitou;
    this.etTel = etTel;
    this.navigation = navigation;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
    this.tvTaxNum = tvTaxNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; returning the
    // inflated view itself lets bind cast it.
    View root = inflater.inflate(R.layout.fragment_invoice_detail, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming that view; with tv_amount absent,
    // the error names tv_amount and tv_content onward are never searched.
    missingId: {
      id = R.id.copy_all_message;
      TextView copyAllMessage = ViewBindings.findChildViewById(rootView, id);
      if (copyAllMessage == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_taitou;
      TextView etTaitou = ViewBindings.findChildViewById(rootView, id);
      if (etTaitou == null) {
        break missingId;
      }

      id = R.id.et_tel;
      TextView etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tax_num;
      TextView tvTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind was given a root that is not a
      // LinearLayout.
      return new FragmentInvoiceDetailBinding((LinearLayout) rootView, copyAllMessage, etAddress,
          etEmail, etTaitou, etTel, navigation, tvAmount, tvContent, tvTaxNum, tvType);
    }
    // The int id becomes its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
