/*
 * Binds each lease order to a card. The card shows the image, title, order number, rental length
 * in days and quantity, plus a status label and up to two action buttons chosen by the order's
 * state. Each branch for states 0 to 7 sets the visibility of both buttons, so a reused row does
 * not keep the buttons of its previous order. A state outside 0 to 7 changes neither the label nor
 * the buttons. Clicks on the copy icon, the service link, both buttons and the details area reach
 * the adapter's child-click listener. The same button id means a different action depending on the
 * state, so the listener must check the state.
 */
package com.garteren.uav.module.rentout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.rentout.bean.LeaseOrderListBean;

public class LeaseOrderAdapter extends BaseQuickAdapter<LeaseOrderListBean.DataBean, BaseViewHolder> {
    public LeaseOrderAdapter() {
        super(R.layout.item_lease_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseOrderListBean.DataBean item) {
        helper.addOnClickListener(R.id.copy_order_image);
        helper.addOnClickListener(R.id.relation_service);
        helper.addOnClickListener(R.id.stage_one);
        helper.addOnClickListener(R.id.stage_two);
        helper.addOnClickListener(R.id.info_order_details);
        ImageView rental_image = helper.getView(R.id.rental_image);
        TextView rental_title = helper.getView(R.id.rental_title);
        TextView order_code = helper.getView(R.id.order_code);
        TextView stage = helper.getView(R.id.stage);
        TextView stage_one = helper.getView(R.id.stage_one);
        TextView stage_two = helper.getView(R.id.stage_two);
        TextView type_rental = helper.getView(R.id.type_rental);
        TextView mini_hire_days = helper.getView(R.id.mini_hire_days);
        Glide.with(mContext).load(item.getImage()).into(rental_image);
        rental_title.setText(item.getTitle());
        // States 0 and 5 show a pay-now button, 1 shows cancel, 2 shows view logistics, and 3
        // shows both renew and send back. States 4, 6 and 7 hide both buttons.
        if (item.getState() == 0) {
            //        0：待支付；1：待发货；2：已发货；3：租赁中；4：寄回中；5：寄回待支付；6：订单完成；7：取消订单
            stage.setText("待支付");
            stage_one.setText("立即支付");
            stage_one.setVisibility(View.VISIBLE);
            stage_two.setVisibility(View.GONE);
        } else if (item.getState() == 1) {
            stage.setText("待发货");
            stage_one.setText("取消订单");
            stage_one.setVisibility(View.VISIBLE);
            stage_two.setVisibility(View.GONE);
        } else if (item.getState() == 2) {
            stage.setText("已发货");
            stage_one.setText("查看物流");
            stage_one.setVisibility(View.VISIBLE);
            stage_two.setVisibility(View.GONE);
        } else if (item.getState() == 3) {
            stage.setText("租赁中");
            stage_one.setText("续租");
            // stage_two is made visible only for state 3, so a send-back click can only come from
            // an order that is being leased.
            stage_two.setText("寄回");
            stage_one.setVisibility(View.VISIBLE);
            stage_two.setVisibility(View.VISIBLE);
        } else if (item.getState() == 4) {
            stage.setText("寄回中");
            stage_one.setVisibility(View.GONE);
            stage_two.setVisibility(View.GONE);
        } else if (item.getState() == 5) {
            stage.setText("寄回待支付");
            stage_one.setText("立即支付");
            stage_one.setVisibility(View.VISIBLE);
            stage_two.setVisibility(View.GONE);
        } else if (item.getState() == 6) {
            stage.setText("订单完成");
            stage_one.setVisibility(View.GONE);
            stage_two.setVisibility(View.GONE);
        } else if (item.getState() == 7) {
            stage.setText("取消订单");
            stage_one.setVisibility(View.GONE);
            stage_two.setVisibility(View.GONE);
        }
        order_code.setText("订单号：" + item.getOrder_id());
        type_rental.setText("时长：" + item.getDays() + "天");
        mini_hire_days.setText("数量：" + item.getNum());
    }
}
