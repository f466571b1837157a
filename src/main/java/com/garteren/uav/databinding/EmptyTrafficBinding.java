/*
 * Inflates or wraps the empty_traffic layout and exposes its image view btn_add under a
 * LinearLayout root. Both inflate overloads delegate to bind, which finds the image view among the
 * root's descendants or throws naming its id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class EmptyTrafficBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView btnAdd;

    private EmptyTrafficBinding(LinearLayout rootView, ImageView btnAdd) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmptyTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyTrafficBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from that parent
        // while leaving the attaching to the branch below.
        View root = inflater.inflate(R.layout.empty_traffic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyTrafficBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id is also what the exception names if the lookup below returns null, since it
            // is the only one tried.
            id = R.id.btn_add;
            ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new EmptyTrafficBinding((LinearLayout) rootView, btnAdd);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
