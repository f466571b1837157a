/*
 * Gives typed access to the views of the fragment_verify layout: a SuperButton, an EditText, an
 * ImageView and a NavigationNoMargin under a LinearLayout root. inflate builds the tree, and bind
 * resolves the four children by id and only then builds the instance. Every public field is
 * therefore set once and is non-null.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnCommit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final NavigationNoMargin navigation;

  private FragmentVerifyBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnCommit,
      @NonNull EditText etAddress, @NonNull ImageView imgScan,
      @NonNull NavigationNoMargin navigation) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etAddress = etAddress;
    this.imgScan = imgScan;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, and the returned root stays unattached until it is added to
    // some hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If et_address is missing, the break leaves id equal to R.id.et_address, and the code after
    // the block names that id in the NullPointerException; img_scan and navigation are then never
    // looked up.
    missingId: {
      id = R.id.btn_commit;
      SuperButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new FragmentVerifyBinding((LinearLayout) rootView, btnCommit, etAddress, imgScan,
          navigation);
    }
    // getResourceName turns the failed id into a readable name of the form package:id/entry, which
    // is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
