/*
 * Binds the dialog_agreement_new layout, which has a CardView root holding title, two content,
 * agree and cancel TextViews. It looks up the same five IDs as DialogAgreementBinding, but from a
 * different layout resource. inflate builds the tree and calls bind. bind resolves each child in
 * turn, throws on the first absent ID, and otherwise returns a binding with every field set.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogAgreementNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  private DialogAgreementNewBinding(@NonNull CardView rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvCancel, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to the parent by itself; addView is called only when attachToParent
   * is true. Passing true with a null parent therefore throws a NullPointerException.
   */
  @NonNull
  public static DialogAgreementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The fixed order tv_agree, tv_cancel, tv_content1, tv_content2, tv_title decides which ID
      // is named. For example, with tv_content1 and tv_title both missing, only tv_content1
      // appears.
      TextView tvAgree = ViewBindings.findChildViewById(rootView, R.id.tv_agree);
      if (tvAgree == null) {
        id = R.id.tv_agree;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvContent1 = ViewBindings.findChildViewById(rootView, R.id.tv_content1);
      if (tvContent1 == null) {
        id = R.id.tv_content1;
        break missingId;
      }

      TextView tvContent2 = ViewBindings.findChildViewById(rootView, R.id.tv_content2);
      if (tvContent2 == null) {
        id = R.id.tv_content2;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Construction happens only after all five lookups succeed. The unchecked CardView cast
      // throws ClassCastException if the layout root is some other type.
      return new DialogAgreementNewBinding((CardView) rootView, tvAgree, tvCancel, tvContent1,
          tvContent2, tvTitle);
    }
    // The numeric ID is converted to its full resource name so the thrown NullPointerException
    // identifies the missing XML view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
