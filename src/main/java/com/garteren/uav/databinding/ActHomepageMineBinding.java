/*
 * Gives typed access to the views of the act_homepage_mine layout by holding one final reference
 * per required child view. Creation always ends in bind: the inflate overloads build the view tree
 * from the layout resource, optionally add it to a parent, and hand the root to bind. bind
 * resolves the children one at a time in a fixed order and calls the private constructor only once
 * all have been found. If any id is absent, no instance is created and the caller gets an
 * exception that names the first id that was not found. Instances hold no state beyond these view
 * references.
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

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ActHomepageMineBinding implements ViewBinding {
  /**
   * The root is stored separately from the children and is not looked up by id; it is the view
   * passed to bind(), cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five SuperButton fields, like every other field, come from findChildViewById in bind() and
   * are never reassigned, so replacing a button in the hierarchy later is not reflected here.
   */
  @NonNull
  public final SuperButton btnAdd;

  @NonNull
  public final SuperButton btnAopa;

  @NonNull
  public final SuperButton btnAsfc;

  @NonNull
  public final SuperButton btnChangeCover;

  @NonNull
  public final SuperButton btnUtc;

  @NonNull
  public final ImageView imgAopa;

  @NonNull
  public final ImageView imgAsfc;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgEdit;

  /**
   * Declared as the library's CircleImageView rather than ImageView, so the layout must use that
   * exact type (or a subclass) under img_head for the typed lookup in bind() to hold.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgUtc;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final LinearLayout layId;

  @NonNull
  public final LinearLayout layIntroduce;

  @NonNull
  public final LinearLayout layJob;

  @NonNull
  public final LinearLayout laySex;

  @NonNull
  public final LinearLayout laySign;

  /**
   * Only the RecyclerView instance is held; the binding sets up no adapter or layout manager, so
   * anything shown in it must be configured by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rlDevice;

  @NonNull
  public final TextView tvAopa;

  @NonNull
  public final TextView tvAsfc;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUtc;

  /**
   * Parameter order matches the single constructor call at the end of bind(); adding or reordering
   * a view means changing the field, this signature, the assignments and that call together.
   */
  private ActHomepageMineBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnAdd,
      @NonNull SuperButton btnAopa, @NonNull SuperButton btnAsfc,
      @NonNull SuperButton btnChangeCover, @NonNull SuperButton btnUtc,
      @NonNull ImageView imgAopa, @NonNull ImageView imgAsfc, @NonNull ImageView imgBg,
      @NonNull ImageView imgEdit, @NonNull CircleImageView imgHead, @NonNull ImageView imgLeft,
      @NonNull ImageView imgUtc, @NonNull LinearLayout layCity, @NonNull LinearLayout layId,
      @NonNull LinearLayout layIntroduce, @NonNull LinearLayout layJob,
      @NonNull LinearLayout laySex, @NonNull LinearLayout laySign,
      @NonNull RecyclerView rlDevice, @NonNull TextView tvAopa, @NonNull TextView tvAsfc,
      @NonNull TextView tvCity, @NonNull TextView tvId, @NonNull TextView tvIntroduce,
      @NonNull TextView tvJob, @NonNull TextView tvNick, @NonNull TextView tvSex,
      @NonNull TextView tvSign, @NonNull TextView tvUtc) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAopa = btnAopa;
    this.btnAsfc = btnAsfc;
    this.btnChangeCover = btnChangeCover;
    this.btnUtc = btnUtc;
    this.imgAopa = imgAopa;
    this.imgAsfc = imgAsfc;
    this.imgBg = imgBg;
    this.imgEdit = imgEdit;
    this.imgHead = imgHead;
    this.imgLeft = imgLeft;
    this.imgUtc = imgUtc;
    this.layCity = layCity;
    this.layId = layId;
    this.layIntroduce = layIntroduce;
    this.layJob = layJob;
    this.laySex = laySex;
    this.laySign = laySign;
    this.rlDevice = rlDevice;
    this.tvAopa = tvAopa;
    this.tvAsfc = tvAsfc;
    this.tvCity = tvCity;
    this.tvId = tvId;
    this.tvIntroduce = tvIntroduce;
    this.tvJob = tvJob;
    this.tvNick = tvNick;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvUtc = tvUtc;
  }

  /**
   * Overrides ViewBinding.getRoot() with a covariant LinearLayout return, letting callers use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, so this form never touches a parent and
   * cannot fail on the attach step.
   */
  @NonNull
  public static ActHomepageMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomepageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater use the parent's layout params while still
    // returning the inflated root itself, which bind() needs as its argument.
    View root = inflater.inflate(R.layout.act_homepage_mine, parent, false);
    // Attaching happens before bind(), so if a required child is missing the root is already in
    // the parent when the exception is thrown from bind().
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomepageMineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup stores its id in the shared local before searching, so on any break the value
    // identifies exactly which child was missing, not the last one that succeeded.
    missingId: {
      id = R.id.btn_add;
      // Lookups are typed by assignment: the generic findChildViewById returns the declared
      // variable type, so a view of an incompatible class under this id fails with
      // ClassCastException rather than returning null.
      SuperButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_aopa;
      SuperButton btnAopa = ViewBindings.findChildViewById(rootView, id);
      if (btnAopa == null) {
        break missingId;
      }

      id = R.id.btn_asfc;
      SuperButton btnAsfc = ViewBindings.findChildViewById(rootView, id);
      if (btnAsfc == null) {
        break missingId;
      }

      id = R.id.btn_change_cover;
      SuperButton btnChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCover == null) {
        break missingId;
      }

      id = R.id.btn_utc;
      SuperButton btnUtc = ViewBindings.findChildViewById(rootView, id);
      if (btnUtc == null) {
        break missingId;
      }

      id = R.id.img_aopa;
      ImageView imgAopa = ViewBindings.findChildViewById(rootView, id);
      if (imgAopa == null) {
        break missingId;
      }

      id = R.id.img_asfc;
      ImageView imgAsfc = ViewBindings.findChildViewById(rootView, id);
      if (imgAsfc == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_utc;
      ImageView imgUtc = ViewBindings.findChildViewById(rootView, id);
      if (imgUtc == null) {
        break missingId;
      }

      id = R.id.lay_city;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.lay_id;
      LinearLayout layId = ViewBindings.findChildViewById(rootView, id);
      if (layId == null) {
        break missingId;
      }

      id = R.id.lay_introduce;
      LinearLayout layIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (layIntroduce == null) {
        break missingId;
      }

      id = R.id.lay_job;
      LinearLayout layJob = ViewBindings.findChildViewById(rootView, id);
      if (layJob == null) {
        break missingId;
      }

      id = R.id.lay_sex;
      LinearLayout laySex = ViewBindings.findChildViewById(rootView, id);
      if (laySex == null) {
        break missingId;
      }

      id = R.id.lay_sign;
      LinearLayout laySign = ViewBindings.findChildViewById(rootView, id);
      if (laySign == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RecyclerView rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.tv_aopa;
      TextView tvAopa = ViewBindings.findChildViewById(rootView, id);
      if (tvAopa == null) {
        break missingId;
      }

      id = R.id.tv_asfc;
      TextView tvAsfc = ViewBindings.findChildViewById(rootView, id);
      if (tvAsfc == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_utc;
      TextView tvUtc = ViewBindings.findChildViewById(rootView, id);
      if (tvUtc == null) {
        break missingId;
      }

      // Reached only when none of the checks above broke out, so every argument is non-null,
      // matching the constructor's @NonNull contract.
      return new ActHomepageMineBinding((LinearLayout) rootView, btnAdd, btnAopa, btnAsfc,
          btnChangeCover, btnUtc, imgAopa, imgAsfc, imgBg, imgEdit, imgHead, imgLeft, imgUtc,
          layCity, layId, layIntroduce, layJob, laySex, laySign, rlDevice, tvAopa, tvAsfc, tvCity,
          tvId, tvIntroduce, tvJob, tvNick, tvSex, tvSign, tvUtc);
    }
    // For example, with btn_add found but btn_aopa missing, id equals R.id.btn_aopa and the name
    // resolved here is that id's full resource name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch by type see this
    // rather than a resource-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
