/*
 * Shows an order's state log as a timeline. Each row shows the entry's remark and its create_time
 * formatted by DateTimeUitl.getTime. The connector line is hidden on the row whose id equals the
 * id of the last entry in the data, so the timeline ends at the final entry.
 */
package com.garteren.uav.module.rentout.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.bean.OrderDetailsBean;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class LeaseOrderFlowAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.OrderStateLogBean, BaseViewHolder> {
    public LeaseOrderFlowAdapter() {
        super(R.layout.item_order_flow);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.OrderStateLogBean item) {
//        流程记录
        OrderDetailsBean.DataBean.OrderStateLogBean lastItem = getData().get(getData().size() - 1);
        TextView flow_title = helper.getView(R.id.flow_title);
        View view_line = helper.getView(R.id.view_line);
        TextView flow_time = helper.getView(R.id.flow_time);
        flow_title.setText(item.getRemark());
        flow_time.setText(DateTimeUitl.getTime(String.valueOf(item.getCreate_time())));

        // Rows are matched by id, not by position, so any earlier entry that repeats the last
        // entry's id also loses its line.
        if (lastItem.getId() == item.getId()) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
