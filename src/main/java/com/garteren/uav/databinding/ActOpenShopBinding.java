/*
 * Supplies typed references to the act_open_shop layout's LinearLayout root and its twelve child
 * views: a SuperButton, a CheckBox, an ImageView, a NiceImageView, four LinearLayouts, a
 * NavigationLayout and three TextViews. View trees come from the inflate overloads or from the
 * caller, and bind turns either into a binding by resolving every id in a fixed sequence. Fields
 * are final and public, set once by the private constructor. bind throws rather than return a
 * binding with any view missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;

public final class ActOpenShopBinding implements ViewBinding {
    /**
     * Not public; getRoot hands it out typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperButton btnOpen;

    @NonNull
    public final CheckBox checkNote;

    @NonNull
    public final ImageView imgAli;

    @NonNull
    public final NiceImageView imgChat;

    @NonNull
    public final LinearLayout layAli;

    @NonNull
    public final LinearLayout layPay;

    @NonNull
    public final LinearLayout layPayed;

    @NonNull
    public final LinearLayout layWechat;

    @NonNull
    public final NavigationLayout navigation;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTips;

    /**
     * Callable only from bind, which has already rejected any null view.
     */
    private ActOpenShopBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnOpen,
                               @NonNull CheckBox checkNote, @NonNull ImageView imgAli,
                               @NonNull NiceImageView imgChat, @NonNull LinearLayout layAli,
                               @NonNull LinearLayout layPay, @NonNull LinearLayout layPayed,
                               @NonNull LinearLayout layWechat, @NonNull NavigationLayout navigation,
                               @NonNull TextView tvNote, @NonNull TextView tvPrice,
                               @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.checkNote = checkNote;
        this.imgAli = imgAli;
        this.imgChat = imgChat;
        this.layAli = layAli;
        this.layPay = layPay;
        this.layPayed = layPayed;
        this.layWechat = layWechat;
        this.navigation = navigation;
        this.tvNote = tvNote;
        this.tvPrice = tvPrice;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActOpenShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so no parent-based layout params are generated for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActOpenShopBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root; when parent is
        // given it still shapes the root's layout params.
        View root = inflater.inflate(R.layout.act_open_shop, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActOpenShopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups go in the order below; the first null one breaks out with id set to its id, and
        // later ids are not searched.
        missingId:
        {
            id = R.id.btn_open;
            // findChildViewById is generic, so the found view is cast to the declared local type;
            // a view with this id but of another type would throw ClassCastException here.
            SuperButton btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.check_note;
            CheckBox checkNote = ViewBindings.findChildViewById(rootView, id);
            if (checkNote == null) {
                break missingId;
            }

            id = R.id.img_ali;
            ImageView imgAli = ViewBindings.findChildViewById(rootView, id);
            if (imgAli == null) {
                break missingId;
            }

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

            id = R.id.lay_pay;
            LinearLayout layPay = ViewBindings.findChildViewById(rootView, id);
            if (layPay == null) {
                break missingId;
            }

            id = R.id.lay_payed;
            LinearLayout layPayed = ViewBindings.findChildViewById(rootView, id);
            if (layPayed == null) {
                break missingId;
            }

            id = R.id.lay_wechat;
            LinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
            if (layWechat == null) {
                break missingId;
            }

            id = R.id.navigation;
            NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only when all twelve children exist; a root that is not a LinearLayout makes
            // the cast throw ClassCastException.
            return new ActOpenShopBinding((LinearLayout) rootView, btnOpen, checkNote, imgAli,
                    imgChat, layAli, layPay, layPayed, layWechat, navigation, tvNote, tvPrice,
                    tvTips);
        }
        // If btn_open and check_note resolve but img_ali does not, id is R.id.img_ali and the
        // exception message ends with that id's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
