/*
 * Binds the video_play_bottom layout, whose views are inflated straight into a caller-supplied
 * parent that then acts as the binding's root. inflate adds the layout's content to parent and
 * then runs bind on parent itself. The five lookups therefore search everything under parent, not
 * only the views just added. There is no parentless overload: the parent is the only root the
 * binding can have.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garteren.uav.R;

public final class VideoPlayBottomBinding implements ViewBinding {
    /**
     * Typed as plain View because bind takes the parent as given, with no cast. Any container type
     * can act as the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgComment;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final TextView tvNumComment;

    @NonNull
    public final TextView tvNumLike;

    @NonNull
    public final TextView tvTitle;

    private VideoPlayBottomBinding(@NonNull View rootView, @NonNull ImageView imgComment,
            @NonNull ImageView imgLike, @NonNull TextView tvNumComment,
            @NonNull TextView tvNumLike, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgComment = imgComment;
        this.imgLike = imgLike;
        this.tvNumComment = tvNumComment;
        this.tvNumLike = tvNumLike;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayBottomBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so null is checked at run time; without a parent there
        // would be nothing to inflate into or bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument form attaches the inflated content to parent because parent is
        // non-null. Its return value is parent, so it is not kept.
        inflater.inflate(R.layout.video_play_bottom, parent);
        return bind(parent);
    }

    @NonNull
    public static VideoPlayBottomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in the order of the fields. The first null lookup ends the block, so a
        // layout missing both tv_num_like and tv_title reports only tv_num_like.
        missingId: {
            id = R.id.img_comment;
            ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
            if (imgComment == null) {
                break missingId;
            }

            id = R.id.img_like;
            ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.tv_num_comment;
            TextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
            if (tvNumComment == null) {
                break missingId;
            }

            id = R.id.tv_num_like;
            TextView tvNumLike = ViewBindings.findChildViewById(rootView, id);
            if (tvNumLike == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new VideoPlayBottomBinding(rootView, imgComment, imgLike, tvNumComment,
                    tvNumLike, tvTitle);
        }
        // Reached only through a break, with id naming the missing view. The message carries its
        // resource name, such as one ending in id/img_like.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
