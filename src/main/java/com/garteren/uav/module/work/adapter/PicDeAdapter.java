/*
 * Lists detail pictures, each sized to its own stored pixel dimensions, and opens a single
 * enlarged picture when one is tapped.
 */
package com.garteren.uav.module.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.ImgWithsizeBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;

public class PicDeAdapter extends BaseQuickAdapter<ImgWithsizeBean, BaseViewHolder> {
    public PicDeAdapter() {
        super(R.layout.item_img_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImgWithsizeBean item) {
        // The entry's width and height become fixed LinearLayout parameters before loading, so the
        // view takes e.g. 720 by 480 pixels whatever size the loaded image has.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(item.getImgWidth(), item.getImgHeight());
        helper.getView(R.id.img_pic).setLayoutParams(layoutParams);
        GlideUtil.loadSimple(mContext, item.getPic(), (ImageView) helper.getView(R.id.img_pic));
        helper.getView(R.id.img_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUtil.showBigpic(mContext, item.getPic());
            }
        });


    }
}
