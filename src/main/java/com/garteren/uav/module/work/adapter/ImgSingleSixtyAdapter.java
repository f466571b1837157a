/*
 * Binds a list of image address strings to item_img_single_six cells, loading each string into the
 * cell's img_pic view through GlideUtil.
 */
package com.garteren.uav.module.work.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.util.GlideUtil;

public class ImgSingleSixtyAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImgSingleSixtyAdapter(){
        super(R.layout.item_img_single_six);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.loadSimple(mContext,item,(ImageView)helper.getView(R.id.img_pic));
    }
}
