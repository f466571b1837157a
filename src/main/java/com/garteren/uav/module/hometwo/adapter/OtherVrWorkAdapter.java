/*
 * Binds VR work items into square tiles, each with a title and a cover image.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.OtherVrWorkEntity;
import com.garteren.uav.util.GlideUtil;

public class OtherVrWorkAdapter  extends BaseQuickAdapter<OtherVrWorkEntity.DataBean, BaseViewHolder> {
    public OtherVrWorkAdapter() {
        super(R.layout.item_vr);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherVrWorkEntity.DataBean item) {
        helper.setText(R.id.tv_vr, item.getTitle_name());
        // Each tile is sized to half the screen width on both sides; for example, a 1080 px wide
        // screen gives a 540 x 540 tile. New params are built on every bind and replace the ones
        // from the layout.
        int screenWidth = ScreenUtils.getWidth(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        helper.getView(R.id.img_vr).setLayoutParams(layoutParams);
        GlideUtil.loadSimple(mContext, item.getCover(), (ImageView) helper.getView(R.id.img_vr));
    }
}
