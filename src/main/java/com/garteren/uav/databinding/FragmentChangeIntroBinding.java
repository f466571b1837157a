/*
 * Binds the fragment_change_intro layout: a LinearLayout root holding a MyEditWithText, a
 * NavigationLayout and two TextViews. Instances come only from bind, which both inflate overloads
 * call. bind looks up et_content, navigation, tv_num and tv_tips in that order and throws naming
 * the first id not found, so every public field of a returned binding is non-null.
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
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.NavigationLayout;

public final class FragmentChangeIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditWithText etContent;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTips;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private FragmentChangeIntroBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditWithText etContent, @NonNull NavigationLayout navigation,
      @NonNull TextView tvNum, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.navigation = navigation;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional addView below is the single place where the root
    // joins parent. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeIntroBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      MyEditWithText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.navigation;
      // navigation must be a NavigationLayout here, while other bindings in this package read the
      // same id as NavigationNoMargin. A view of the wrong class under this id throws
      // ClassCastException instead of the missing-view error.
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentChangeIntroBinding((LinearLayout) rootView, etContent, navigation, tvNum,
          tvTips);
    }
    // Reports the id of whichever lookup ran last. For example, it is tv_num when et_content and
    // navigation were found and tv_num was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
