/*
 * Binds one VR work row with its title, its view count and like count plus their suffix labels,
 * and a cover image only when a cover URL is present. Each bind also logs the title at error level
 * under the tag "TAG".
 */
package com.garteren.uav.module.shop.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.infomation.bean.VrListBeanEntity;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class VrWorkAdapter extends BaseQuickAdapter<VrListBeanEntity.DataBean, BaseViewHolder> {
    public VrWorkAdapter() {
        super(R.layout.item_my_vrwork);
    }

    @Override
    protected void convert(BaseViewHolder helper, VrListBeanEntity.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle_name());
        helper.setText(R.id.tv_view, item.getViews()+"浏览量");
        helper.setText(R.id.tv_give_like, item.getGood()+"点赞");
        Log.e("TAG",item.getTitle_name());
        // A blank cover hides the image view and skips loading. The other branch makes the view
        // visible again, which matters because rows are recycled.
        if (Utils.isNullString(item.getCover())) {
            helper.getView(R.id.img_pic).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_pic).setVisibility(View.VISIBLE);
            GlideUtil.load(mContext,item.getCover(),(ImageView) helper.getView(R.id.img_pic));
        }
    }
}
