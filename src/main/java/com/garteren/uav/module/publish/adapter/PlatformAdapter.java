/*
 * List adapter that binds each PlatformBean to an item_publish_platform row, showing its image and
 * a tick icon that reflects its select flag.
 */
package com.garteren.uav.module.publish.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.publish.bean.PlatformBean;

public class PlatformAdapter extends BaseQuickAdapter<PlatformBean,BaseViewHolder> {

    public PlatformAdapter() {
        super(R.layout.item_publish_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean item) {
        ImageView imgPlatform = helper.getView(R.id.img_platform);
        ImageView imgSelect = helper.getView(R.id.img_select);

        imgPlatform.setImageResource(item.img);

        // Both states set an image, so a recycled row never keeps the tick of the item it showed
        // before.
        if (item.select){
            imgSelect.setImageResource(R.drawable.release_icon_xuanzhong);
        }else {
            imgSelect.setImageResource(R.drawable.release_icon_xuanzhong_nor);
        }
    }
}
