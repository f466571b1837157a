/*
 * Holds direct references to the views a caller needs from the fragment_client_good_detail layout,
 * so screen code can reach them as typed fields instead of repeated id lookups. There is one way
 * to build an instance: either inflate overload builds the view tree and hands its root to bind.
 * bind looks up all twenty-six child views by id and only then calls the private constructor. bind
 * either returns a fully populated object or throws, so no field is null after construction.
 * getRoot hands back the outermost RelativeLayout of that same tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.youth.banner.Banner;

/**
 * The class is final and its constructor private, so instances come only from bind; from
 * ViewBinding it implements getRoot.
 */
public final class FragmentClientGoodDetailBinding implements ViewBinding {
    /**
     * Outermost view of the layout; bind casts the view it receives to RelativeLayout, so this
     * field's type fixes what kind of root the layout must have.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final SuperButton btnBuy;

    @NonNull
    public final SuperButton btnChat;

    @NonNull
    public final SuperButton btnGoShop;

    @NonNull
    public final NiceImageView imgBg;

    @NonNull
    public final NiceImageView imgShopLogo;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout layDelete;

    @NonNull
    public final LinearLayout layDown;

    /**
     * Typed as the app's NavigationNoMargin widget, so callers get that class directly from this
     * field with no cast of their own.
     */
    @NonNull
    public final NavigationNoMargin navigation;

    /**
     * rlPac and rlVideo are plain RecyclerView references; nothing here sets adapters or layout
     * managers, so the code using this binding must supply them.
     */
    @NonNull
    public final RecyclerView rlPac;

    @NonNull
    public final RecyclerView rlVideo;

    @NonNull
    public final TextView tvCenterNum;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDetailLeft;

    @NonNull
    public final TextView tvDetailRight;

    @NonNull
    public final TextView tvPacLeft;

    @NonNull
    public final TextView tvPacRight;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceDelete;

    @NonNull
    public final TextView tvShopCenter;

    @NonNull
    public final TextView tvSumLeft;

