/*
 * Binds one sold-order row with image, title, info, price, buyer, order number, order kind,
 * creation time and status. An invoice button appears only when the order has an invoice. Taps on
 * the invoice button, the copy button and the content area go to the owner's child-click listener.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.ServerOrderBean;
import com.garteren.uav.util.GlideUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class ServerOrderAdapter extends BaseQuickAdapter<ServerOrderBean.DataBean, BaseViewHolder> {

    public ServerOrderAdapter() {
        super(R.layout.item_server_order_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerOrderBean.DataBean item) {
        helper.addOnClickListener(R.id.tv_invoice);
        helper.addOnClickListener(R.id.tv_copy);
        helper.addOnClickListener(R.id.content);
        GlideUtil.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_info, item.getInfo());
        // The price is shown exactly as the bean returns it, with the currency sign prepended and
        // no formatting.
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_buyer, "购买者：" + item.getNickname());
        helper.setText(R.id.tv_order_num, "订单编号：" + item.getOrder_num());
        // Type 1 is a service order; every other value, 0 included, shows as a material order.
        helper.setText(R.id.tv_order_type, item.getType() == 1 ? "服务订单" : "素材订单");
        helper.setText(R.id.tv_time, DateTimeUitl.getTime(String.valueOf(item.getCreate_time())));
        // An invoice_id of 0 means no invoice, so the button is removed from the layout.
        helper.getView(R.id.tv_invoice).setVisibility(item.getInvoice_id() == 0 ? View.GONE : View.VISIBLE);
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_state, "已完成");
                break;
            case 2:
                helper.setText(R.id.tv_state, "退款中");
                break;
            case 3:
                helper.setText(R.id.tv_state, "已退款");
                break;
        }
    }
}
