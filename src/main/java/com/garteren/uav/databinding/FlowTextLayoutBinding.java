/*
 * Inflates or wraps the flow_text_layout layout, whose only content is an AppCompatTextView root,
 * so the binding holds just that root. bind does no child lookup, only a null check and a cast.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garteren.uav.R;

public final class FlowTextLayoutBinding implements ViewBinding {

    private final AppCompatTextView rootView;

    private FlowTextLayoutBinding(AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FlowTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; addView below attaches when asked, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.flow_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowTextLayoutBinding bind(@NonNull View rootView) {
        // The explicit null check gives a named NullPointerException; a root that is not an
        // AppCompatTextView fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FlowTextLayoutBinding((AppCompatTextView) rootView);
    }
}
