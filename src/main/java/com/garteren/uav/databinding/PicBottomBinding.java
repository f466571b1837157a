/*
 * Binds the pic_bottom layout, which has no root of its own: its like and comment icons and
 * counters are inflated straight into a caller's parent, and that parent becomes the binding's
 * root. bind then finds the four views under the given view and throws on the first one missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class PicBottomBinding implements ViewBinding {
  /**
   * A plain View with no cast, so bind accepts a root of any type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final TextView tvNumComment;

  @NonNull
  public final TextView tvNumLike;

  private PicBottomBinding(@NonNull View rootView, @NonNull ImageView imgComment,
      @NonNull ImageView imgLike, @NonNull TextView tvNumComment, @NonNull TextView tvNumLike) {
    this.rootView = rootView;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.tvNumComment = tvNumComment;
    this.tvNumLike = tvNumLike;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout cannot be inflated without a container to receive its
    // views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the new views to parent directly.
    inflater.inflate(R.layout.pic_bottom, parent);
    // Binds against the whole parent, so lookups also see parent's other children; an earlier
    // child with a matching id would be picked up instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static PicBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.tv_num_comment;
      TextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumComment == null) {
        break missingId;
      }

      id = R.id.tv_num_like;
      TextView tvNumLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLike == null) {
        break missingId;
      }

      return new PicBottomBinding(rootView, imgComment, imgLike, tvNumComment, tvNumLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
