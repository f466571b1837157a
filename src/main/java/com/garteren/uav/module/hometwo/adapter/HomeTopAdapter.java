/*
 * Binds home navigation entries from the banner response. Each row shows only the entry's image.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.HomeBannerBean;

public class HomeTopAdapter extends BaseQuickAdapter<HomeBannerBean.DataBean.NavigationBean, BaseViewHolder> {

    public HomeTopAdapter() {
        super(R.layout.item_home_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBannerBean.DataBean.NavigationBean item) {
        // The image is loaded into img_top through Glide with the adapter's context. No text or
        // click handling is bound for these rows.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img_top));
    }
}
