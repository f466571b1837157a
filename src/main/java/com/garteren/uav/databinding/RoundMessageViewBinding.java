/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, then
 * finds the message text and the oval view under that parent. Unlike a separately inflated root,
 * the parent itself becomes the binding root, so getRoot() returns the container that was passed
 * in.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class RoundMessageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final View oval;

  private RoundMessageViewBinding(@NonNull View rootView, @NonNull TextView msg, @NonNull View oval) {
    this.rootView = rootView;
    this.msg = msg;
    this.oval = oval;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent, which is why bind
    // searches parent rather than a returned view.
    inflater.inflate(R.layout.round_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RoundMessageViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing id still set.
    int id;
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.oval;
      View oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      return new RoundMessageViewBinding(rootView, msg, oval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
