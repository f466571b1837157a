/*
 * Maps the activity_copyright_application layout onto 28 typed, final fields under a
 * RelativeLayout root. Either inflate overload produces the tree and passes its root to bind. bind
 * looks up every view by ID in alphabetical order of the ID names. It leaves at the first absent
 * view to throw an exception naming it; otherwise it passes all 28 to the private constructor. The
 * fields never change afterwards, and getRoot returns the RelativeLayout at the top.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;

public final class ActivityCopyrightApplicationBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; bind casts to that type, so this layout's root
   * must stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applicationRecord;

  /**
   * SuperButton from the external library; the layout must declare that class here, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final TextView codeAll;

  @NonNull
  public final TextView codeDetail;

  /**
   * etName and etPhone are EditText, so callers can read what was typed from them; the binding
   * itself reads nothing.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgAli;

  /**
   * imgChat is a NiceImageView while imgAli is a plain ImageView; the layout must keep these exact
   * types, since each assignment in bind depends on them.
   */
  @NonNull
  public final NiceImageView imgChat;

  @NonNull
  public final LinearLayout layAli;

  @NonNull
  public final LinearLayout layWechat;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final LinearLayout natureLayout;

  /**
   * numberOne through numberFour each have a matching Application-suffixed field; all eight are
   * separate IDs, so if any one disappears from the layout, bind throws on that ID alone.
   */
  @NonNull
  public final TextView numberFour;

  @NonNull
  public final TextView numberFourApplication;

  @NonNull
  public final TextView numberOne;

  @NonNull
  public final TextView numberOneApplication;

  @NonNull
  public final TextView numberThree;

  @NonNull
  public final TextView numberThreeApplication;

  @NonNull
  public final TextView numberTwo;

  @NonNull
  public final TextView numberTwoApplication;

  @NonNull
  public final LinearLayout printLayout;

  /**
   * title_layout is also an ID in other layouts; the lookup searches only beneath rootView, so it
   * cannot pick up a view from another tree.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView workNature;

  @NonNull
  public final TextView workPrint;

  @NonNull
  public final TextView workType;

  /**
   * Many parameters share a type, above all TextView, so this order must match the call at the end
   * of bind; a swap still compiles but puts views in the wrong fields.
   */
  private ActivityCopyrightApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applicationRecord, @NonNull SuperButton btnSubmit,
      @NonNull TextView codeAll, @NonNull TextView codeDetail, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView imgAli, @NonNull NiceImageView imgChat,
      @NonNull LinearLayout layAli, @NonNull LinearLayout layWechat, @NonNull ImageView leftBack,
      @NonNull LinearLayout natureLayout, @NonNull TextView numberFour,
      @NonNull TextView numberFourApplication, @NonNull TextView numberOne,
      @NonNull TextView numberOneApplication, @NonNull TextView numberThree,
      @NonNull TextView numberThreeApplication, @NonNull TextView numberTwo,
      @NonNull TextView numberTwoApplication, @NonNull LinearLayout printLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAli, @NonNull TextView tvWechat,
      @NonNull LinearLayout typeLayout, @NonNull TextView workNature, @NonNull TextView workPrint,
      @NonNull TextView workType) {
    // Each assignment stores the reference as given; no view is configured here.
    this.rootView = rootView;
    this.applicationRecord = applicationRecord;
    this.btnSubmit = btnSubmit;
    this.codeAll = codeAll;
    this.codeDetail = codeDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imgAli = imgAli;
    this.imgChat = imgChat;
    this.layAli = layAli;
    this.layWechat = layWechat;
    this.leftBack = leftBack;
    this.natureLayout = natureLayout;
    this.numberFour = numberFour;
    this.numberFourApplication = numberFourApplication;
    this.numberOne = numberOne;
    this.numberOneApplication = numberOneApplication;
    this.numberThree = numberThree;
    this.numberThreeApplication = numberThreeApplication;
    this.numberTwo = numberTwo;
    this.numberTwoApplication = numberTwoApplication;
    this.printLayout = printLayout;
    this.titleLayout = titleLayout;
    this.tvAli = tvAli;
    this.tvWechat = tvWechat;
    this.typeLayout = typeLayout;
    this.workNature = workNature;
    this.workPrint = workPrint;
    this.workType = workType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyrightApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyrightApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater fit layout params to parent;
    // addView then attaches only if asked, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_copyright_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightApplicationBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that the code after it can still read the last ID
    // tried.
    int id;
    // Each failed lookup breaks here and skips the constructor; with 28 lookups in alphabetical
    // order, a layout missing both code_all and work_type reports only code_all.
    missingId: {
      id = R.id.application_record;
      TextView applicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (applicationRecord == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      SuperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.code_all;
      TextView codeAll = ViewBindings.findChildViewById(rootView, id);
      if (codeAll == null) {
        break missingId;
      }

      id = R.id.code_detail;
      TextView codeDetail = ViewBindings.findChildViewById(rootView, id);
      if (codeDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_ali;
      ImageView imgAli = ViewBindings.findChildViewById(rootView, id);
      if (imgAli == null) {
        break missingId;
      }

      // img_chat sits between img_ali and lay_ali in the lookup order, so its absence is reported
      // only if every view before it was found.
      id = R.id.img_chat;
      NiceImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.lay_ali;
      LinearLayout layAli = ViewBindings.findChildViewById(rootView, id);
      if (layAli == null) {
        break missingId;
      }

      id = R.id.lay_wechat;
      LinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.nature_layout;
      LinearLayout natureLayout = ViewBindings.findChildViewById(rootView, id);
      if (natureLayout == null) {
        break missingId;
      }

      id = R.id.number_four;
      TextView numberFour = ViewBindings.findChildViewById(rootView, id);
      if (numberFour == null) {
        break missingId;
      }

      // number_four_application is looked up right after number_four, following ID order rather
      // than the one, two, three, four sequence of the names.
      id = R.id.number_four_application;
      TextView numberFourApplication = ViewBindings.findChildViewById(rootView, id);
      if (numberFourApplication == null) {
        break missingId;
      }

      id = R.id.number_one;
      TextView numberOne = ViewBindings.findChildViewById(rootView, id);
      if (numberOne == null) {
        break missingId;
      }

      id = R.id.number_one_application;
      TextView numberOneApplication = ViewBindings.findChildViewById(rootView, id);
      if (numberOneApplication == null) {
        break missingId;
      }

      id = R.id.number_three;
      TextView numberThree = ViewBindings.findChildViewById(rootView, id);
      if (numberThree == null) {
        break missingId;
      }

      id = R.id.number_three_application;
      TextView numberThreeApplication = ViewBindings.findChildViewById(rootView, id);
      if (numberThreeApplication == null) {
        break missingId;
      }

      id = R.id.number_two;
      TextView numberTwo = ViewBindings.findChildViewById(rootView, id);
      if (numberTwo == null) {
        break missingId;
      }

      id = R.id.number_two_application;
      TextView numberTwoApplication = ViewBindings.findChildViewById(rootView, id);
      if (numberTwoApplication == null) {
        break missingId;
      }

      id = R.id.print_layout;
      LinearLayout printLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      TextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.work_nature;
      TextView workNature = ViewBindings.findChildViewById(rootView, id);
      if (workNature == null) {
        break missingId;
      }

      id = R.id.work_print;
      TextView workPrint = ViewBindings.findChildViewById(rootView, id);
      if (workPrint == null) {
        break missingId;
      }

      id = R.id.work_type;
      TextView workType = ViewBindings.findChildViewById(rootView, id);
      if (workType == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned views; the cast needs the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityCopyrightApplicationBinding((RelativeLayout) rootView, applicationRecord,
          btnSubmit, codeAll, codeDetail, etName, etPhone, imgAli, imgChat, layAli, layWechat,
          leftBack, natureLayout, numberFour, numberFourApplication, numberOne,
          numberOneApplication, numberThree, numberThreeApplication, numberTwo,
          numberTwoApplication, printLayout, titleLayout, tvAli, tvWechat, typeLayout, workNature,
          workPrint, workType);
    }
    // Converts the numeric ID to its package:type/entry name, giving for example a message ending
    // in :id/btn_submit when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw and the return above are the only exits from bind, so a binding is never built
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
