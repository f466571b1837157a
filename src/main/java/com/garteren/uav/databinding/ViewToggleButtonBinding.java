/*
 * Binds the view_toggle_button layout, a LinearLayout root holding one ToggleButton. inflate
 * builds the tree and passes it to bind. bind finds the button by id and throws with the id's
 * resource name if it is absent.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ViewToggleButtonBinding implements ViewBinding {
    /**
     * Root returned by getRoot. The cast in bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToggleButton viewToggleButton;

    private ViewToggleButtonBinding(@NonNull LinearLayout rootView,
            @NonNull ToggleButton viewToggleButton) {
        this.rootView = rootView;
        this.viewToggleButton = viewToggleButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns this layout's own root. parent, if given,
        // only supplies LayoutParams for it.
        View root = inflater.inflate(R.layout.view_toggle_button, parent, false);
        if (attachToParent) {
            // Manual attach; with attachToParent true a null parent causes NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToggleButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Only one lookup, so a break always means view_toggle_button was missing.
        missingId: {
            id = R.id.view_toggle_button;
            ToggleButton viewToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (viewToggleButton == null) {
                break missingId;
            }

            // Cast throws ClassCastException when the bound view is not a LinearLayout.
            return new ViewToggleButtonBinding((LinearLayout) rootView, viewToggleButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
