/*
 * Binds a rental goods item to a card in the search screen's two-column grid. Glide loads the
 * image. The card also shows the title, the type name from the nested type object, the minimum
 * hire days with a rental suffix, and the thirty price.
 */
package com.garteren.uav.module.rentout.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.rentout.bean.LeaseGoodsHotListBean;

public class LeaseRentalAdapter extends BaseQuickAdapter<LeaseGoodsHotListBean.DataBean, BaseViewHolder> {
    public LeaseRentalAdapter() {
        super(R.layout.item_lease_rental);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseGoodsHotListBean.DataBean item) {
        ImageView rental_image = helper.getView(R.id.rental_image);
        TextView rental_title = helper.getView(R.id.rental_title);
        TextView type_rental = helper.getView(R.id.type_rental);
        TextView mini_hire_days = helper.getView(R.id.mini_hire_days);
        TextView number_money = helper.getView(R.id.number_money);
        Glide.with(mContext).load(item.getImage()).into(rental_image);
        rental_title.setText(item.getTitle());
        type_rental.setText(item.getType_arr().getType_name());
        // The day count gets a suffix marking it as the minimum rental: a minimum of 3 shows as
        // 3天起租.
        mini_hire_days.setText(item.getMini_hire_days() + "天起租");
        number_money.setText(item.getThirty_price());
    }
}
