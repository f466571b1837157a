/*
 * Inflates the expand_text_view layout directly into a caller-supplied parent and binds six views
 * found inside it: a LinearLayout, an arrow image, a RelativeLayout and three text views. There is
 * no detached inflate: the views go straight into parent and bind then runs over parent, so the
 * binding's root is the caller's container rather than a new view. bind checks each id in order
 * and throws naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ExpandTextViewBinding implements ViewBinding {

    /**
     * Typed as plain View because it holds whatever view bind was given, which after inflate is
     * the parent container.
     */
    private final View rootView;

    public final LinearLayout expand;

    public final ImageView ivArrowMore;

    public final RelativeLayout rlShowMore;

    public final TextView tvContent;

    public final TextView tvMoreHint;

    public final TextView tvTitle;

    private ExpandTextViewBinding(View rootView, LinearLayout expand, ImageView ivArrowMore,
            RelativeLayout rlShowMore, TextView tvContent, TextView tvMoreHint, TextView tvTitle) {
        this.rootView = rootView;
        this.expand = expand;
        this.ivArrowMore = ivArrowMore;
        this.rlShowMore = rlShowMore;
        this.tvContent = tvContent;
        this.tvMoreHint = tvMoreHint;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ExpandTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout is inflated into it and then searched; a null
        // parent fails here with a plain message instead of later.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches its result to the non-null parent, so no separate
        // addView step follows.
        inflater.inflate(R.layout.expand_text_view, parent);
        // Binding the parent, not the returned view, means lookups search among the children just
        // added to it.
        return bind(parent);
    }

    @NonNull
    public static ExpandTextViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order of lookups: expand, iv_arrow_more, rl_show_more, tv_content, tv_more_hint,
            // tv_title; with several missing, the earliest is reported.
            id = R.id.expand;
            LinearLayout expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }

            id = R.id.iv_arrow_more;
            ImageView ivArrowMore = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowMore == null) {
                break missingId;
            }

            id = R.id.rl_show_more;
            RelativeLayout rlShowMore = ViewBindings.findChildViewById(rootView, id);
            if (rlShowMore == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_more_hint;
            TextView tvMoreHint = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ExpandTextViewBinding(rootView, expand, ivArrowMore, rlShowMore, tvContent,
                    tvMoreHint, tvTitle);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
