/*
 * Binds the dialog_download_pic layout. bind finds thirteen views by ID under the RelativeLayout
 * root: three ImageViews, five TextViews, four LinearLayouts and a CircleImageView. It passes them
 * to the private constructor, which stores them in final fields. The inflate methods only build
 * the view tree and hand its root to bind, so a binding never exists with any of the thirteen
 * missing.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.garteren.uav.R;

public final class DialogDownloadPicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is set once in the constructor and never reassigned. bind passes only
     * non-null lookups, so callers can use the fields without null checks.
     */
    @NonNull
    public final ImageView cancel;

    @NonNull
    public final TextView chatLetter;

    @NonNull
    public final TextView giveReward;

    @NonNull
    public final ImageView imgAli;

    @NonNull
    public final ImageView imgWechat;

    @NonNull
    public final LinearLayout layAli;

    @NonNull
    public final LinearLayout layWechat;

    @NonNull
    public final LinearLayout noLoadLayout;

    @NonNull
    public final TextView noUserNickName;

    @NonNull
    public final LinearLayout rewardLayout;

    @NonNull
    public final TextView rewardMoney;

    /**
     * Declared as the library's CircleImageView, so the view with ID user_avatar must be that
     * class or a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView userAvatar;

    @NonNull
    public final TextView userNickName;

    /**
     * Private, so bind is the only way to obtain an instance and the non-null checks cannot be
     * skipped.
     */
    private DialogDownloadPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
            @NonNull TextView chatLetter, @NonNull TextView giveReward, @NonNull ImageView imgAli,
            @NonNull ImageView imgWechat, @NonNull LinearLayout layAli,
            @NonNull LinearLayout layWechat, @NonNull LinearLayout noLoadLayout,
            @NonNull TextView noUserNickName, @NonNull LinearLayout rewardLayout,
            @NonNull TextView rewardMoney, @NonNull CircleImageView userAvatar,
            @NonNull TextView userNickName) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.chatLetter = chatLetter;
        this.giveReward = giveReward;
        this.imgAli = imgAli;
        this.imgWechat = imgWechat;
        this.layAli = layAli;
        this.layWechat = layWechat;
        this.noLoadLayout = noLoadLayout;
        this.noUserNickName = noUserNickName;
        this.rewardLayout = rewardLayout;
        this.rewardMoney = rewardMoney;
        this.userAvatar = userAvatar;
        this.userNickName = userNickName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returned as RelativeLayout rather than View, which lets callers use RelativeLayout
        // methods without a cast.
        return rootView;
    }

    @NonNull
    public static DialogDownloadPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller is responsible for attaching the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root for bind. parent only
        // supplies layout params, and addView attaches the view once when requested, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_download_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadPicBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so the exception path can read it after any break.
        int id;
        missingId: {
            // Thirteen lookups follow in field order, stopping at the first null. For example, if
            // img_ali and lay_ali are both missing, the break happens at img_ali, the fourth
            // lookup, and only img_ali is reported.
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.chat_letter;
            TextView chatLetter = ViewBindings.findChildViewById(rootView, id);
            if (chatLetter == null) {
                break missingId;
            }

            id = R.id.give_reward;
            TextView giveReward = ViewBindings.findChildViewById(rootView, id);
            if (giveReward == null) {
                break missingId;
            }

            id = R.id.img_ali;
            ImageView imgAli = ViewBindings.findChildViewById(rootView, id);
            if (imgAli == null) {
                break missingId;
            }

            id = R.id.img_wechat;
            ImageView imgWechat = ViewBindings.findChildViewById(rootView, id);
            if (imgWechat == null) {
                break missingId;
            }

            id = R.id.lay_ali;
            LinearLayout layAli = ViewBindings.findChildViewById(rootView, id);
            if (layAli == null) {
                break missingId;
            }

            id = R.id.lay_wechat;
            LinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
            if (layWechat == null) {
                break missingId;
            }

            id = R.id.no_load_layout;
            LinearLayout noLoadLayout = ViewBindings.findChildViewById(rootView, id);
            if (noLoadLayout == null) {
                break missingId;
            }

            id = R.id.no_user_nick_name;
            TextView noUserNickName = ViewBindings.findChildViewById(rootView, id);
            if (noUserNickName == null) {
                break missingId;
            }

            id = R.id.reward_layout;
            LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.reward_money;
            TextView rewardMoney = ViewBindings.findChildViewById(rootView, id);
            if (rewardMoney == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_nick_name;
            TextView userNickName = ViewBindings.findChildViewById(rootView, id);
            if (userNickName == null) {
                break missingId;
            }

            // Reached only when all thirteen views were found; the cast requires the layout root
            // to be a RelativeLayout, or ClassCastException is thrown.
            return new DialogDownloadPicBinding((RelativeLayout) rootView, cancel, chatLetter,
                    giveReward, imgAli, imgWechat, layAli, layWechat, noLoadLayout, noUserNickName,
                    rewardLayout, rewardMoney, userAvatar, userNickName);
        }
        // Resolves the ID left by the break into its resource name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
