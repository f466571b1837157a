/*
 * Shows each ImageVideoBean as a cover thumbnail with a delete button, and adds a video marker
 * when video_id is not blank. The delete button reports a child click, so the host's item-child
 * listener receives the tapped position.
 */
package com.garteren.uav.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.business.good.ImageVideoBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class ShopDetailGoodAdapter extends BaseQuickAdapter<ImageVideoBean, BaseViewHolder> {

    public ShopDetailGoodAdapter() {
        super(R.layout.item_shop_detail_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageVideoBean item) {
        helper.addOnClickListener(R.id.btn_delete);
        // Both branches set the visibility, so a recycled cell never keeps the marker of its
        // previous item.
        if (Utils.isNullString(item.getVideo_id())) {
            helper.getView(R.id.img_video).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_video).setVisibility(View.VISIBLE);
        }
        GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_bg));
    }
}
