/*
 * Gives typed access to the views of the fragment_create_detail layout under a LinearLayout root,
 * including a navigation view and a SuperButton from an external library. inflate builds the
 * layout and defers to bind, which resolves five ids in order and passes them to the private
 * constructor only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentCreateDetailBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final LinearLayout layApply;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final ImageView relationService;

  @NonNull
  public final SuperButton tvPublish;

  private FragmentCreateDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView changeText,
      @NonNull LinearLayout layApply, @NonNull NavigationNoMargin navigation,
      @NonNull ImageView relationService, @NonNull SuperButton tvPublish) {
    this.rootView = rootView;
    this.changeText = changeText;
    this.layApply = layApply;
    this.navigation = navigation;
    this.relationService = relationService;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When non-null, parent supplies layout params to the inflated root; attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.fragment_create_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.change_text;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.lay_apply;
      LinearLayout layApply = ViewBindings.findChildViewById(rootView, id);
      if (layApply == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.relation_service;
      ImageView relationService = ViewBindings.findChildViewById(rootView, id);
      if (relationService == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      // The lookup is cast to SuperButton at this assignment, so a different view class under
      // tv_publish throws ClassCastException rather than reaching the error path.
      SuperButton tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // All five views are non-null here, so callers need no null checks on the binding's fields.
      return new FragmentCreateDetailBinding((LinearLayout) rootView, changeText, layApply,
          navigation, relationService, tvPublish);
    }
    // With both relation_service and tv_publish absent, the message names relation_service, the
    // earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
