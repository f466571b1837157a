/*
 * Binds the dialog_draft layout to three TextViews found by ID under a LinearLayout root. inflate
 * creates the tree, and bind verifies each view before the private constructor stores it, so the
 * public fields of any instance are non-null.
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

import com.garteren.uav.R;

public final class DialogDraftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvSave;

    private DialogDraftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvFinish, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvFinish = tvFinish;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDraftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from its XML attributes until the
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when present, only supplies layout params here. addView below does the attaching
        // and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDraftBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up ID. If tv_cancel is found but tv_finish is not, the break
        // leaves R.id.tv_finish for the message, and tv_save is never looked up.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new DialogDraftBinding((LinearLayout) rootView, tvCancel, tvFinish, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
