/*
 * Binds the fragment_cloud_filter layout, a LinearLayout root with an included header, a
 * MultipleStatusView, a RecyclerView and a SwipeRefreshLayout. inflate produces the tree and
 * passes its root to bind, which finds each child by id in order. The header is wrapped in its own
 * LayoutHeaderBinding rather than stored as a view. An instance is built only when every lookup
 * succeeds.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class FragmentCloudFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * header is a nested binding object, so code reaches the included layout's views through this
     * object's fields rather than directly.
     */
    @NonNull
    public final LayoutHeaderBinding header;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentCloudFilterBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeaderBinding header,
                                       @NonNull MultipleStatusView multipleStatusView,
                                       @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.header = header;
        this.multipleStatusView = multipleStatusView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCloudFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCloudFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so root is the new layout itself; parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_cloud_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCloudFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.header;
            // The include is found as a plain View first, and the null check applies to that view
            // before its contents are bound.
            View header = ViewBindings.findChildViewById(rootView, R.id.header);
            if (header != null) {
                // LayoutHeaderBinding.bind receives the included view as its root; id still holds
                // R.id.header during that call, and the null check above covers only the include
                // itself.
                LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);
                id = R.id.multipleStatusView;
                MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, R.id.multipleStatusView);
                if (multipleStatusView != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.refreshLayout;
                        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
                        if (refreshLayout != null) {
                            return new FragmentCloudFilterBinding((LinearLayout) rootView,
                                    binding_header, multipleStatusView, recyclerView, refreshLayout);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
