/*
 * Binds a list of image address strings to item_img_eight cells, loading each through GlideUtil;
 * MyNeedAdapter shows it as a three-column grid.
 */
package com.garteren.uav.module.work.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.util.GlideUtil;

public class ImgEightyAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImgEightyAdapter(){
        super(R.layout.item_img_eight);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.loadSimple(mContext,item, (ImageView) helper.getView(R.id.img_pic));
    }
}
