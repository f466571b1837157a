/*
 * Renders an ImageVideoBean as a full-width cell, where a blank video_id means a picture and
 * anything else means a video with its overlay shown. A picture's height follows its stored aspect
 * ratio, or it falls back to a square when either dimension is zero. A video always gets a frame
 * half the screen width tall. The cover is loaded into the view after it is sized.
 */
package com.garteren.uav.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.business.good.ImageVideoBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class ShopDetailVideoPicAdapter extends BaseQuickAdapter<ImageVideoBean, BaseViewHolder> {
    public ShopDetailVideoPicAdapter() {
        super(R.layout.item_pic_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageVideoBean item) {
        if (Utils.isNullString(item.getVideo_id())) {
            helper.getView(R.id.img_video).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_video).setVisibility(View.VISIBLE);
        }

        // Using the same test as the overlay keeps the frame shape consistent with the marker.
        if (Utils.isNullString(item.getVideo_id())) {//图片
            int w = ScreenUtils.getWidth(mContext);
            // The nonzero check guards the division below. On a 720-pixel screen, a 1200x900
            // picture gives 720*900/1200 = 540 pixels; multiplying first leaves the integer
            // rounding until the end.
            if (item.getWidth() != 0 && item.getHeight() != 0) {
                int viewheight = w * item.getHeight() / item.getWidth();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, viewheight);
                helper.getView(R.id.img_pic).setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
                helper.getView(R.id.img_pic).setLayoutParams(params);

            }
        } else {
            int w = ScreenUtils.getWidth(mContext);
            // On a 720-pixel screen a video frame is 720 by 360.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w / 2);
            helper.getView(R.id.img_pic).setLayoutParams(params);

        }

        GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_pic));
    }
}
