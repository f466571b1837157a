/*
 * Binds the dialog_dongtai_item_more layout. bind finds two LinearLayout groups, two plain Views
 * and four TextViews by ID beneath the LinearLayout root, and the private constructor stores them
 * in final fields. Both inflate paths feed bind, so callers receive either a binding with all
 * eight views or an exception naming the first one absent.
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

public final class DialogDongtaiItemMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layMine;

    @NonNull
    public final LinearLayout layOther;

    /**
     * Typed only as View, so any widget class may carry the line and line1 IDs without a cast
     * failure in bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvPing;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvShare;

    private DialogDongtaiItemMoreBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layMine, @NonNull LinearLayout layOther, @NonNull View line,
            @NonNull View line1, @NonNull TextView tvDelete, @NonNull TextView tvPing,
            @NonNull TextView tvReport, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.layMine = layMine;
        this.layOther = layOther;
        this.line = line;
        this.line1 = line1;
        this.tvDelete = tvDelete;
        this.tvPing = tvPing;
        this.tvReport = tvReport;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDongtaiItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that passes a null parent and false, leaving attachment and layout params to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDongtaiItemMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. attachToRoot false keeps the returned view the
        // layout root so bind can cast it, and the separate addView requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_dongtai_item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDongtaiItemMoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, each setting id first. If line1 is missing, layMine,
        // layOther and line have already been found, id holds R.id.line1, and that is what the
        // exception reports.
        missingId: {
            id = R.id.lay_mine;
            LinearLayout layMine = ViewBindings.findChildViewById(rootView, id);
            if (layMine == null) {
                break missingId;
            }

            id = R.id.lay_other;
            LinearLayout layOther = ViewBindings.findChildViewById(rootView, id);
            if (layOther == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_ping;
            TextView tvPing = ViewBindings.findChildViewById(rootView, id);
            if (tvPing == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null; the cast needs the layout
            // root to be a LinearLayout.
            return new DialogDongtaiItemMoreBinding((LinearLayout) rootView, layMine, layOther,
                    line, line1, tvDelete, tvPing, tvReport, tvShare);
        }
        // Runs only after a break, when id still names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
