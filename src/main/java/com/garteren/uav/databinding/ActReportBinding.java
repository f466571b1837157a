/*
 * Binds the act_report layout to ten typed fields: a SuperButton, an EditText, three plain Views,
 * a TextView, a NavigationLayout, two RecyclerViews and a SuperTextView. Callers obtain an
 * instance through inflate or bind. inflate builds the tree and delegates to bind, which resolves
 * ids in field order and constructs the binding only when all are present, so every public field
 * is non-null for the binding's lifetime. The root is kept privately and exposed through getRoot.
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

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;

public final class ActReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnCommit;

  @NonNull
  public final EditText etQuestionAnswer;

  /**
   * line1, line2 and line3 are typed as View, so a view of any class under these ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView monitorText;

  @NonNull
  public final NavigationLayout navigation;

  /**
   * reasonList and rlImg are separate RecyclerViews found under different ids; each needs its own
   * adapter and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final RecyclerView rlImg;

  @NonNull
  public final SuperTextView tvReasonImg;

  /**
   * Stores the references as given; the only caller, bind, passes the views in the same order as
   * the parameters.
   */
  private ActReportBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton btnCommit,
      @NonNull EditText etQuestionAnswer, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView monitorText, @NonNull NavigationLayout navigation,
      @NonNull RecyclerView reasonList, @NonNull RecyclerView rlImg,
      @NonNull SuperTextView tvReasonImg) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etQuestionAnswer = etQuestionAnswer;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.monitorText = monitorText;
    this.navigation = navigation;
    this.reasonList = reasonList;
    this.rlImg = rlImg;
    this.tvReasonImg = tvReasonImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no layout params from a parent and no
   * attachment.
   */
  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the returned View is the layout's root, which
    // bind later casts.
    View root = inflater.inflate(R.layout.act_report, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id still set to
    // its id, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_commit;
      SuperButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_question_answer;
      EditText etQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.monitor_text;
      TextView monitorText = ViewBindings.findChildViewById(rootView, id);
      if (monitorText == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.reason_list;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RecyclerView rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_reason_img;
      // A view under tv_reason_img that is not a SuperTextView fails this assignment with
      // ClassCastException instead of taking the null branch.
      SuperTextView tvReasonImg = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonImg == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a root of any other type fails only after
      // every lookup has succeeded.
      return new ActReportBinding((RelativeLayout) rootView, btnCommit, etQuestionAnswer, line1,
          line2, line3, monitorText, navigation, reasonList, rlImg, tvReasonImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.garteren.uav:id/reason_list when that
    // list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
