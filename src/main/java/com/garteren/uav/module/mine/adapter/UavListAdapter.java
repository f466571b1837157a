/*
 * Lists aircraft in item_uav_list rows: background image, a numbered label, the title with its
 * text, and the fuselage identification code.
 */
package com.garteren.uav.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.UavListBean;
import com.garteren.uav.util.GlideUtil;

public class UavListAdapter extends BaseQuickAdapter<UavListBean.DataBean, BaseViewHolder> {
    public UavListAdapter() {
        super(R.layout.item_uav_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UavListBean.DataBean item) {
        GlideUtil.loadSimple(mContext, item.getBack(), (ImageView) helper.getView(R.id.img_bg));
        // The number is the holder's adapter position plus one, so the first row reads 航空器1：. Rows
        // not rebound after an insert or removal keep the number they were first given.
        helper.setText(R.id.tv_left, "航空器" + (helper.getAdapterPosition() + 1) + "：");
        helper.setText(R.id.tv_name, item.getTitle() + "   " + item.getText());
        helper.setText(R.id.tv_id, "机身识别码： " + item.getFuselage_code());
    }
}
