/*
 * Fills one order row from ServerOrderListBean.DataBean with the product image, title, info,
 * price, buyer nickname, order number and creation time. It also sets an order-kind label from
 * getType and a status label from getStatus. The buyer, invoice and copy views report child clicks
 * for the host to handle, and the invoice view appears only when the order has an invoice id. The
 * labels for status codes 4 and 5 also read the type, so the two switches depend on the same
 * value.
 */
package com.garteren.uav.module.shop.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.bean.ServerOrderListBean;
import com.garteren.uav.util.GlideUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class ServerOrderNewAdapter extends BaseQuickAdapter<ServerOrderListBean.DataBean, BaseViewHolder> {
    public ServerOrderNewAdapter() {
        super(R.layout.item_server_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerOrderListBean.DataBean item) {
        GlideUtil.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_info, item.getInfo());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.addOnClickListener(R.id.tv_buyer);
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_buyer, "购买者：" + item.getNickname());
        helper.setText(R.id.tv_order_num, "订单编号：" + item.getOrder_num());
        // Only types 1, 2 and 4 set a label; any other value writes nothing, so a recycled row
        // keeps the text from its previous item.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_order_type, "服务订单");
                break;
            case 2:
                helper.setText(R.id.tv_order_type, "素材订单");
                break;
            case 4:
                helper.setText(R.id.tv_order_type, "设备订单");
                break;
        }
        helper.setText(R.id.tv_time, DateTimeUitl.getTime(String.valueOf(item.getCreate_time())));
        helper.addOnClickListener(R.id.tv_invoice);
        helper.addOnClickListener(R.id.tv_copy);
        // An invoice id of 0 means there is no invoice, so the view and its click target are
        // hidden.
        if (item.getInvoice_id() == 0) {
            helper.getView(R.id.tv_invoice).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_invoice).setVisibility(View.VISIBLE);
        }
        // Status codes outside 1 to 5 write no label, and the row keeps whatever state text it
        // showed before.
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
            case 4:
                // Type 1 uses the used/unused wording and every other type uses the
                // shipped/unshipped wording. Only this status sets an explicit text color, and
                // that color stays on the view when it is later rebound to a different status.
                if (item.getType() == 1) {
                    helper.setText(R.id.tv_state, "未使用");
                    helper.setTextColor(R.id.tv_state, Color.parseColor("#A2C156"));
                } else {
                    helper.setText(R.id.tv_state, "未发货");
                    helper.setTextColor(R.id.tv_state, Color.parseColor("#A2C156"));
                }
                break;
            case 5:
                if (item.getType() == 1){
                    helper.setText(R.id.tv_state,"已使用");
                }else {
                    helper.setText(R.id.tv_state, "已发货");
                }

                break;
        }

    }
}
