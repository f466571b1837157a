/*
 * Binds one reward record per row: the avatar, amount, nickname, a city and job line, an auth
 * badge, and at most one of two certification icons.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.RewardBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class RewardListAdapter extends BaseQuickAdapter<RewardBean, BaseViewHolder> {

    public RewardListAdapter() {
        super(R.layout.item_reward_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBean item) {
        // A shop image takes priority: when shops_img is set, only the shop icon shows. Otherwise
        // the create icon shows only if create_img is set, so at most one of the two icons is
        // visible.
        if (!Utils.isNullString(item.shops_img)) {
            helper.getView(R.id.img_shop_auth).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_create_auth).setVisibility(View.GONE);
            GlideUtil.loadSimpleNoCrop(mContext, item.shops_img, (ImageView) helper.getView(R.id.img_shop_auth));
        } else {
            helper.getView(R.id.img_create_auth).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_shop_auth).setVisibility(View.GONE);
            if (!Utils.isNullString(item.create_img)) {
                helper.getView(R.id.img_create_auth).setVisibility(View.VISIBLE);
                GlideUtil.loadSimpleNoCrop(mContext, item.create_img, (ImageView) helper.getView(R.id.img_create_auth));
            } else {
                helper.getView(R.id.img_create_auth).setVisibility(View.GONE);
            }
        }
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img_head));
        // Appending an empty string turns the amount into text, whatever its numeric type.
        helper.setText(R.id.tv_money, item.getAmount() + "");
        helper.setText(R.id.tv_nick, item.getNickname());
        // City and job are joined with " I " only when both are non-empty; for example, Shenzhen
        // and Pilot give Shenzhen I Pilot. Otherwise the two are appended with no separator.
        if (!Utils.isNullString(item.getCity()) && !Utils.isNullString(item.getJob())) {
            helper.setText(R.id.tv_auth, item.getCity() + " I " + item.getJob());
        } else {
            helper.setText(R.id.tv_auth, item.getCity() + item.getJob());
        }
        // Loads flying_img straight through Glide, with no empty check, unlike the certification
        // icons above.
        Glide.with(mContext).load(item.getFlying_img()).into((ImageView) helper.getView(R.id.img_auth));
    }
}
