/*
 * Binds the activity_aihome screen, whose root is a DrawerLayout, to typed references for its
 * recycler lists, send button, comment input, header images, texts and layouts. inflate creates
 * the tree and forwards the root to bind; bind resolves each id in a fixed order and either
 * returns a binding with every view present or throws before building anything. The root is
 * exposed twice, through getRoot and the drawerLayout field, and both refer to the same object.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.garteren.uav.R;

public final class ActivityAihomeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final RecyclerView aiSearchHistoryRecyclerview;

    @NonNull
    public final SuperButton btnSend;

    @NonNull
    public final RecyclerView chatRecyclerview;

    @NonNull
    public final TextView crateNewConversation;

    /**
     * Refers to the same DrawerLayout as rootView, since bind assigns both from the one root view.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final CircleImageView imgHead;

    @NonNull
    public final ImageView imgMenu;

    @NonNull
    public final ImageView imgTake;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final LinearLayout placeholderLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView userNickName;

    private ActivityAihomeBinding(@NonNull DrawerLayout rootView,
            @NonNull RecyclerView aiSearchHistoryRecyclerview, @NonNull SuperButton btnSend,
            @NonNull RecyclerView chatRecyclerview, @NonNull TextView crateNewConversation,
            @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout editLayout,
            @NonNull EditText etComment, @NonNull ImageView imgBack, @NonNull CircleImageView imgHead,
            @NonNull ImageView imgMenu, @NonNull ImageView imgTake, @NonNull TextView nickName,
            @NonNull LinearLayout placeholderLayout, @NonNull RelativeLayout topLayout,
            @NonNull TextView userNickName) {
        this.rootView = rootView;
        this.aiSearchHistoryRecyclerview = aiSearchHistoryRecyclerview;
        this.btnSend = btnSend;
        this.chatRecyclerview = chatRecyclerview;
        this.crateNewConversation = crateNewConversation;
        this.drawerLayout = drawerLayout;
        this.editLayout = editLayout;
        this.etComment = etComment;
        this.imgBack = imgBack;
        this.imgHead = imgHead;
        this.imgMenu = imgMenu;
        this.imgTake = imgTake;
        this.nickName = nickName;
        this.placeholderLayout = placeholderLayout;
        this.topLayout = topLayout;
        this.userNickName = userNickName;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAihomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller must add getRoot to a window
        // or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAihomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, because inflate would otherwise
        // return the parent instead of the layout root; the explicit addView below does the
        // attach. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_aihome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAihomeBinding bind(@NonNull View rootView) {
        // Each step stores its id before the lookup, so when a lookup returns null and breaks out,
        // id names exactly that view for the error message; views after it are never searched.
        int id;
        missingId: {
            // findChildViewById searches rootView's descendants only, returning null when the id
            // is absent or rootView is not a ViewGroup.
            id = R.id.ai_search_history_recyclerview;
            RecyclerView aiSearchHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (aiSearchHistoryRecyclerview == null) {
                break missingId;
            }

            id = R.id.btn_send;
            SuperButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.chat_recyclerview;
            RecyclerView chatRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (chatRecyclerview == null) {
                break missingId;
            }

            id = R.id.crate_new_conversation;
            TextView crateNewConversation = ViewBindings.findChildViewById(rootView, id);
            if (crateNewConversation == null) {
                break missingId;
            }

            // drawerLayout is not looked up: it is the root view itself, which a search of
            // descendants would not return, so it is taken by casting rootView; a root of another
            // type fails here with ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.edit_layout;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.et_comment;
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_head;
            CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.img_menu;
            ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.img_take;
            ImageView imgTake = ViewBindings.findChildViewById(rootView, id);
            if (imgTake == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.placeholder_layout;
            LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeholderLayout == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.user_nick_name;
            TextView userNickName = ViewBindings.findChildViewById(rootView, id);
            if (userNickName == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the root is cast again for the rootView
            // field, giving the same instance as drawerLayout.
            return new ActivityAihomeBinding((DrawerLayout) rootView, aiSearchHistoryRecyclerview,
                    btnSend, chatRecyclerview, crateNewConversation, drawerLayout, editLayout,
                    etComment, imgBack, imgHead, imgMenu, imgTake, nickName, placeholderLayout,
                    topLayout, userNickName);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // et_comment is reported by that entry name rather than by an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
