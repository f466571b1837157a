/*
 * Binds each team entry to an item_team_new row with avatar, title, city, info and phone text.
 * Only the phone view is registered as a child click. The badge is set through setSort from the
 * entry's sort value.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.TeamBean;
import com.garteren.uav.util.GlideUtil;

public class TeamListAdapter extends BaseQuickAdapter<TeamBean.DataBean, BaseViewHolder> {

    public TeamListAdapter() {
        super(R.layout.item_team_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean.DataBean item) {
        helper.addOnClickListener(R.id.tv_tel);
        GlideUtil.loadhead(mContext, item.getPic(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_city, item.getCity());
        helper.setText(R.id.tv_info, item.getInfo());
        helper.setText(R.id.tv_tel, item.getTel());
        setSort((SuperButton) helper.getView(R.id.btn_auth), item.getSort());
    }

    /**
     * Sort 1 shows the badge "植" and sort 2 shows "企", each with its own fill color. Any other
     * value hides the badge, which matters because recycled rows would otherwise keep a badge from
     * an earlier item.
     */
    static void setSort(SuperButton btnAuth, int sort) {
        if (sort == 1) {
            btnAuth.setVisibility(View.VISIBLE);
            btnAuth.setText("植");
            btnAuth.setShapeSolidColor(0xFFA2C156).setUseShape();
        } else if (sort == 2) {
            btnAuth.setVisibility(View.VISIBLE);
            btnAuth.setText("企");
            btnAuth.setShapeSolidColor(0xFF2FCBFF).setUseShape();
        } else {
            btnAuth.setVisibility(View.GONE);
        }
    }
}
