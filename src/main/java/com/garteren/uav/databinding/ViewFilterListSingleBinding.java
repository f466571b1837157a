/*
 * Binds the view_filter_list_single layout, a single ListView, by inflating it into a
 * caller-supplied parent and binding that parent as the root. bind throws, naming the id, if the
 * list is not found under the view it is given.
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

public final class ViewFilterListSingleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ListView listViewList;

    private ViewFilterListSingleBinding(@NonNull View rootView, @NonNull ListView listViewList) {
        this.rootView = rootView;
        this.listViewList = listViewList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterListSingleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Run-time guard behind the @NonNull annotation; a null parent gives inflate and bind
        // nothing to work on.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views directly to parent; the return value, parent itself, is not
        // needed.
        inflater.inflate(R.layout.view_filter_list_single, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewFilterListSingleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Only one lookup, so a break here always means listView_list was not found.
        missingId: {
            id = R.id.listView_list;
            ListView listViewList = ViewBindings.findChildViewById(rootView, id);
            if (listViewList == null) {
                break missingId;
            }

            return new ViewFilterListSingleBinding(rootView, listViewList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
