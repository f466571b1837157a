/*
 * Binds the traffic_header layout, a LinearLayout root holding a MyTagFlowLayout and a TextView.
 * inflate builds the tree and passes it to bind. bind looks up both children by id and throws,
 * naming the missing id, if either one is absent.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;
import com.garteren.uav.widget.flow.MyTagFlowLayout;

public final class TrafficHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTagFlowLayout tagTraffic;

    @NonNull
    public final TextView tvMore;

    private TrafficHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull MyTagFlowLayout tagTraffic, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.tagTraffic = tagTraffic;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrafficHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrafficHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only reads parent for LayoutParams and returns the header root. Attaching
        // happens in the next step, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.traffic_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrafficHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // tag_traffic is searched first, then tv_more. Breaking out leaves id on the first one not
        // found, so only that id is reported.
        missingId: {
            id = R.id.tag_traffic;
            MyTagFlowLayout tagTraffic = ViewBindings.findChildViewById(rootView, id);
            if (tagTraffic == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The LinearLayout cast holds only if the layout's root really is a LinearLayout; bind
            // called on another tree throws ClassCastException here.
            return new TrafficHeaderBinding((LinearLayout) rootView, tagTraffic, tvMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
