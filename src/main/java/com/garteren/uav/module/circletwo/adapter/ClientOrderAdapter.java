/*
 * Binds each client order row in a RecyclerView list. Each row shows the product image, info text,
 * title and a price prefixed with the currency sign, plus a status label and an overlay view
 * chosen from status and is_use. Taps on the content view are forwarded as child clicks, so the
 * hosting screen handles them through the adapter's child-click listener.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.ClientOrderBean;
import com.garteren.uav.util.GlideUtil;

public class ClientOrderAdapter extends BaseQuickAdapter<ClientOrderBean.DataBean, BaseViewHolder> {

    public ClientOrderAdapter() {
        super(R.layout.item_client_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientOrderBean.DataBean item) {
        helper.addOnClickListener(R.id.content);
        View bgView = helper.getView(R.id.bg_view);
        GlideUtil.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_pro));
        helper.setText(R.id.tv_info, item.getInfo());
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        // The overlay bg_view is hidden only for status 1 with is_use 0. Every other combination
        // shows it, for example status 1 with is_use 1, or status 2.
        if (item.getStatus() == 1 && item.getIs_use() == 0) {
            bgView.setVisibility(View.GONE);
        } else {
            bgView.setVisibility(View.VISIBLE);
        }
        if(item.getStatus() == 1){
            if(item.getIs_use()==0){
                helper.setText(R.id.tv_state,"可用");
            }else{
                helper.setText(R.id.tv_state,"已使用");
            }
        }else if(item.getStatus() == 2){
            helper.setText(R.id.tv_state,"申请退款中");
        }
        if(item.getStatus() == 3){
            helper.setText(R.id.tv_state,"已退款");
        }
    }
}
