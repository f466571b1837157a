/*
 * Binds activity_are__full_bottom, a RelativeLayout screen holding an AREditor, a plain EditText,
 * buttons, images, a top bar, a divider view and two texts. inflate produces the tree and passes
 * its root to bind, which resolves ten ids in declaration order and returns a binding only when
 * every one is found. A missing id stops the search at that view and raises a NullPointerException
 * naming it, so the public fields are never null on a returned binding.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.edit.chinalwb.are.AREditor;
import com.garteren.uav.widget.AttachButton;

public final class ActivityAreFullBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AREditor areditor;

    @NonNull
    public final SuperButton btnPublish;

    @NonNull
    public final EditText edit;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgSave;

    @NonNull
    public final AttachButton laySave;

    @NonNull
    public final RelativeLayout layTop;

    /**
     * Typed as plain View, so the lookup accepts whatever widget class the layout uses for this
     * id.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvDraft;

    @NonNull
    public final TextView tvSave;

    private ActivityAreFullBottomBinding(@NonNull RelativeLayout rootView,
            @NonNull AREditor areditor, @NonNull SuperButton btnPublish, @NonNull EditText edit,
            @NonNull ImageView imgLeft, @NonNull ImageView imgSave, @NonNull AttachButton laySave,
            @NonNull RelativeLayout layTop, @NonNull View line, @NonNull TextView tvDraft,
            @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.areditor = areditor;
        this.btnPublish = btnPublish;
        this.edit = edit;
        this.imgLeft = imgLeft;
        this.imgSave = imgSave;
        this.laySave = laySave;
        this.layTop = layTop;
        this.line = line;
        this.tvDraft = tvDraft;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAreFullBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAreFullBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false applies the parent's layout params to the root
        // without adding it, so addView below performs the attach exactly once when requested.
        View root = inflater.inflate(R.layout.activity_are__full_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAreFullBottomBinding bind(@NonNull View rootView) {
        // Breaking to the missingId label lets all ten checks share one error path instead of one
        // throw each, with id identifying the failed lookup.
        int id;
        missingId: {
            id = R.id.areditor;
            AREditor areditor = ViewBindings.findChildViewById(rootView, id);
            if (areditor == null) {
                break missingId;
            }

            id = R.id.btn_publish;
            SuperButton btnPublish = ViewBindings.findChildViewById(rootView, id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.img_left;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.img_save;
            ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.lay_save;
            // findChildViewById infers AttachButton from the assignment; if the view under this id
            // is of another class the cast fails with ClassCastException rather than returning
            // null.
            AttachButton laySave = ViewBindings.findChildViewById(rootView, id);
            if (laySave == null) {
                break missingId;
            }

            id = R.id.lay_top;
            RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_draft;
            TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvDraft == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout, so bind only accepts a root of that class; a
            // different root type fails after all child lookups have succeeded.
            return new ActivityAreFullBottomBinding((RelativeLayout) rootView, areditor, btnPublish,
                    edit, imgLeft, imgSave, laySave, layTop, line, tvDraft, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
