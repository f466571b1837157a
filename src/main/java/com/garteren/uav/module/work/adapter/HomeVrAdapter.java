/*
 * Binds VrListBeanEntity entries to a single card kind with avatar, like and comment counts, name,
 * title, like icon and cover. Avatar, name and cover register for child clicks.
 */
package com.garteren.uav.module.work.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.infomation.bean.VrListBeanEntity;
import com.garteren.uav.util.GlideUtil;

public class HomeVrAdapter extends BaseMultiItemQuickAdapter<VrListBeanEntity.DataBean, BaseViewHolder> {

    public HomeVrAdapter() {
        super(null);
        // Only type 0 has a layout registered, so entries are expected to report type 0.
        addItemType(0, R.layout.home_item_vr);
    }

    @Override
    protected void convert(BaseViewHolder helper, VrListBeanEntity.DataBean item) {
        helper.addOnClickListener(R.id.img_head)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.width_img_pic);
        // The avatar field is a path: the image host is prefixed and the !m suffix appended before
        // loading.
        GlideUtil.loadSimple(mContext, "https://img.media.example/" + item.getAvatar()+ "!m", (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_num_like, item.getGood() + "");
        helper.setText(R.id.tv_num_comment, item.getComment() + "");
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_title, item.getTitle_name());
        ((ImageView) helper.getView(R.id.img_like)).setImageResource(item.getIs_good() == 1 ? R.drawable.works_icon_fabulous : R.drawable.works_icon_fabulous_nor);
        GlideUtil.loadSimple(mContext, item.getCover(), (ImageView) helper.getView(R.id.width_img_pic));
    }
}
