/*
 * Binds the fragment_client_order layout, whose LinearLayout root contains a navigation bar, a
 * segmented tab strip and a ViewPager, to typed fields. The inflate overloads create the view tree
 * and pass its root to bind, which finds the three children in order and throws if any is absent,
 * so a returned object always has every field set.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentClientOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NavigationNoMargin navigation;

    @NonNull
    public final SegmentTabLayout tableLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentClientOrderBinding(@NonNull LinearLayout rootView,
                                       @NonNull NavigationNoMargin navigation, @NonNull SegmentTabLayout tableLayout,
                                       @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.tableLayout = tableLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClientOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClientOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate returns the layout's own root; attaching is then done by
        // hand below, which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_client_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClientOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup, so the exception names the first of navigation,
            // tableLayout and viewPager that was not found.
            id = R.id.navigation;
            NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
            if (navigation != null) {
                id = R.id.tableLayout;
                SegmentTabLayout tableLayout = ViewBindings.findChildViewById(rootView, R.id.tableLayout);
                if (tableLayout != null) {
                    id = R.id.viewPager;
                    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
                    if (viewPager != null) {
                        // The cast requires rootView to be a LinearLayout; any other root type
                        // fails with ClassCastException here, even after all three lookups
                        // succeed.
                        return new FragmentClientOrderBinding((LinearLayout) rootView, navigation,
                                tableLayout, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
