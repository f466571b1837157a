/*
 * Inflates or wraps the empty_order layout and gives typed access to its root, kept both as
 * rootView and emptyView, and to the text view empty_view_tv beneath it. All entry points converge
 * on bind, which performs one lookup and throws a NullPointerException naming the id when it
 * fails.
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

public final class EmptyOrderBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final RelativeLayout emptyView;

    public final TextView emptyViewTv;

    private EmptyOrderBinding(RelativeLayout rootView, RelativeLayout emptyView,
            TextView emptyViewTv) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.emptyViewTv = emptyViewTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmptyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyOrderBinding bind(@NonNull View rootView) {
        int id;
        // If the layout's root is not a RelativeLayout, this cast throws ClassCastException before
        // any child lookup.
        RelativeLayout emptyView = (RelativeLayout) rootView;

        missingId: {
            id = R.id.empty_view_tv;
            TextView emptyViewTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewTv == null) {
                break missingId;
            }

            return new EmptyOrderBinding((RelativeLayout) rootView, emptyView, emptyViewTv);
        }

        // getResourceName turns the numeric id back into its resource name so the message reads as
        // the layout's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
