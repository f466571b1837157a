/*
 * Binds the act_private layout, exposing its LinearLayout root, a TextView and a NavigationLayout.
 * The inflate overloads build the view tree and pass it to bind, the single source of instances,
 * which throws if either child is absent.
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
import com.garteren.uav.widget.NavigationLayout;

public final class ActPrivateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final NavigationLayout navigation;

    /**
     * Private; bind invokes it only after content and navigation are both found.
     */
    private ActPrivateBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
                              @NonNull NavigationLayout navigation) {
        this.rootView = rootView;
        this.content = content;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActPrivateBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // No attaching by the inflater, so the root rather than the parent is returned; the
        // parent, if any, supplies layout params.
        View root = inflater.inflate(R.layout.act_private, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActPrivateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks out here with id still naming the failed view; content is checked
        // before navigation, so if both are missing only content is reported.
        missingId:
        {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.navigation;
            NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ActPrivateBinding((LinearLayout) rootView, content, navigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
