/*
 * Binds the dialog_download_pic_success layout, which needs only one view, the ImageView with ID
 * cancel, under a RelativeLayout root. inflate builds the tree, and bind checks that view and
 * wraps it.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class DialogDownloadPicSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cancel;

    private DialogDownloadPicSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView cancel) {
        this.rootView = rootView;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadPicSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadPicSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root. Attaching happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_download_pic_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadPicSuccessBinding bind(@NonNull View rootView) {
        // With one lookup no labeled block is needed: a null result throws at once, naming cancel
        // by its resource name.
        int id = R.id.cancel;
        ImageView cancel = ViewBindings.findChildViewById(rootView, id);
        if (cancel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout root is a RelativeLayout.
        return new DialogDownloadPicSuccessBinding((RelativeLayout) rootView, cancel);
    }
}
