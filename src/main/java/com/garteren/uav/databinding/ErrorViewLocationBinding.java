/*
 * Inflates or wraps the error_view_location layout and exposes a SuperButton, the root
 * LinearLayout under the name errorView, and a text view. bind resolves the button first, then
 * takes the root as errorView, then finds the text view. It throws naming the first id whose
 * lookup returns null, and both inflate overloads delegate to it.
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

public final class ErrorViewLocationBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final SuperButton btnOpenLocation;

    public final LinearLayout errorView;

    public final TextView errorViewTv;

    private ErrorViewLocationBinding(LinearLayout rootView, SuperButton btnOpenLocation,
            LinearLayout errorView, TextView errorViewTv) {
        this.rootView = rootView;
        this.btnOpenLocation = btnOpenLocation;
        this.errorView = errorView;
        this.errorViewTv = errorViewTv;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ErrorViewLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent; the caller attaches getRoot where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorViewLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, then added by the branch below if asked, which needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.error_view_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorViewLocationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_open_location;
            SuperButton btnOpenLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenLocation == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById searches only the
            // root's descendants. This cast also throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout errorView = (LinearLayout) rootView;

            id = R.id.error_view_tv;
            TextView errorViewTv = ViewBindings.findChildViewById(rootView, id);
            if (errorViewTv == null) {
                break missingId;
            }

            // rootView and errorView end up as the same object.
            return new ErrorViewLocationBinding((LinearLayout) rootView, btnOpenLocation, errorView,
                    errorViewTv);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
