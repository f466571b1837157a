/*
 * Shows each CreateCheckBean as a RadioButton whose checked state mirrors the bean, so the user
 * can switch items on and off.
 */
package com.garteren.uav.module.mine.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.CreateCheckBean;

public class CreateCheckAdapter extends BaseQuickAdapter<CreateCheckBean, BaseViewHolder> {
    public CreateCheckAdapter() {
        super(R.layout.item_create_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateCheckBean item) {
        RadioButton radio = helper.getView(R.id.radio_check);
        radio.setText(item.getText());
        radio.setChecked(item.isCheck());
        // A click alone cannot uncheck a RadioButton, so the listener flips the bean and reapplies
        // it. For example, a checked item that is clicked becomes false and the radio unchecks.
        radio.setOnClickListener(v -> {
            item.setCheck(!item.isCheck());
            radio.setChecked(item.isCheck());
        });
    }
}
