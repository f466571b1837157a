/*
 * Binds the window_auth layout: a LinearLayout root with three TextViews. inflate creates the tree
 * and passes it to bind. bind requires all three by id and creates the binding only when each is
 * found; otherwise it throws with the first missing id's resource name.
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

public final class WindowAuthBinding implements ViewBinding {
    /**
     * Root for getRoot. bind casts the given view to LinearLayout, so a different root type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addAuth;

    @NonNull
    public final TextView deleteAuth;

    @NonNull
    public final TextView downloadAuth;

    private WindowAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView addAuth,
            @NonNull TextView deleteAuth, @NonNull TextView downloadAuth) {
        this.rootView = rootView;
        this.addAuth = addAuth;
        this.deleteAuth = deleteAuth;
        this.downloadAuth = downloadAuth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, never parent. The
        // optional attach happens next.
        View root = inflater.inflate(R.layout.window_auth, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowAuthBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run add_auth, delete_auth, then download_auth. For example, if delete_auth is
        // missing, the break leaves id on delete_auth and download_auth is never searched.
        missingId: {
            id = R.id.add_auth;
            TextView addAuth = ViewBindings.findChildViewById(rootView, id);
            if (addAuth == null) {
                break missingId;
            }

            id = R.id.delete_auth;
            TextView deleteAuth = ViewBindings.findChildViewById(rootView, id);
            if (deleteAuth == null) {
                break missingId;
            }

            id = R.id.download_auth;
            TextView downloadAuth = ViewBindings.findChildViewById(rootView, id);
            if (downloadAuth == null) {
                break missingId;
            }

            return new WindowAuthBinding((LinearLayout) rootView, addAuth, deleteAuth, downloadAuth);
        }
        // Maps the stored id to its name, for example one ending in id/delete_auth, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
