/*
 * Shows only the image of each GoodInfoBean in an item_img_eight cell through
 * GlideUtil.loadSimple. The item's other fields are ignored, and clicks are left to whatever
 * listener the host sets.
 */
package com.garteren.uav.module.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.business.good.GoodInfoBean;
import com.garteren.uav.util.GlideUtil;

public class ImgEightyWithIdAdapter extends BaseQuickAdapter<GoodInfoBean, BaseViewHolder> {


    public ImgEightyWithIdAdapter() {
        super(R.layout.item_img_eight);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodInfoBean item) {
        ImageView imgPic = helper.getView(R.id.img_pic);
        GlideUtil.loadSimple(mContext, item.getImg(), imgPic);

    }
}
