/*
 * Lists WheelBean entries as plain text rows, writing each item's name field into the tv_city view
 * of item_text.
 */
package com.garteren.uav.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;

public class JobAdapter extends BaseQuickAdapter<WheelBean, BaseViewHolder> {
    public JobAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, WheelBean item) {
        helper.setText(R.id.tv_city, item.name);
    }
}
