/*
 * Binds rows of users who can be invited. Each row shows a badge and an avatar loaded with Glide,
 * the nickname, a city and job line, work and follower counts, and an invite button. The avatar
 * and the button are child-click targets, which the host handles through the adapter's child-click
 * listener.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.InviteListBean;
import com.garteren.uav.util.Utils;

public class InviteAdapter extends BaseQuickAdapter<InviteListBean.DataBean, BaseViewHolder> {

    public InviteAdapter() {
        super(R.layout.item_fens);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListBean.DataBean item) {
        helper.addOnClickListener(R.id.img_head);
        helper.addOnClickListener(R.id.btn_attention);
        Glide.with(mContext).load(item.getFlying_img()).into((ImageView) helper.getView(R.id.img_auth));
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_nick, item.getNickname());
        // City and job get the " I " separator only when both are present; otherwise they are
        // concatenated directly.
        if (!Utils.isNullString(item.getCity()) && !Utils.isNullString(item.getJob())) {
            helper.setText(R.id.tv_auth, item.getCity() + " I " + item.getJob());
        } else {
            helper.setText(R.id.tv_auth, item.getCity() + item.getJob());
        }
        helper.setText(R.id.tv_fans, "作品" + item.getWorks() + "    粉丝数" + item.getFollowers());
        SuperButton mBtnAttention = helper.getView(R.id.btn_attention);
        // Type 1 sets the invited text with the 0xFFF2F3F5 fill. Any other type sets the invite
        // text with the solid 0xFFA2C156 fill.
        if (item.getType() == 1) {
            mBtnAttention.setTextColor(0xFFB5B5B5);
            mBtnAttention.setText("已邀请");
            mBtnAttention.setShapeSolidColor(0xFFF2F3F5).setUseShape();
        } else {
            mBtnAttention.setText("邀请");
            mBtnAttention.setTextColor(0xFFffffff);
            mBtnAttention.setShapeSolidColor(0xFFA2C156).setUseShape();
        }
    }
}
