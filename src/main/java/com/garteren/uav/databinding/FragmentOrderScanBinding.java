/*
 * Inflates the fragment_order_scan layout and binds its LinearLayout root to four children: a
 * SuperButton, an EditText and two ImageViews. Both inflate overloads end in bind, which checks
 * btn_commit, et_no, img_close and img_scan in that order. It builds the instance only when all
 * four resolve, and otherwise throws naming the first id that is absent.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class FragmentOrderScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperButton btnCommit;

    /**
     * etNo is typed as EditText, so its text is read through getText, which returns an Editable
     * rather than a String.
     */
    @NonNull
    public final EditText etNo;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgScan;

    private FragmentOrderScanBinding(@NonNull LinearLayout rootView,
            @NonNull SuperButton btnCommit, @NonNull EditText etNo, @NonNull ImageView imgClose,
            @NonNull ImageView imgScan) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.etNo = etNo;
        this.imgClose = imgClose;
        this.imgScan = imgScan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the new root, which bind needs; attaching happens on
        // the next line, and only with a non-null parent.
        View root = inflater.inflate(R.layout.fragment_order_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderScanBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_commit;
            SuperButton btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.et_no;
            // A view under et_no that is not an EditText throws ClassCastException at this
            // assignment instead of reaching the missing-view error.
            EditText etNo = ViewBindings.findChildViewById(rootView, id);
            if (etNo == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_scan;
            ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
            if (imgScan == null) {
                break missingId;
            }

            return new FragmentOrderScanBinding((LinearLayout) rootView, btnCommit, etNo, imgClose,
                    imgScan);
        }
        // If only img_scan is absent, the first three lookups pass, id ends as R.id.img_scan, and
        // the message carries its package:id/img_scan name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
