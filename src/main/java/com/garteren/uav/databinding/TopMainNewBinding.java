/*
 * Binds the top_main_new layout to typed fields: a banner and five LinearLayout sections under a
 * LinearLayout root. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each required child by id and creates the binding only when all six are present; otherwise it
 * throws. Callers that already hold an inflated tree can call bind directly. Every field is final
 * and set once in the private constructor, so a binding cannot change after bind returns.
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

import com.garteren.uav.R;
import com.youth.banner.Banner;

public final class TopMainNewBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns. bind casts the view it is given
     * to LinearLayout, so binding a tree with any other root type throws ClassCastException before
     * any field is set.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayout headTypeLayout;

    @NonNull
    public final LinearLayout infoAiQuestions;

    @NonNull
    public final LinearLayout infoNewsInformation;

    @NonNull
    public final LinearLayout infoPreviousEvents;

    @NonNull
    public final LinearLayout infoSignPoints;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private TopMainNewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull LinearLayout headTypeLayout, @NonNull LinearLayout infoAiQuestions,
            @NonNull LinearLayout infoNewsInformation, @NonNull LinearLayout infoPreviousEvents,
            @NonNull LinearLayout infoSignPoints) {
        this.rootView = rootView;
        this.banner = banner;
        this.headTypeLayout = headTypeLayout;
        this.infoAiQuestions = infoAiQuestions;
        this.infoNewsInformation = infoNewsInformation;
        this.infoPreviousEvents = infoPreviousEvents;
        this.infoSignPoints = infoSignPoints;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to build LayoutParams
        // from. The returned tree is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopMainNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The inflater therefore uses parent only to build the
        // root's LayoutParams and returns the layout root itself rather than parent; attaching is
        // done by hand below. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.top_main_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopMainNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still holding the missing view's id;
        // only the return inside means all six were found. Lookups run in field order. For
        // example, if banner is found but head_type_layout is not, id equals
        // R.id.head_type_layout, and the last four ids are never searched.
        missingId: {
            id = R.id.banner;
            // findChildViewById searches the views below rootView and returns null when no view
            // has this id.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.head_type_layout;
            LinearLayout headTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (headTypeLayout == null) {
                break missingId;
            }

            id = R.id.info_ai_questions;
            LinearLayout infoAiQuestions = ViewBindings.findChildViewById(rootView, id);
            if (infoAiQuestions == null) {
                break missingId;
            }

            id = R.id.info_news_information;
            LinearLayout infoNewsInformation = ViewBindings.findChildViewById(rootView, id);
            if (infoNewsInformation == null) {
                break missingId;
            }

            id = R.id.info_previous_events;
            LinearLayout infoPreviousEvents = ViewBindings.findChildViewById(rootView, id);
            if (infoPreviousEvents == null) {
                break missingId;
            }

            id = R.id.info_sign_points;
            LinearLayout infoSignPoints = ViewBindings.findChildViewById(rootView, id);
            if (infoSignPoints == null) {
                break missingId;
            }

            return new TopMainNewBinding((LinearLayout) rootView, banner, headTypeLayout,
                    infoAiQuestions, infoNewsInformation, infoPreviousEvents, infoSignPoints);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form, so the
        // message ends in something like id/head_type_layout. If the id is not a known resource,
        // this call throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
