/*
 * Shows each VR entry as its title with a square cover image whose side is half the screen width.
 */
package com.garteren.uav.module.shop.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.infomation.bean.VrListBeanEntity;
import com.garteren.uav.util.GlideUtil;

public class VrAdapter extends BaseQuickAdapter<VrListBeanEntity.DataBean, BaseViewHolder> {
    public VrAdapter() {
        super(R.layout.item_vr);
    }

    @Override
    protected void convert(BaseViewHolder helper, VrListBeanEntity.DataBean item) {
        helper.setText(R.id.tv_vr, item.getTitle_name());
        int w = ScreenUtils.getWidth(mContext);
        // The size is computed on every bind from the current screen width, so a 1080-pixel screen
        // gives a 540 by 540 cover.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w / 2, w / 2);
        helper.getView(R.id.img_vr).setLayoutParams(params);
        GlideUtil.loadSimple(mContext, item.getCover(), (ImageView) helper.getView(R.id.img_vr));
    }

}
