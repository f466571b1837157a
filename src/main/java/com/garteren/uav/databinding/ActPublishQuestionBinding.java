/*
 * Wraps the act_publish_question layout, whose root is a LinearLayout. inflate builds the view
 * tree and bind resolves six children by ID into final public fields. The first missing child
 * stops binding with an exception naming its resource.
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
import com.garteren.uav.widget.MyEditWithText;

public final class ActPublishQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditWithText etContent;

  @NonNull
  public final MyEditWithText etTitle;

  /**
   * Typed as a third-party SuperButton; the generic lookup casts to this declared type on
   * assignment, so a view under right_txt of another class throws ClassCastException rather than
   * being reported missing.
   */
  @NonNull
  public final SuperButton rightTxt;

  /**
   * Declared as an ImageView despite the tv prefix.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvNumberContent;

  /**
   * Only bind calls this private constructor, passing the root and six non-null children in field
   * order.
   */
  private ActPublishQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditWithText etContent, @NonNull MyEditWithText etTitle,
      @NonNull SuperButton rightTxt, @NonNull ImageView tvCancel, @NonNull TextView tvNumTitle,
      @NonNull TextView tvNumberContent) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.rightTxt = rightTxt;
    this.tvCancel = tvCancel;
    this.tvNumTitle = tvNumTitle;
    this.tvNumberContent = tvNumberContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPublishQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null; the view is inflated unattached and added
   * afterwards, so bind always receives the layout root itself.
   */
  @NonNull
  public static ActPublishQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_publish_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPublishQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is set before each search, so after an early exit it holds the ID of the view that was
    // not found.
    missingId: {
      id = R.id.et_content;
      MyEditWithText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      MyEditWithText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.right_txt;
      SuperButton rightTxt = ViewBindings.findChildViewById(rootView, id);
      if (rightTxt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      TextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_content;
      TextView tvNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberContent == null) {
        break missingId;
      }

      // Unlike the other layouts here, this root must be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActPublishQuestionBinding((LinearLayout) rootView, etContent, etTitle, rightTxt,
          tvCancel, tvNumTitle, tvNumberContent);
    }
    // For example, if tv_num_title is the first missing view, the message ends with its resource
    // name, id/tv_num_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
