/*
 * Binds the are_emoji_item layout, which is a single ImageView, with no child lookups: inflate
 * builds it, and bind only null-checks and casts the root.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garteren.uav.R;

public final class AreEmojiItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView rteEmojiItemImageView;

    private AreEmojiItemBinding(@NonNull ImageView rootView,
            @NonNull ImageView rteEmojiItemImageView) {
        this.rootView = rootView;
        this.rteEmojiItemImageView = rteEmojiItemImageView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static AreEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AreEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.are_emoji_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AreEmojiItemBinding bind(@NonNull View rootView) {
        // Guards the @NonNull parameter, which is not enforced at run time, and fails with the
        // parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rteEmojiItemImageView and the root are the same ImageView object, so getRoot() and the
        // field are interchangeable. A root of any other class fails this cast.
        ImageView rteEmojiItemImageView = (ImageView) rootView;
        return new AreEmojiItemBinding((ImageView) rootView, rteEmojiItemImageView);
    }
}
