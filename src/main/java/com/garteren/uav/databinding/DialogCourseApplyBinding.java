/*
 * Binds the dialog_course_apply layout, whose root is a CardView, to three TextViews found by ID.
 * inflate produces the tree, and bind checks each view before the private constructor stores it.
 * Callers use getRoot() as the dialog content.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogCourseApplyBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final TextView tvRefuse;

    @NonNull
    public final TextView tvTitle;

    private DialogCourseApplyBinding(@NonNull CardView rootView, @NonNull TextView tvAccept,
            @NonNull TextView tvRefuse, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAccept = tvAccept;
        this.tvRefuse = tvRefuse;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCourseApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCourseApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the layout params, because the view is attached by addView
        // below. attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_course_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCourseApplyBinding bind(@NonNull View rootView) {
        // Each assignment to id comes before its lookup, so a break leaves the failing ID behind.
        // With tv_accept and tv_refuse present but tv_title absent, the message names tv_title.
        int id;
        missingId: {
            id = R.id.tv_accept;
            TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tv_refuse;
            TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuse == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a CardView; any other root type throws
            // ClassCastException.
            return new DialogCourseApplyBinding((CardView) rootView, tvAccept, tvRefuse, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
