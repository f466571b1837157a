/*
 * Wraps activity_are_tv, a ScrollView containing one AreTextView, giving typed access to both;
 * inflate builds the tree and bind checks the single id.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.edit.chinalwb.are.render.AreTextView;

public final class ActivityAreTvBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AreTextView areTextView;

    private ActivityAreTvBinding(@NonNull ScrollView rootView, @NonNull AreTextView areTextView) {
        this.rootView = rootView;
        this.areTextView = areTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAreTvBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the ScrollView root is created unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAreTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the ScrollView itself; attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_are_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAreTvBinding bind(@NonNull View rootView) {
        // With only one required view there is no label block; the failure path is inline and
        // names the missing id.
        int id = R.id.areTextView;
        AreTextView areTextView = ViewBindings.findChildViewById(rootView, id);
        if (areTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The ScrollView cast requires the passed root to be that class, otherwise
        // ClassCastException.
        return new ActivityAreTvBinding((ScrollView) rootView, areTextView);
    }
}
