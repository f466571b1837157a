/*
 * Binds the dialog_delete_work layout. bind looks up a NiceImageView and five TextViews by ID
 * under the LinearLayout root and stores them in final public fields, and both inflate methods end
 * in bind. A binding therefore only exists once all six views were found, and callers reach the
 * tree through getRoot() and those fields.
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
import com.garteren.uav.widget.NiceImageView;

public final class DialogDeleteWorkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Its declared type is NiceImageView, so the view with ID img_pic must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final NiceImageView imgPic;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvTitle;

    private DialogDeleteWorkBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView imgPic,
            @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvName,
            @NonNull TextView tvSign, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgPic = imgPic;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
        this.tvSign = tvSign;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied as LayoutParams, and the
        // caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root, not parent. Attachment
        // happens through addView only when asked.
        View root = inflater.inflate(R.layout.dialog_delete_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteWorkBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in field order, and the first null breaks out with id naming that view.
        // For example, a missing tv_sign reports tv_sign even if tv_title is also missing.
        missingId: {
            id = R.id.img_pic;
            NiceImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogDeleteWorkBinding((LinearLayout) rootView, imgPic, tvCancel, tvDelete, tvName, tvSign, tvTitle);
        }
        // getResourceName turns the int ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
