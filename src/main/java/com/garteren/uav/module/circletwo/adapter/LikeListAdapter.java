/*
 * Binds the list of users who liked a post: avatar, optional badge, nickname, formatted like time,
 * and a city and job line.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.LikeListBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class LikeListAdapter extends BaseQuickAdapter<LikeListBean.DataBean, BaseViewHolder> {

    public LikeListAdapter() {
        super(R.layout.item_dy_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeListBean.DataBean item) {
        GlideUtil.loadhead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_head));
        ImageView imgAuth = helper.getView(R.id.img_auth);
        // When there is no badge URL, the badge becomes INVISIBLE rather than GONE. It keeps its
        // space, so the row layout does not shift.
        if (!Utils.isNullString(item.getFlying_img())) {
            imgAuth.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, item.getFlying_img(), imgAuth);
        } else {
            imgAuth.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_nick, item.getNickname());
        // The numeric time is turned into a string before DateTimeUitl.timedate formats it.
        helper.setText(R.id.tv_time, DateTimeUitl.timedate(String.valueOf(item.getTime())));
        // " I " goes between city and job only when both are non-empty; otherwise the two are
        // concatenated directly.
        if (!Utils.isNullString(item.getCity()) && !Utils.isNullString(item.getJob())) {
            helper.setText(R.id.tv_sign, item.getCity() + " I " + item.getJob());
        } else {
            helper.setText(R.id.tv_sign, item.getCity() + item.getJob());
        }
    }
}
