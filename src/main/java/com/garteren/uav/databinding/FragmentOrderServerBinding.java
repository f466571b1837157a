/*
 * Inflates the fragment_order_server layout and binds its LinearLayout root to three children: a
 * NavigationLayout, a SegmentTabLayout and a ViewPager. bind looks up navigation, tl_1 and vp in
 * that order. It returns an instance only when all three exist, and otherwise throws with the name
 * of the first id not found.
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
import com.garteren.uav.widget.NavigationLayout;

public final class FragmentOrderServerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed NavigationLayout here, while FragmentNewServerOrderListBinding and
     * FragmentOnlineDetailBinding bind the same navigation id as NavigationNoMargin; each lookup
     * is limited to its own tree, so the types do not clash.
     */
    @NonNull
    public final NavigationLayout navigation;

    @NonNull
    public final SegmentTabLayout tl1;

    @NonNull
    public final ViewPager vp;

    private FragmentOrderServerBinding(@NonNull LinearLayout rootView,
            @NonNull NavigationLayout navigation, @NonNull SegmentTabLayout tl1,
            @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.tl1 = tl1;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself; a non-null parent only
        // supplies its LayoutParams before the optional addView.
        View root = inflater.inflate(R.layout.fragment_order_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderServerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.navigation;
            NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.tl_1;
            SegmentTabLayout tl1 = ViewBindings.findChildViewById(rootView, id);
            if (tl1 == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // Reached after all three lookups succeed; the only check left is the LinearLayout
            // cast, which throws ClassCastException for any other root type.
            return new FragmentOrderServerBinding((LinearLayout) rootView, navigation, tl1, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
