/*
 * Inflates the fragment_new_server_order_list layout and binds its LinearLayout root to six child
 * views held in final public fields. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order. bind calls the private constructor only after all six lookups return a
 * view. The first id that is absent stops the lookups with a NullPointerException that names it.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentNewServerOrderListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed from the
     * interface's View to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layHexiao;

    @NonNull
    public final CardView layScan;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final NavigationNoMargin navigation;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentNewServerOrderListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layHexiao, @NonNull CardView layScan,
            @NonNull MultipleStatusView multipleStatusView,
            @NonNull NavigationNoMargin navigation, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.layHexiao = layHexiao;
        this.layScan = layScan;
        this.multipleStatusView = multipleStatusView;
        this.navigation = navigation;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewServerOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewServerOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated root rather than
        // parent, which is what bind needs; a non-null parent still supplies LayoutParams for the
        // root.
        View root = inflater.inflate(R.layout.fragment_new_server_order_list, parent, false);
        // When this flag is true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewServerOrderListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.lay_hexiao;
            // findChildViewById is generic and its result is cast on assignment, so a view under
            // lay_hexiao that is not a LinearLayout throws ClassCastException here instead of
            // taking the missing-view path.
            LinearLayout layHexiao = ViewBindings.findChildViewById(rootView, id);
            if (layHexiao == null) {
                break missingId;
            }

            id = R.id.lay_scan;
            CardView layScan = ViewBindings.findChildViewById(rootView, id);
            if (layScan == null) {
                break missingId;
            }

            id = R.id.multipleStatusView;
            MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (multipleStatusView == null) {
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

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast of rootView runs last, so a root that is not a LinearLayout fails with
            // ClassCastException only after all six children were found.
            return new FragmentNewServerOrderListBinding((LinearLayout) rootView, layHexiao, layScan,
                    multipleStatusView, navigation, recyclerView, refreshLayout);
        }
        // Reached only through a break, so id holds the first lookup that failed and later ids are
        // never tried; a missing lay_scan, for example, yields a name of the form
        // package:id/lay_scan.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
