/*
 * Binds a layout whose RelativeLayout root holds an ImageView, and exposes both the image and the
 * root itself, the latter as saveAuthQr. inflate builds the tree and passes it to bind. bind looks
 * up the image by ID and, if found, reuses the root for the second field. A missing image stops
 * binding with a NullPointerException naming its resource.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemSaveAuthQeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authQrImage;

  @NonNull
  public final RelativeLayout saveAuthQr;

  private ItemSaveAuthQeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView authQrImage,
      @NonNull RelativeLayout saveAuthQr) {
    this.rootView = rootView;
    this.authQrImage = authQrImage;
    this.saveAuthQr = saveAuthQr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveAuthQeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveAuthQeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_save_auth_qe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveAuthQeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.auth_qr_image;
      ImageView authQrImage = ViewBindings.findChildViewById(rootView, id);
      if (authQrImage == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root, so saveAuthQr and getRoot return the
      // same object.
      RelativeLayout saveAuthQr = (RelativeLayout) rootView;

      return new ItemSaveAuthQeBinding((RelativeLayout) rootView, authQrImage, saveAuthQr);
    }
    // id still holds R.id.auth_qr_image here, because that is the only lookup that can break out,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
