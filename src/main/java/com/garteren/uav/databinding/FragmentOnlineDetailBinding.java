/*
 * Inflates the fragment_online_detail layout and binds its RelativeLayout root to thirty-one child
 * views held in final public fields. Either inflate overload creates the tree and hands it to
 * bind. bind is the only caller of the private constructor and resolves each id in a fixed order,
 * stopping at the first one that is not found. Because every lookup must succeed, a layout change
 * that drops or renames any of these ids makes every inflate of this binding throw, not only code
 * that touches that view.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;

public final class FragmentOnlineDetailBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout here, unlike FragmentOnlineBinding and
     * FragmentOrderScanBinding, whose roots are LinearLayouts; getRoot returns this narrowed type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bottomLayout and layBottom are two distinct LinearLayout fields, bound from the separate ids
     * bottom_layout and lay_bottom, so changing one does not affect the other.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final SuperButton btnApply;

    @NonNull
    public final SuperButton btnDelete;

    @NonNull
    public final SuperButton btnType;

    @NonNull
    public final SuperButton btnVertify;

    @NonNull
    public final ImageView imgChat;

    @NonNull
    public final LinearLayout layBottom;

    /**
     * Typed as MultipleStatusView although it is named like the plain layout fields, so that
     * widget's own methods can be called without a cast.
     */
    @NonNull
    public final MultipleStatusView layContent;

    /**
     * layDelete is a RelativeLayout, while the other lay fields, apart from layContent, are
     * LinearLayouts.
     */
    @NonNull
    public final RelativeLayout layDelete;

    @NonNull
    public final LinearLayout layNum;

    @NonNull
    public final LinearLayout layReport;

    @NonNull
    public final NavigationNoMargin navigation;

    /**
     * rlComment and rlPic are separate RecyclerView instances from rl_comment and rl_pic; each
     * needs its own layout manager and adapter before it shows anything.
     */
    @NonNull
    public final RecyclerView rlComment;

    @NonNull
    public final RecyclerView rlPic;

    @NonNull
    public final TextView tvAuth;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvInterest;

    @NonNull
    public final TextView tvMsg;

    /**
     * tvMsgNum shares the tv prefix of the TextView fields but is declared as RoundMessageView, so
     * code handling the tv fields together cannot assume this one is a TextView.
     */
    @NonNull
    public final RoundMessageView tvMsgNum;

    @NonNull
    public final TextView tvNumApply;

    @NonNull
    public final TextView tvNumComment;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvTel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTop;

    /**
     * Takes the root first and then the children in the same order bind looks them up; adding a
     * view means extending this parameter list, the field list and the return in bind together.
     */
    private FragmentOnlineDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull SuperButton btnApply,
            @NonNull SuperButton btnDelete, @NonNull SuperButton btnType,
            @NonNull SuperButton btnVertify, @NonNull ImageView imgChat,
            @NonNull LinearLayout layBottom, @NonNull MultipleStatusView layContent,
            @NonNull RelativeLayout layDelete, @NonNull LinearLayout layNum,
            @NonNull LinearLayout layReport, @NonNull NavigationNoMargin navigation,
            @NonNull RecyclerView rlComment, @NonNull RecyclerView rlPic, @NonNull TextView tvAuth,
            @NonNull TextView tvCollect, @NonNull TextView tvContent, @NonNull TextView tvDelete,
            @NonNull TextView tvDevice, @NonNull TextView tvInterest, @NonNull TextView tvMsg,
            @NonNull RoundMessageView tvMsgNum, @NonNull TextView tvNumApply,
            @NonNull TextView tvNumComment, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
            @NonNull TextView tvReport, @NonNull TextView tvTel, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.btnApply = btnApply;
        this.btnDelete = btnDelete;
        this.btnType = btnType;
        this.btnVertify = btnVertify;
        this.imgChat = imgChat;
        this.layBottom = layBottom;
        this.layContent = layContent;
        this.layDelete = layDelete;
        this.layNum = layNum;
        this.layReport = layReport;
        this.navigation = navigation;
        this.rlComment = rlComment;
        this.rlPic = rlPic;
        this.tvAuth = tvAuth;
        this.tvCollect = tvCollect;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
        this.tvDevice = tvDevice;
        this.tvInterest = tvInterest;
        this.tvMsg = tvMsg;
        this.tvMsgNum = tvMsgNum;
        this.tvNumApply = tvNumApply;
        this.tvNumComment = tvNumComment;
        this.tvPhone = tvPhone;
        this.tvPrice = tvPrice;
        this.tvReport = tvReport;
        this.tvTel = tvTel;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout_ attributes have nothing to build LayoutParams from,
     * so the returned view carries none until it is added to a parent.
     */
    @NonNull
    public static FragmentOnlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the RelativeLayout root itself, which bind
        // casts; a non-null parent only contributes LayoutParams at this point.
        View root = inflater.inflate(R.layout.fragment_online_detail, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a tree inflated elsewhere, as long as it contains all thirty-one ids and its root
     * is a RelativeLayout; the root check comes last, after every child lookup.
     */
    @NonNull
    public static FragmentOnlineDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bottom_layout;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns the first match in traversal order if an id occurs twice. A rootView that is
            // not a ViewGroup yields null here, so the error then names bottom_layout.
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btn_apply;
            // btnApply, btnDelete, btnType and btnVertify are all looked up as SuperButton, so a
            // layout edit that swaps any of them for another button class fails this binding at
            // inflate time.
            SuperButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            SuperButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_type;
            SuperButton btnType = ViewBindings.findChildViewById(rootView, id);
            if (btnType == null) {
                break missingId;
            }

            id = R.id.btn_vertify;
            SuperButton btnVertify = ViewBindings.findChildViewById(rootView, id);
            if (btnVertify == null) {
                break missingId;
            }

            id = R.id.img_chat;
            ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
            if (imgChat == null) {
                break missingId;
            }

            id = R.id.lay_bottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.lay_content;
            // The generic result is cast to MultipleStatusView on assignment, so a plain layout
            // placed under lay_content throws ClassCastException rather than the missing-view
            // error.
            MultipleStatusView layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.lay_delete;
            RelativeLayout layDelete = ViewBindings.findChildViewById(rootView, id);
            if (layDelete == null) {
                break missingId;
            }

            id = R.id.lay_num;
            LinearLayout layNum = ViewBindings.findChildViewById(rootView, id);
            if (layNum == null) {
                break missingId;
            }

            id = R.id.lay_report;
            LinearLayout layReport = ViewBindings.findChildViewById(rootView, id);
            if (layReport == null) {
                break missingId;
            }

            id = R.id.navigation;
            // Here navigation must be a NavigationNoMargin, while FragmentOrderServerBinding binds
            // the same id as a NavigationLayout; each lookup is scoped to its own tree, so the two
            // never clash.
            NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.rl_comment;
            RecyclerView rlComment = ViewBindings.findChildViewById(rootView, id);
            if (rlComment == null) {
                break missingId;
            }

            id = R.id.rl_pic;
            RecyclerView rlPic = ViewBindings.findChildViewById(rootView, id);
            if (rlPic == null) {
                break missingId;
            }

            id = R.id.tv_auth;
            TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvAuth == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_interest;
            TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
            if (tvInterest == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_msg_num;
            RoundMessageView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgNum == null) {
                break missingId;
            }

            id = R.id.tv_num_apply;
            TextView tvNumApply = ViewBindings.findChildViewById(rootView, id);
            if (tvNumApply == null) {
                break missingId;
            }

            id = R.id.tv_num_comment;
            TextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
            if (tvNumComment == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = ViewBindings.findChildViewById(rootView, id);
            if (tvTel == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last of the thirty-one checks; when several ids are absent, only the first one in
            // this order, starting from bottom_layout, is ever reported.
            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            // The RelativeLayout cast on rootView is the only check not tied to an id, and it runs
            // after every child has been found.
            return new FragmentOnlineDetailBinding((RelativeLayout) rootView, bottomLayout, btnApply,
                    btnDelete, btnType, btnVertify, imgChat, layBottom, layContent, layDelete,
                    layNum, layReport, navigation, rlComment, rlPic, tvAuth, tvCollect, tvContent,
                    tvDelete, tvDevice, tvInterest, tvMsg, tvMsgNum, tvNumApply, tvNumComment,
                    tvPhone, tvPrice, tvReport, tvTel, tvTime, tvTitle, tvTop);
        }
        // id holds the lookup that failed, and getResourceName expands it into a package:id/entry
        // string, for example package:id/tv_price when only tv_price is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
