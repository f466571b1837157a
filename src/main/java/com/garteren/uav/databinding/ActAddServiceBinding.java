/*
 * Binds the act_add_service layout to typed fields: two MyEditWithText widgets, an EditText, a
 * NavigationNoMargin bar, a RecyclerView and four text views. inflate creates the tree from
 * R.layout.act_add_service and delegates to bind. bind resolves all nine views in a fixed order
 * and builds the binding only when every lookup succeeds. The constructor is private and only
 * stores the views, so bind is the only place instances come from.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class ActAddServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditWithText etContent;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final MyEditWithText etTitle;

  @NonNull
  public final NavigationNoMargin navigation;

  @NonNull
  public final RecyclerView rlPic;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  private ActAddServiceBinding(@NonNull RelativeLayout rootView, @NonNull MyEditWithText etContent,
      @NonNull EditText etNumber, @NonNull MyEditWithText etTitle,
      @NonNull NavigationNoMargin navigation, @NonNull RecyclerView rlPic,
      @NonNull TextView tipsContent, @NonNull TextView tipsTitle, @NonNull TextView tvPublish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etNumber = etNumber;
    this.etTitle = etTitle;
    this.navigation = navigation;
    this.rlPic = rlPic;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled below, so bind always receives the inflated
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.act_add_service, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddServiceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.et_content;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of yielding null.
      MyEditWithText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // Example: if et_content and et_title exist but et_number does not, the break leaves id at
      // R.id.et_number and the exception names that view; later ids such as et_title are never
      // checked.
      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_title;
      MyEditWithText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActAddServiceBinding((RelativeLayout) rootView, etContent, etNumber, etTitle,
          navigation, rlPic, tipsContent, tipsTitle, tvPublish, tvTitle);
    }
    // Not reached when all nine views are found, because the block returns first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
