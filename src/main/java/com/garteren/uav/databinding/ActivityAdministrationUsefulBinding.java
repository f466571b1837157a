/*
 * Wraps the activity_administration_useful layout: inflate builds the view tree and hands its root
 * to bind, which looks up the submit button, navigation bar and recycler list by id and keeps them
 * in final fields. Callers use getRoot as the content view and reach the child views through the
 * public fields. bind fails with a NullPointerException naming the first id it cannot find, so a
 * returned binding never holds a null view.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class ActivityAdministrationUsefulBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SuperButton btnSubmit;

    @NonNull
    public final NavigationNoMargin navigation;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityAdministrationUsefulBinding(@NonNull RelativeLayout rootView,
            @NonNull SuperButton btnSubmit, @NonNull NavigationNoMargin navigation,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.navigation = navigation;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdministrationUsefulBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without layout params from any container and
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdministrationUsefulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while deferring
        // the add; when attachToParent is true the parent must be non-null, otherwise addView
        // fails with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_administration_useful, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdministrationUsefulBinding bind(@NonNull View rootView) {
        // id holds the lookup being tried, so after a break it still names the view that was
        // missing, and the views after it are never searched.
        int id;
        missingId: {
            id = R.id.btn_submit;
            SuperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.navigation;
            NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityAdministrationUsefulBinding((RelativeLayout) rootView, btnSubmit,
                    navigation, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