    @NonNull
    public final TextView tvSumRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each reference exactly as passed; it performs no checks of its own and relies on bind
     * having already verified that every argument is non-null.
     */
    private FragmentClientGoodDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
                                            @NonNull SuperButton btnBuy, @NonNull SuperButton btnChat, @NonNull SuperButton btnGoShop,
                                            @NonNull NiceImageView imgBg, @NonNull NiceImageView imgShopLogo, @NonNull LinearLayout layBottom,
                                            @NonNull LinearLayout layDelete, @NonNull LinearLayout layDown, @NonNull NavigationNoMargin navigation,
                                            @NonNull RecyclerView rlPac, @NonNull RecyclerView rlVideo, @NonNull TextView tvCenterNum,
                                            @NonNull TextView tvChange, @NonNull TextView tvDelete, @NonNull TextView tvDes,
                                            @NonNull TextView tvDetailLeft, @NonNull TextView tvDetailRight, @NonNull TextView tvPacLeft,
                                            @NonNull TextView tvPacRight, @NonNull TextView tvPrice, @NonNull TextView tvPriceDelete,
                                            @NonNull TextView tvShopCenter, @NonNull TextView tvSumLeft, @NonNull TextView tvSumRight,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnBuy = btnBuy;
        this.btnChat = btnChat;
        this.btnGoShop = btnGoShop;
        this.imgBg = imgBg;
        this.imgShopLogo = imgShopLogo;
        this.layBottom = layBottom;
        this.layDelete = layDelete;
        this.layDown = layDown;
        this.navigation = navigation;
        this.rlPac = rlPac;
        this.rlVideo = rlVideo;
        this.tvCenterNum = tvCenterNum;
        this.tvChange = tvChange;
        this.tvDelete = tvDelete;
        this.tvDes = tvDes;
        this.tvDetailLeft = tvDetailLeft;
        this.tvDetailRight = tvDetailRight;
        this.tvPacLeft = tvPacLeft;
        this.tvPacRight = tvPacRight;
        this.tvPrice = tvPrice;
        this.tvPriceDelete = tvPriceDelete;
        this.tvShopCenter = tvShopCenter;
        this.tvSumLeft = tvSumLeft;
        this.tvSumRight = tvSumRight;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same RelativeLayout instance on every call, the very view bind received, so
     * adding it to a parent changes the live hierarchy that all the fields point into.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): with no parent, the root's own layout_
     * attributes from the XML are not turned into layout params.
     */
    @NonNull
    public static FragmentClientGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly; when false, parent may be null and is only consulted during inflation.
     */
    @NonNull
    public static FragmentClientGoodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passes false even when attaching, so inflate returns the new root rather than the
        // parent; a non-null parent still lets the inflater build layout params for the root that
        // suit that parent.
        View root = inflater.inflate(R.layout.fragment_client_good_detail, parent, false);
        if (attachToParent) {
            // Attaching here gives the same end result as letting the inflater attach, while root
            // still refers to the layout's own top view, which is what bind needs.
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception comes only after root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Can be called directly on a view inflated elsewhere; that view must be the RelativeLayout
     * root of this layout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static FragmentClientGoodDetailBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; it is assigned before each search so that, when a
        // search fails, it still names the view that was missing.
        int id;
        // The labeled block is left by falling out of the nested ifs; only a complete chain of
        // non-null results reaches the return inside it, and every other path drops to the
        // exception below.
        missingId:
        {
            // Lookups run in a fixed order, banner first and tv_title last; checking stops at the
            // first null, so only one missing id is reported even if several are absent.
            id = R.id.banner;
            // findChildViewById is generic, so the declared type of each local decides the cast; a
            // view of an unrelated class under this id fails with ClassCastException at the
            // assignment rather than returning null.
            Banner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
            // Each null check guards everything nested below it, so no later lookup runs once an
            // earlier one has failed.
            if (banner != null) {
                id = R.id.btn_buy;
                SuperButton btnBuy = ViewBindings.findChildViewById(rootView, R.id.btn_buy);
                if (btnBuy != null) {
                    id = R.id.btn_chat;
                    SuperButton btnChat = ViewBindings.findChildViewById(rootView, R.id.btn_chat);
                    if (btnChat != null) {
                        id = R.id.btn_go_shop;
                        SuperButton btnGoShop = ViewBindings.findChildViewById(rootView, R.id.btn_go_shop);
                        if (btnGoShop != null) {
                            id = R.id.img_bg;
                            NiceImageView imgBg = ViewBindings.findChildViewById(rootView, R.id.img_bg);
                            if (imgBg != null) {
                                id = R.id.img_shop_logo;
                                NiceImageView imgShopLogo = ViewBindings.findChildViewById(rootView, R.id.img_shop_logo);
                                if (imgShopLogo != null) {
                                    id = R.id.lay_bottom;
                                    LinearLayout layBottom = ViewBindings.findChildViewById(rootView, R.id.lay_bottom);
                                    if (layBottom != null) {
                                        id = R.id.lay_delete;
                                        LinearLayout layDelete = ViewBindings.findChildViewById(rootView, R.id.lay_delete);
                                        if (layDelete != null) {
                                            id = R.id.lay_down;
                                            LinearLayout layDown = ViewBindings.findChildViewById(rootView, R.id.lay_down);
                                            if (layDown != null) {
                                                id = R.id.navigation;
                                                NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
                                                if (navigation != null) {
                                                    id = R.id.rl_pac;
                                                    RecyclerView rlPac = ViewBindings.findChildViewById(rootView, R.id.rl_pac);
                                                    if (rlPac != null) {
                                                        id = R.id.rl_video;
                                                        RecyclerView rlVideo = ViewBindings.findChildViewById(rootView, R.id.rl_video);
                                                        if (rlVideo != null) {
                                                            id = R.id.tv_center_num;
                                                            TextView tvCenterNum = ViewBindings.findChildViewById(rootView, R.id.tv_center_num);
                                                            if (tvCenterNum != null) {
                                                                id = R.id.tv_change;
                                                                TextView tvChange = ViewBindings.findChildViewById(rootView, R.id.tv_change);
                                                                if (tvChange != null) {
                                                                    id = R.id.tv_delete;
                                                                    TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
                                                                    if (tvDelete != null) {
                                                                        id = R.id.tv_des;
                                                                        TextView tvDes = ViewBindings.findChildViewById(rootView, R.id.tv_des);
                                                                        if (tvDes != null) {
                                                                            id = R.id.tv_detail_left;
                                                                            TextView tvDetailLeft = ViewBindings.findChildViewById(rootView, R.id.tv_detail_left);
                                                                            if (tvDetailLeft != null) {
                                                                                id = R.id.tv_detail_right;
                                                                                TextView tvDetailRight = ViewBindings.findChildViewById(rootView, R.id.tv_detail_right);
                                                                                if (tvDetailRight != null) {
                                                                                    id = R.id.tv_pac_left;
                                                                                    TextView tvPacLeft = ViewBindings.findChildViewById(rootView, R.id.tv_pac_left);
                                                                                    if (tvPacLeft != null) {
                                                                                        id = R.id.tv_pac_right;
                                                                                        TextView tvPacRight = ViewBindings.findChildViewById(rootView, R.id.tv_pac_right);
                                                                                        if (tvPacRight != null) {
                                                                                            id = R.id.tv_price;
                                                                                            TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
                                                                                            if (tvPrice != null) {
                                                                                                id = R.id.tv_price_delete;
                                                                                                TextView tvPriceDelete = ViewBindings.findChildViewById(rootView, R.id.tv_price_delete);
                                                                                                if (tvPriceDelete != null) {
                                                                                                    id = R.id.tv_shop_center;
                                                                                                    TextView tvShopCenter = ViewBindings.findChildViewById(rootView, R.id.tv_shop_center);
                                                                                                    if (tvShopCenter != null) {
                                                                                                        id = R.id.tv_sum_left;
                                                                                                        TextView tvSumLeft = ViewBindings.findChildViewById(rootView, R.id.tv_sum_left);
                                                                                                        if (tvSumLeft != null) {
                                                                                                            id = R.id.tv_sum_right;
                                                                                                            TextView tvSumRight = ViewBindings.findChildViewById(rootView, R.id.tv_sum_right);
                                                                                                            if (tvSumRight != null) {
                                                                                                                // tv_title is the last check; if it alone is
                                                                                                                // missing, the message names tv_title even though
                                                                                                                // all twenty-five earlier views were found.
                                                                                                                id = R.id.tv_title;
                                                                                                                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                                                                if (tvTitle != null) {
                                                                                                                    // Reached only when every lookup succeeded; the
                                                                                                                    // argument order must match the constructor's
                                                                                                                    // parameter order exactly, since many parameters
                                                                                                                    // share the TextView type and a swap would compile
                                                                                                                    // but wire the wrong views.
                                                                                                                    return new FragmentClientGoodDetailBinding((RelativeLayout) rootView, banner,
                                                                                                                            btnBuy, btnChat, btnGoShop, imgBg, imgShopLogo, layBottom, layDelete, layDown,
                                                                                                                            navigation, rlPac, rlVideo, tvCenterNum, tvChange, tvDelete, tvDes, tvDetailLeft,
                                                                                                                            tvDetailRight, tvPacLeft, tvPacRight, tvPrice, tvPriceDelete, tvShopCenter,
                                                                                                                            tvSumLeft, tvSumRight, tvTitle);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if tv_price is absent, id was set to R.id.tv_price just before its lookup,
        // the null result skips the rest of the chain, and getResourceName turns that integer into
        // a name of the form package:id/tv_price for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to catch it; a layout
        // missing a required view fails at bind time rather than later, when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
