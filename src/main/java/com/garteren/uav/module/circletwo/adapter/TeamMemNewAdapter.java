/*
 * Binds team-summary records to list rows, one row per record. The base adapter inflates the
 * single row layout given to the constructor and calls convert for each row it shows. convert
 * copies the record's picture, title, city, counts and sort value onto that row's views.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.TeamNewBean;
import com.garteren.uav.util.GlideUtil;

public class TeamMemNewAdapter extends BaseQuickAdapter<TeamNewBean.DataBean, BaseViewHolder> {

    public TeamMemNewAdapter() {
        super(R.layout.item_team_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamNewBean.DataBean item) {
        GlideUtil.loadhead(mContext, item.getPic(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_city, item.getCity());
        // Member count and activity are joined into one line with fixed labels. A count of 0 shows
        // as 0, not as a blank.
        helper.setText(R.id.tv_info, "人数:" + item.getNumber() + "人    活跃度:" + item.getActive());
        helper.setText(R.id.tv_num_medal, "x" + item.getMedal());
        // Styling of the sort value is handed to a static helper on TeamListAdapter.
        TeamListAdapter.setSort((SuperButton) helper.getView(R.id.btn_auth), item.getSort());
    }
}
