/*
 * Binds a referral-entry layout rooted in a RelativeLayout, and exposes its input field, a text
 * container and four text views as typed fields. inflate creates the tree, optionally attaches it
 * to a parent, and hands the root to bind. bind finds each child by id in a fixed order and fails
 * on the first one absent. layRefer is the root itself, so it and getRoot return the same object.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MyEditText;

public final class LayoutRefrenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a MyEditText or subclass at et_refer, or bind throws ClassCastException.
   */
  @NonNull
  public final MyEditText etRefer;

  /**
   * Same object as rootView, taken from the root in bind without a search.
   */
  @NonNull
  public final RelativeLayout layRefer;

  @NonNull
  public final LinearLayout layText;

  @NonNull
  public final TextView tvBackRefer;

  @NonNull
  public final TextView tvNextRefer;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTips;

  private LayoutRefrenceBinding(@NonNull RelativeLayout rootView, @NonNull MyEditText etRefer,
      @NonNull RelativeLayout layRefer, @NonNull LinearLayout layText,
      @NonNull TextView tvBackRefer, @NonNull TextView tvNextRefer, @NonNull TextView tvTel,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etRefer = etRefer;
    this.layRefer = layRefer;
    this.layText = layText;
    this.tvBackRefer = tvBackRefer;
    this.tvNextRefer = tvNextRefer;
    this.tvTel = tvTel;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that inflate returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_refrence, parent, false);
    // True here with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefrenceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_refer;
      MyEditText etRefer = ViewBindings.findChildViewById(rootView, id);
      if (etRefer == null) {
        break missingId;
      }

      // The root serves as layRefer without a lookup, so id still names et_refer. A root of
      // another type throws ClassCastException here.
      RelativeLayout layRefer = (RelativeLayout) rootView;

      // R.id.lay_text is a single app-wide id, but each search is scoped to this root, so a view
      // with that id in another layout is not matched.
      id = R.id.lay_text;
      LinearLayout layText = ViewBindings.findChildViewById(rootView, id);
      if (layText == null) {
        break missingId;
      }

      id = R.id.tv_back_refer;
      TextView tvBackRefer = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRefer == null) {
        break missingId;
      }

      id = R.id.tv_next_refer;
      TextView tvNextRefer = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRefer == null) {
        break missingId;
      }

      // Also scoped to this root, so a tv_tel view in another layout's tree is not found here.
      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is cast again for the private root
      // field.
      return new LayoutRefrenceBinding((RelativeLayout) rootView, etRefer, layRefer, layText,
          tvBackRefer, tvNextRefer, tvTel, tvTips);
    }
    // Example: if tv_next_refer is missing, id holds R.id.tv_next_refer, and the exception message
    // ends with id/tv_next_refer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
