/*
 * Inflates or wraps the dialog_verify layout under a LinearLayout root. It exposes typed
 * references to its close button (a SuperButton) and its title and content text views. Both
 * inflate overloads route through bind, which resolves the three children in a fixed order and
 * either builds the holder or throws for the first one absent.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class DialogVerifyBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final SuperButton btnClose;

    public final TextView tvContent;

    public final TextView tvTitle;

    private DialogVerifyBinding(LinearLayout rootView, SuperButton btnClose, TextView tvContent,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, so its own layout size
        // attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching; addView below does the attaching, so bind
        // always receives the inflated root itself.
        View root = inflater.inflate(R.layout.dialog_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run close button, content, title; if several are absent, the message names
            // the earliest in that order.
            id = R.id.btn_close;
            SuperButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; otherwise this throws
            // ClassCastException rather than the missing-view error.
            return new DialogVerifyBinding((LinearLayout) rootView, btnClose, tvContent, tvTitle);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
