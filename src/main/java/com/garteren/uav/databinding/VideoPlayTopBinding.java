/*
 * Binds the video_play_top layout into a caller-supplied parent, which becomes the binding's root.
 * The layout holds a SuperButton, a CircleImageView, two ImageViews and a TextView. inflate adds
 * the layout's views to parent and then calls bind on parent. bind needs all five children and
 * throws, naming the first one missing, otherwise.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class VideoPlayTopBinding implements ViewBinding {
    /**
     * Plain View because the root is whatever parent the caller passed; bind never casts it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final SuperButton btnAttention;

    @NonNull
    public final ImageView imgCreateAuth;

    @NonNull
    public final CircleImageView imgHead;

    @NonNull
    public final ImageView imgShopAuth;

    @NonNull
    public final TextView tvName;

    private VideoPlayTopBinding(@NonNull View rootView, @NonNull SuperButton btnAttention,
            @NonNull ImageView imgCreateAuth, @NonNull CircleImageView imgHead,
            @NonNull ImageView imgShopAuth, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnAttention = btnAttention;
        this.imgCreateAuth = imgCreateAuth;
        this.imgHead = imgHead;
        this.imgShopAuth = imgShopAuth;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayTopBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Run-time null check despite @NonNull; a null parent cannot receive inflated views or be
        // bound.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Content is attached directly to parent by this call. Calling inflate again on the same
        // parent adds the layout's views a second time.
        inflater.inflate(R.layout.video_play_top, parent);
        // parent, not the inflated layout, is what gets searched and stored as root, so the
        // lookups cover every view under parent.
        return bind(parent);
    }

    @NonNull
    public static VideoPlayTopBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each id is set before its lookup, so when a break leaves this block, id is the view that
        // was not found. For example, a layout lacking img_head but with btn_attention and
        // img_create_auth stops at img_head and never searches img_shop_auth or tv_name.
        missingId: {
            id = R.id.btn_attention;
            SuperButton btnAttention = ViewBindings.findChildViewById(rootView, id);
            if (btnAttention == null) {
                break missingId;
            }

            id = R.id.img_create_auth;
            ImageView imgCreateAuth = ViewBindings.findChildViewById(rootView, id);
            if (imgCreateAuth == null) {
                break missingId;
            }

            id = R.id.img_head;
            CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.img_shop_auth;
            ImageView imgShopAuth = ViewBindings.findChildViewById(rootView, id);
            if (imgShopAuth == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new VideoPlayTopBinding(rootView, btnAttention, imgCreateAuth, imgHead,
                    imgShopAuth, tvName);
        }
        // Turns the stored id into its resource name, for example one ending in id/img_head, and
        // throws with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
