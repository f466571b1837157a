/*
 * Binds a lease category to an item_lease_type_rental row. Glide loads the category image into
 * type_image, and the category's type name is shown in type_title.
 */
package com.garteren.uav.module.rentout.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.rentout.bean.LeaseTypeListBean;

public class LeaseTypeRentalAdapter extends BaseQuickAdapter<LeaseTypeListBean.DataBean, BaseViewHolder> {
    public LeaseTypeRentalAdapter() {
        super(R.layout.item_lease_type_rental);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseTypeListBean.DataBean item) {
        ImageView type_image = helper.getView(R.id.type_image);
        TextView type_title = helper.getView(R.id.type_title);
        Glide.with(mContext).load(item.getImage()).into(type_image);
        type_title.setText(item.getType_name());
    }
}
