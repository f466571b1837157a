/*
 * Renders order entries from ScoreOrderListBean as rows showing the goods image, title, points
 * cost and last update time.
 */
package com.garteren.uav.module.score.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.score.bean.ScoreOrderListBean;
import com.garteren.uav.util.GlideUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class ShopGoodChangeAdapter extends BaseQuickAdapter<ScoreOrderListBean.DataBean, BaseViewHolder> {
    public ShopGoodChangeAdapter() {
        super(R.layout.item_good_change);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreOrderListBean.DataBean item) {
        GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_good));
        helper.setText(R.id.tv_good_name, item.getTitle());
        helper.setText(R.id.tv_num_good, item.getIntegral() + "积分");
        // update_time is turned into its decimal text before DateTimeUitl.dateToTime formats it.
        // That utility decides what unit the number is read in.
        helper.setText(R.id.tv_time, DateTimeUitl.dateToTime(String.valueOf(item.getUpdate_time())));
    }
}
