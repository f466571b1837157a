/*
 * Inflates or wraps the error_view layout and exposes its RelativeLayout root, also available as
 * errorView, together with the text view error_view_tv. Either inflate overload ends in bind,
 * which checks that the text view exists and otherwise throws with its resource name.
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

public final class ErrorViewBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Same view as rootView, not a separate child.
     */
    public final RelativeLayout errorView;

    public final TextView errorViewTv;

    private ErrorViewBinding(RelativeLayout rootView, RelativeLayout errorView,
            TextView errorViewTv) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.errorViewTv = errorViewTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so bind always receives the inflated root, not the
        // parent.
        View root = inflater.inflate(R.layout.error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        int id;
        // The root itself is cast rather than searched for, because findChildViewById skips the
        // view it is handed.
        RelativeLayout errorView = (RelativeLayout) rootView;

        missingId: {
            id = R.id.error_view_tv;
            TextView errorViewTv = ViewBindings.findChildViewById(rootView, id);
            // A null here breaks out with id still set to error_view_tv for the exception message.
            if (errorViewTv == null) {
                break missingId;
            }

            return new ErrorViewBinding((RelativeLayout) rootView, errorView, errorViewTv);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
