/*
 * Binds the fragment_cloud layout, a LinearLayout root holding a navigation bar, a Material
 * TabLayout, a SegmentTabLayout and a ViewPager, to typed final fields. inflate builds the tree
 * and forwards its root to bind. bind looks up the four children in order and returns an instance
 * only when all exist; otherwise it throws with the missing id's name.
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
import com.google.android.material.tabs.TabLayout;
import com.garteren.uav.R;
import com.garteren.uav.widget.flow.NavigationNoMargin;

public final class FragmentCloudBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NavigationNoMargin navigation;

    /**
     * The field named tableLayout holds a Material TabLayout here, whereas
     * FragmentClientOrderBinding uses the same id name for a SegmentTabLayout; the type comes from
     * this layout, not from the id.
     */
    @NonNull
    public final TabLayout tableLayout;

    @NonNull
    public final SegmentTabLayout tl1;

    @NonNull
    public final ViewPager vp;

    private FragmentCloudBinding(@NonNull LinearLayout rootView,
                                 @NonNull NavigationNoMargin navigation, @NonNull TabLayout tableLayout,
                                 @NonNull SegmentTabLayout tl1, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.tableLayout = tableLayout;
        this.tl1 = tl1;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root as this layout's own top view; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCloudBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.navigation;
            NavigationNoMargin navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
            if (navigation != null) {
                id = R.id.tableLayout;
                TabLayout tableLayout = ViewBindings.findChildViewById(rootView, R.id.tableLayout);
                if (tableLayout != null) {
                    // The view id is tl_1 while the field is tl1; the id assigned here is what the
                    // error message would name.
                    id = R.id.tl_1;
                    SegmentTabLayout tl1 = ViewBindings.findChildViewById(rootView, R.id.tl_1);
                    if (tl1 != null) {
                        id = R.id.vp;
                        ViewPager vp = ViewBindings.findChildViewById(rootView, R.id.vp);
                        if (vp != null) {
                            // Requires the root to be a LinearLayout; the cast happens only after
                            // all four lookups pass.
                            return new FragmentCloudBinding((LinearLayout) rootView, navigation,
                                    tableLayout, tl1, vp);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
