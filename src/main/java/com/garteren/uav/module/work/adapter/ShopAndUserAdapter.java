/*
 * Shows each entry as just its logo, whose address is built by placing the logo value between a
 * fixed image host prefix and a fixed suffix before GlideUtil loads it.
 */
package com.garteren.uav.module.work.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.ShopAndUserBean;
import com.garteren.uav.util.GlideUtil;

public class ShopAndUserAdapter extends BaseQuickAdapter<ShopAndUserBean.Data, BaseViewHolder> {
    public ShopAndUserAdapter() {
        super(R.layout.item_shop_and_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAndUserBean.Data item) {
        GlideUtil.loadSimple(mContext, "https://img.uav-app.example/" + item.getLogo() + "!m", (ImageView) helper.getView(R.id.img_head));
    }
}
