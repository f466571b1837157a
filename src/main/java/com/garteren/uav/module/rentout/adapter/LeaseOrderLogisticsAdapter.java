/*
 * Lists logistics steps and shows each step's state text. The connector line is hidden on the row
 * whose opCode equals the opCode of the last item in the data.
 */
package com.garteren.uav.module.rentout.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.rentout.bean.RentalLogisticsBean;

public class LeaseOrderLogisticsAdapter extends BaseQuickAdapter<RentalLogisticsBean.DataBean, BaseViewHolder> {
    public LeaseOrderLogisticsAdapter() {
        super(R.layout.item_order_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentalLogisticsBean.DataBean item) {
        RentalLogisticsBean.DataBean lastItem = getData().get(getData().size() - 1);
        TextView flow_message = helper.getView(R.id.flow_message);
        View view_line = helper.getView(R.id.view_line);
        flow_message.setText(item.getState());

        // Rows are matched by opCode, not by position, so any earlier step that shares the last
        // step's opCode also loses its line.
        if (lastItem.getOpCode() == item.getOpCode()) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
