/*
 * Inflates the fragment_online layout and binds its LinearLayout root to nine child views: a
 * SuperButton, an ImageView, two LinearLayouts, a MultipleStatusView, a RecyclerView, a
 * SwipeRefreshLayout and two TextViews. Callers get an instance from either inflate overload, or
 * from bind on a tree they already have. bind is the only path to the private constructor and
 * checks the nine ids in declaration order, so each field is non-null and fixed for the life of
 * the instance.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.widget.MultipleStatusView;

public final class FragmentOnlineBinding implements ViewBinding {
    /**
     * Returned by getRoot; unlike the public fields, it is the tree passed to bind, not a child
     * found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperButton btnMyNeed;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final LinearLayout layCity;

    @NonNull
    public final LinearLayout layType;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvType;

    /**
     * Stores the views as given with no checks of its own, because bind calls it only after every
     * lookup returned non-null.
     */
    private FragmentOnlineBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnMyNeed,
            @NonNull ImageView imgLeft, @NonNull LinearLayout layCity,
            @NonNull LinearLayout layType, @NonNull MultipleStatusView multipleStatusView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView tvCity, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.btnMyNeed = btnMyNeed;
        this.imgLeft = imgLeft;
        this.layCity = layCity;
        this.layType = layType;
        this.multipleStatusView = multipleStatusView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvCity = tvCity;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root instead of parent, while a non-null
        // parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_online, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any failed lookup skips the remaining ones, so if both tv_city and tv_type are absent, only
     * tv_city is reported.
     */
    @NonNull
    public static FragmentOnlineBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_my_need;
            // The generic result is cast on assignment, so a view with id btn_my_need of another
            // class throws ClassCastException here instead of reaching the missing-view error.
            SuperButton btnMyNeed = ViewBindings.findChildViewById(rootView, id);
            if (btnMyNeed == null) {
                break missingId;
            }

            id = R.id.img_left;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.lay_city;
            LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
            if (layCity == null) {
                break missingId;
            }

            id = R.id.lay_type;
            LinearLayout layType = ViewBindings.findChildViewById(rootView, id);
            if (layType == null) {
                break missingId;
            }

            // The multipleStatusView, recyclerView and refreshLayout ids are searched only within
            // rootView, so views with the same ids in another layout's tree are never picked up.
            id = R.id.multipleStatusView;
            MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (multipleStatusView == null) {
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

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only after nine non-null lookups; the LinearLayout cast on rootView is the
            // last check that can fail.
            return new FragmentOnlineBinding((LinearLayout) rootView, btnMyNeed, imgLeft, layCity,
                    layType, multipleStatusView, recyclerView, refreshLayout, tvCity, tvType);
        }
        // id still holds the value of the lookup that failed, and getResourceName turns it into
        // the full package:id/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
