/*
 * Renders points-shop goods as rows with an image, a title and a price. Images load into img_good
 * through GlideUtil.
 */
package com.garteren.uav.module.score.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.score.bean.ScoreGoodBean;
import com.garteren.uav.util.GlideUtil;

public class ShopGoodAdapter extends BaseQuickAdapter<ScoreGoodBean, BaseViewHolder> {
    public ShopGoodAdapter() {
        super(R.layout.item_score_shop_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreGoodBean item) {
        GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_good));
        helper.setText(R.id.tv_name, item.getTitle());
        // Plain concatenation turns an integral of 500 into 500 followed by the points suffix,
        // with no grouping or other formatting.
        helper.setText(R.id.tv_score, item.getIntegral() + "积分");
    }
}
