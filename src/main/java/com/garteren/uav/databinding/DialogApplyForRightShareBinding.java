/*
 * Wraps the dialog_apply_for_right_share layout in typed view references. Both inflate methods
 * build the view tree and pass its root to bind. bind finds four TextViews by ID and stores them,
 * with the RelativeLayout root, in final fields. Callers set text or listeners through the fields
 * and show the view from getRoot().
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogApplyForRightShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogAdvCenterMessage;

    @NonNull
    public final TextView dialogAdvCenterTitle;

    @NonNull
    public final TextView dialogDis;

    @NonNull
    public final TextView dialogSure;

    private DialogApplyForRightShareBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dialogAdvCenterMessage, @NonNull TextView dialogAdvCenterTitle,
            @NonNull TextView dialogDis, @NonNull TextView dialogSure) {
        this.rootView = rootView;
        this.dialogAdvCenterMessage = dialogAdvCenterMessage;
        this.dialogAdvCenterTitle = dialogAdvCenterTitle;
        this.dialogDis = dialogDis;
        this.dialogSure = dialogSure;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogApplyForRightShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApplyForRightShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and the view is
        // added once below. Passing attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_apply_for_right_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApplyForRightShareBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed. For example, it holds R.id.dialog_dis if the first two views were found
        // but that one was not.
        int id;
        missingId: {
            id = R.id.dialog_adv_center_message;
            TextView dialogAdvCenterMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogAdvCenterMessage == null) {
                break missingId;
            }

            id = R.id.dialog_adv_center_title;
            TextView dialogAdvCenterTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogAdvCenterTitle == null) {
                break missingId;
            }

            id = R.id.dialog_dis;
            TextView dialogDis = ViewBindings.findChildViewById(rootView, id);
            if (dialogDis == null) {
                break missingId;
            }

            id = R.id.dialog_sure;
            TextView dialogSure = ViewBindings.findChildViewById(rootView, id);
            if (dialogSure == null) {
                break missingId;
            }

            // Every lookup succeeded by this point; the cast throws ClassCastException if the
            // layout's root is not a RelativeLayout.
            return new DialogApplyForRightShareBinding((RelativeLayout) rootView,
                    dialogAdvCenterMessage, dialogAdvCenterTitle, dialogDis, dialogSure);
        }
        // Reached only by a break; the numeric ID is turned into its resource name so the
        // exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
