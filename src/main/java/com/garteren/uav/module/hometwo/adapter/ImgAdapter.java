/*
 * Binds ImgArrBean items into item_img rows, loading each image through GlideUtil.loadRetangleSmal
 * and showing a formatted video length only when it is nonzero.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.ImgArrBean;
import com.garteren.uav.util.GlideUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class ImgAdapter extends BaseQuickAdapter<ImgArrBean, BaseViewHolder> {
    public ImgAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgArrBean item) {
        GlideUtil.loadRetangleSmal(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_fly));
        helper.setText(R.id.tv_length, DateTimeUitl.getSymbolTime(item.getVideo_length()));
        // The text is set unconditionally and then hidden for a zero length, e.g. 0 gives GONE
        // while any other value stays visible.
        helper.getView(R.id.tv_length).setVisibility(item.getVideo_length()==0?View.GONE:View.VISIBLE);
    }
}
