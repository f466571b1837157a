/*
 * Binds the add-category dialog, which is a LinearLayout root holding an EditText for input and a
 * TextView for committing. inflate builds the tree and defers to bind. bind confirms both children
 * exist before creating the object, so the fields are never null once construction succeeds.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogAddCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCommit;

  private DialogAddCategoryBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and then calling addView separately keeps the returned root
   * as this layout's own view. attachToParent true with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // et_input is checked before tv_commit, so if both are absent the exception names et_input.
      // A view with this ID that is not an EditText fails with ClassCastException here instead.
      EditText etInput = ViewBindings.findChildViewById(rootView, R.id.et_input);
      if (etInput == null) {
        id = R.id.et_input;
        break missingId;
      }

      TextView tvCommit = ViewBindings.findChildViewById(rootView, R.id.tv_commit);
      if (tvCommit == null) {
        id = R.id.tv_commit;
        break missingId;
      }

      return new DialogAddCategoryBinding((LinearLayout) rootView, etInput, tvCommit);
    }
    // The missing ID is turned into its full resource name, such as package:id/tv_commit, so the
    // error identifies the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
