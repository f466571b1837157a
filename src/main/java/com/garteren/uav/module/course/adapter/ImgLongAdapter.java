/*
 * Shows each image at the pixel size carried in its bean, loaded through GlideUtil into an
 * item_pic_long row.
 */
package com.garteren.uav.module.course.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.ImgWithsizeBean;
import com.garteren.uav.util.GlideUtil;

public class ImgLongAdapter extends BaseQuickAdapter<ImgWithsizeBean, BaseViewHolder> {

    public ImgLongAdapter() {
        super(R.layout.item_pic_long);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgWithsizeBean item) {
        // The size is set before loading so the view takes the bean's width and height.
        // LinearLayout params rely on img_pic sitting directly in a LinearLayout.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(item.getImgWidth(), item.getImgHeight());
        helper.getView(R.id.img_pic).setLayoutParams(params);

        GlideUtil.loadSimple(mContext, item.getPic(), (ImageView) helper.getView(R.id.img_pic));
    }
}
