/*
 * Inflates or wraps the dialog_take_order layout and exposes typed references to its cancel and
 * delete text views under a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * each child by id and either builds the immutable holder or throws naming the first child it
 * could not find.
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

public final class DialogTakeOrderBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvCancel;

    public final TextView tvDelete;

    private DialogTakeOrderBinding(LinearLayout rootView, TextView tvCancel, TextView tvDelete) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTakeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it can supply layout params for the
        // root's layout attributes without adding the view yet.
        View root = inflater.inflate(R.layout.dialog_take_order, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, so callers that attach must pass
            // a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTakeOrderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the missing view for the
        // message below.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            return new DialogTakeOrderBinding((LinearLayout) rootView, tvCancel, tvDelete);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
