/*
 * Binds team-member records to list rows, where some entries are placeholders rather than people.
 * convert checks the record's type first. Types 1 and 2 get the launcher icon, a fixed label and
 * blanked text fields, then return early. Every other type shows the member's avatar, nickname,
 * job, city and medal count, plus at most one badge image.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.business.teamtwo.TeamMemBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class TeamNewAdapter extends BaseQuickAdapter<TeamMemBean.DataBean, BaseViewHolder> {

    public TeamNewAdapter() {
        super(R.layout.item_team_mem_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemBean.DataBean item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageView imgAuth = helper.getView(R.id.img_auth);
        // Placeholder rows clear every text view and hide the badge, because a reused holder may
        // still show an earlier member's content.
        if (item.getType() == 1 || item.getType() == 2) {
            imgHead.setImageResource(R.drawable.ic_launcher);
            imgAuth.setVisibility(View.GONE);
            helper.setText(R.id.tv_nick, item.getType() == 1 ? "邀请加入" : "申请加入");
            helper.setText(R.id.tv_info, "");
            helper.setText(R.id.tv_city, "");
            helper.setText(R.id.tv_num_medal, "");
            return;
        }
        GlideUtil.loadSimple(mContext, item.getAvatar(), imgHead);
        helper.setText(R.id.tv_nick, item.getNickname());
        helper.setText(R.id.tv_info, item.getJob());
        helper.setText(R.id.tv_city, item.getCity());
        helper.setText(R.id.tv_num_medal, "x" + item.getMedal());
        // shops_img wins over create_img when both are set. With neither set, the badge is hidden
        // so a reused row doesn't keep an old image.
        if (!Utils.isNullString(item.shops_img)) {
            imgAuth.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, item.shops_img, imgAuth);
        } else if (!Utils.isNullString(item.create_img)) {
            imgAuth.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, item.create_img, imgAuth);
        } else {
            imgAuth.setVisibility(View.GONE);
        }
    }
}
