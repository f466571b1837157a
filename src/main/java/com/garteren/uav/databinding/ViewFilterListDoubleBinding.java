/*
 * Binds the view_filter_list_double layout, two ListViews, by inflating it straight into a
 * caller-supplied parent that becomes the root. inflate adds the views to parent and then binds
 * parent. bind needs both lists by id and throws, naming the missing one, otherwise.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ViewFilterListDoubleBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or any view passed to bind; it is never cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ListView viewListViewChild;

    @NonNull
    public final ListView viewListViewMain;

    private ViewFilterListDoubleBinding(@NonNull View rootView,
            @NonNull ListView viewListViewChild, @NonNull ListView viewListViewMain) {
        this.rootView = rootView;
        this.viewListViewChild = viewListViewChild;
        this.viewListViewMain = viewListViewMain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterListDoubleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit check, since @NonNull alone does not stop a null argument at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this inflate attaches the content to it, so nothing is returned
        // to keep.
        inflater.inflate(R.layout.view_filter_list_double, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewFilterListDoubleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // view_listView_child is searched first. If both lists are missing, only
        // view_listView_child is reported.
        missingId: {
            id = R.id.view_listView_child;
            ListView viewListViewChild = ViewBindings.findChildViewById(rootView, id);
            if (viewListViewChild == null) {
                break missingId;
            }

            id = R.id.view_listView_main;
            ListView viewListViewMain = ViewBindings.findChildViewById(rootView, id);
            if (viewListViewMain == null) {
                break missingId;
            }

            return new ViewFilterListDoubleBinding(rootView, viewListViewChild, viewListViewMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
