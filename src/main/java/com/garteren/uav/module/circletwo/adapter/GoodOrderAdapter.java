/*
 * Binds goods order rows: service code, product image, title, currency-prefixed price, and a state
 * button whose text and colors follow is_use. The content view and the state button are both
 * child-click targets, so the host can react to taps on the button separately from taps on the
 * row.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.bean.ClientGoodOrderBean;
import com.garteren.uav.util.GlideUtil;

public class GoodOrderAdapter extends BaseQuickAdapter<ClientGoodOrderBean.DataBean, BaseViewHolder> {

    public GoodOrderAdapter() {
        super(R.layout.item_goods_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientGoodOrderBean.DataBean item) {
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.tv_state);
        helper.setText(R.id.tv_info, item.service_code);
        GlideUtil.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_pro));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        SuperButton mTvState = helper.getView(R.id.tv_state);
        // The values -1, 0 and 1 each set their own text, text color and fill on the state button.
        // Only these three values change it.
        switch (item.getIs_use()) {
            case -1:
                mTvState.setTextColor(0xFFA2C156);
                mTvState.setText("待发货");
                mTvState.setShapeSolidColor(0x1AA2C156).setUseShape();
                break;
            case 0:
                mTvState.setTextColor(0xFFffffff);
                mTvState.setText("确认收货");
                mTvState.setShapeSolidColor(0xFFA2C156).setUseShape();
                break;
            case 1:
                mTvState.setTextColor(0xFFB5B5B5);
                mTvState.setText("已确认");
                mTvState.setShapeSolidColor(0xFFF7F7F7).setUseShape();
                break;
        }
    }
}
