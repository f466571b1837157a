/*
 * Binds each AddressBean to an address row that shows city, name, phone and street text, and sets
 * the selection icon from the default flag. Clicks on the delete, edit, select and default views
 * go to the adapter's child click listener, which the host sets.
 */
package com.garteren.uav.module.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {


    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.img_edit);
        helper.addOnClickListener(R.id.img_select);
        helper.addOnClickListener(R.id.tv_default);

        helper.setText(R.id.tv_city, item.getCity());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_tel, item.getPhone());
        helper.setText(R.id.tv_address, item.getAddress());

        ImageView img = helper.getView(R.id.img_select);
        // Only an is_default of 1 shows the selected icon; 0 or any other value shows it
        // unselected.
        img.setImageResource(item.getIs_default() == 1 ? R.drawable.video_icon_payment_select : R.drawable.video_icon_payment_unselect);

    }
}
