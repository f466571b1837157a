/*
 * Image list adapter. Each String item is a URL that Glide loads into the img_pic view of
 * item_img_detail, and rows follow the order of the list.
 */
package com.garteren.uav.module.rentout.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;

public class LeaseDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LeaseDetailImageAdapter() {
        super(R.layout.item_img_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, String img_url) {
        ImageView imgPic = helper.getView(R.id.img_pic);
        Glide.with(mContext).load(img_url).into(imgPic);
    }
}
