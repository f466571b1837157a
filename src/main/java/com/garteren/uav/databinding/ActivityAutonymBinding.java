/*
 * Binds activity_autonym, a LinearLayout screen with a title bar of a back image and an AppCompat
 * title, two EditText inputs and a TextView. inflate creates the tree and passes its root to bind,
 * which looks up the child ids in order and returns a binding only when every one exists. The root
 * is exposed both through getRoot and as the main field, which bind takes from rootView itself
 * rather than by a child lookup.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class ActivityAutonymBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView actionbarTitle;

    @NonNull
    public final ImageView leftImage;

    /**
     * Same instance as rootView.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RelativeLayout rentalOrderTitleLayout;

    @NonNull
    public final TextView sureUser;

    @NonNull
    public final EditText userCode;

    @NonNull
    public final EditText userName;

    private ActivityAutonymBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView actionbarTitle, @NonNull ImageView leftImage,
            @NonNull LinearLayout main, @NonNull RelativeLayout rentalOrderTitleLayout,
            @NonNull TextView sureUser, @NonNull EditText userCode, @NonNull EditText userName) {
        this.rootView = rootView;
        this.actionbarTitle = actionbarTitle;
        this.leftImage = leftImage;
        this.main = main;
        this.rentalOrderTitleLayout = rentalOrderTitleLayout;
        this.sureUser = sureUser;
        this.userCode = userCode;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAutonymBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and nothing attached; the caller adds getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutonymBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the LinearLayout root, which bind needs;
        // with attachToParent true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_autonym, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAutonymBinding bind(@NonNull View rootView) {
        // The last id assigned before a break identifies the missing view; lookups after it are
        // skipped.
        int id;
        missingId: {
            id = R.id.actionbar_title;
            AppCompatTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionbarTitle == null) {
                break missingId;
            }

            id = R.id.left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root's own view is obtained
            // by casting; a root that is not a LinearLayout fails here with ClassCastException,
            // before the remaining lookups.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.rental_order_title_layout;
            RelativeLayout rentalOrderTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (rentalOrderTitleLayout == null) {
                break missingId;
            }

            id = R.id.sure_user;
            TextView sureUser = ViewBindings.findChildViewById(rootView, id);
            if (sureUser == null) {
                break missingId;
            }

            id = R.id.user_code;
            EditText userCode = ViewBindings.findChildViewById(rootView, id);
            if (userCode == null) {
                break missingId;
            }

            id = R.id.user_name;
            EditText userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; rootView and main are the same object.
            return new ActivityAutonymBinding((LinearLayout) rootView, actionbarTitle, leftImage,
                    main, rentalOrderTitleLayout, sureUser, userCode, userName);
        }
        // The message carries the resource name, so a missing user_code field is reported by its
        // id entry rather than by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
