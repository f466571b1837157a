/*
 * Binds the item_good_cate layout, a LinearLayout root holding two ImageViews, a RecyclerView and
 * a title TextView. inflate creates the view tree and hands it to bind. bind resolves the four
 * children in declaration order and constructs the binding only when none is missing; otherwise it
 * throws with the name of the first absent id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ItemGoodCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final TextView tvTitle;

  private ItemGoodCateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull ImageView imgSort, @NonNull RecyclerView rlPic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgSort = imgSort;
    this.rlPic = rlPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodCateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root's layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching happens in the next step, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_good_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodCateBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    // With img_more present but img_sort absent, id is R.id.img_sort at the break and the message
    // names img_sort; rl_pic and tv_title are never looked up.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is final and set once here, so the binding never changes after bind returns.
      // The cast requires a LinearLayout root.
      return new ItemGoodCateBinding((LinearLayout) rootView, imgMore, imgSort, rlPic, tvTitle);
    }
    // Turns the numeric id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
