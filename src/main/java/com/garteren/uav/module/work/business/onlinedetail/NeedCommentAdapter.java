/*
 * Binds each comment row: author name and avatar, a shop or creator badge, the formatted time, the
 * like count and icon, and an optional reply prefix. Rows written by the need's publisher show the
 * name in a button, use a fixed avatar and disable the avatar. Both branches set visibility
 * explicitly because holders are reused across rows.
 */
package com.garteren.uav.module.work.business.onlinedetail;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class NeedCommentAdapter extends BaseQuickAdapter<CommentBeanZj.DataBean, BaseViewHolder> {

    public NeedCommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBeanZj.DataBean item) {
        // These child ids are passed to the host's item-child listener, which handles taps on the
        // like icon, the avatar and the count.
        helper.addOnClickListener(R.id.img_zan);
        helper.addOnClickListener(R.id.img_head);
        SuperButton mTvMe = helper.getView(R.id.tv_me);
        TextView mTvName = helper.getView(R.id.tv_nick);
        ImageView mImgHead = helper.getView(R.id.img_head);
        // The shop image takes priority. The creator badge shows only when there is no shop image
        // and create_img is non-empty, so the two badges never show together.
        if (!Utils.isNullString(item.shops_img)) {
            helper.getView(R.id.img_shop_auth).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_create_auth).setVisibility(View.GONE);
            GlideUtil.loadSimpleNoCrop(mContext, item.shops_img, helper.getView(R.id.img_shop_auth));
        } else {
            helper.getView(R.id.img_shop_auth).setVisibility(View.GONE);
            helper.getView(R.id.img_create_auth).setVisibility(View.VISIBLE);

            if (!Utils.isNullString(item.create_img)) {
                helper.getView(R.id.img_create_auth).setVisibility(View.VISIBLE);
                GlideUtil.loadSimpleNoCrop(mContext, item.create_img, helper.getView(R.id.img_create_auth));
            } else {
                helper.getView(R.id.img_create_auth).setVisibility(View.GONE);
            }

        }
        helper.addOnClickListener(R.id.tv_number);
        // needPublishId must be non-null, because equals is called on it. A match means the
        // publisher of the need wrote this comment.
        if (item.needPublishId.equals(item.getUid())) {
            mTvMe.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.GONE);
            // Disabling the avatar stops taps on the publisher's fixed avatar from firing.
            mImgHead.setEnabled(false);
            mTvMe.setText(item.getNickname());
            GlideUtil.loadSimple(mContext, R.drawable.discuss_icon_touxiang, mImgHead);
        } else {
            // The avatar is re-enabled explicitly, because a reused holder may last have shown a
            // publisher row.
            mImgHead.setEnabled(true);
            mTvMe.setVisibility(View.GONE);
            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(item.getNickname());
            GlideUtil.loadSimple(mContext, item.getAvatar(), mImgHead);
        }
        helper.setText(R.id.tv_time, DateTimeUitl.getStandardDate(item.getTime()));
        helper.setText(R.id.tv_number, item.getGood() + "");
        ((TextView) helper.getView(R.id.tv_number)).setTextColor(item.getWhatgood() == 1 ? 0xFFFF5B5B : 0xFFB5B5B5);
        Glide.with(mContext).load(item.getWhatgood() == 1 ? R.drawable.video_comment_icon_zan : R.drawable.video_comment_icon_zan_nor).into((ImageView) helper.getView(R.id.img_zan));
        if (Utils.isNullString(item.getOther_nickname())) {
            helper.setText(R.id.tv_content, item.getText());
        } else {
            // Example: the other nickname "Tom" gives a span end of 3 + 3 = 6. That covers the
            // two-character prefix, the name and the colon in grey, and the comment text keeps its
            // default color.
            String strTest = "回复" + item.getOther_nickname() + ":" + item.getText();
            SpannableStringBuilder spannable = new SpannableStringBuilder(strTest);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#777777")), 0, 3 + item.getOther_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_content, spannable);
        }
    }
}
