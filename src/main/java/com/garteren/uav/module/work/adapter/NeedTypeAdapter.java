/*
 * Shows each type choice as a tile with its name over a background image that GlideUtil loads from
 * the entry's back_img.
 */
package com.garteren.uav.module.work.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.util.GlideUtil;

public class NeedTypeAdapter extends BaseQuickAdapter<WheelBean, BaseViewHolder> {
    public NeedTypeAdapter() {
        super(R.layout.item_need_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, WheelBean item) {
        helper.setText(R.id.tv_type, item.name);

        GlideUtil.loadSimple(mContext, item.back_img, (ImageView) helper.getView(R.id.img_bg));
    }
}
