/*
 * Binds the are_adapter_at_item_view layout, whose RelativeLayout root holds an image and a name
 * view, to two typed fields. inflate creates the tree, optionally adds it to a parent and calls
 * bind. bind finds both views under the root by ID and throws, naming the first one that is
 * absent.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class AreAdapterAtItemViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView areViewAtItemImage;

    @NonNull
    public final TextView areViewAtItemName;

    /**
     * Called only from bind once both lookups are non-null, with the two views passed in field
     * order.
     */
    private AreAdapterAtItemViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView areViewAtItemImage, @NonNull TextView areViewAtItemName) {
        this.rootView = rootView;
        this.areViewAtItemImage = areViewAtItemImage;
        this.areViewAtItemName = areViewAtItemName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AreAdapterAtItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AreAdapterAtItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.are_adapter_at_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AreAdapterAtItemViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // id records the ID being looked up, so a break leaves the failing one in it. For example,
        // it holds R.id.are_view_at_item_name if only the image was found.
        missingId: {
            id = R.id.are_view_at_item_image;
            ImageView areViewAtItemImage = ViewBindings.findChildViewById(rootView, id);
            if (areViewAtItemImage == null) {
                break missingId;
            }

            id = R.id.are_view_at_item_name;
            TextView areViewAtItemName = ViewBindings.findChildViewById(rootView, id);
            if (areViewAtItemName == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException if the layout root is not a
            // RelativeLayout.
            return new AreAdapterAtItemViewBinding((RelativeLayout) rootView, areViewAtItemImage,
                    areViewAtItemName);
        }
        // getResourceName turns the failing int ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
