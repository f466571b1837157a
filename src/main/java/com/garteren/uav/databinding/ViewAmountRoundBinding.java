/*
 * Binds the view_amount_round layout: a LinearLayout root holding decrease and increase ImageViews
 * and a TextView for the amount. inflate creates the tree and passes it to bind. bind requires all
 * three children by id and builds the binding only when each is present. The ids here are
 * camelCase, unlike the underscore ids the other bindings look up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ViewAmountRoundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDecrease;

    @NonNull
    public final ImageView btnIncrease;

    /**
     * Typed as TextView, so only TextView methods are reachable through this field, whatever
     * subclass the layout declares.
     */
    @NonNull
    public final TextView etAmount;

    private ViewAmountRoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDecrease,
            @NonNull ImageView btnIncrease, @NonNull TextView etAmount) {
        this.rootView = rootView;
        this.btnDecrease = btnDecrease;
        this.btnIncrease = btnIncrease;
        this.etAmount = etAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAmountRoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAmountRoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not parent. parent, when
        // given, only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.view_amount_round, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with attachToParent true and parent null this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAmountRoundBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups go btnDecrease, btnIncrease, then etAmount. A break leaves id on the first
        // absent one, and later ids are not searched.
        missingId: {
            id = R.id.btnDecrease;
            ImageView btnDecrease = ViewBindings.findChildViewById(rootView, id);
            if (btnDecrease == null) {
                break missingId;
            }

            id = R.id.btnIncrease;
            ImageView btnIncrease = ViewBindings.findChildViewById(rootView, id);
            if (btnIncrease == null) {
                break missingId;
            }

            id = R.id.etAmount;
            TextView etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            // Cast fails with ClassCastException if the bound tree's root is not a LinearLayout.
            return new ViewAmountRoundBinding((LinearLayout) rootView, btnDecrease, btnIncrease,
                    etAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
