/*
 * Binds demand entries to rows of title, text, type and budget.
 */
package com.garteren.uav.module.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.work.bean.NeedListBean;

/**
 * 需求
 */
public class HomeNeedAdapter extends BaseQuickAdapter<NeedListBean.DataBean,BaseViewHolder> {

    public HomeNeedAdapter() {
        super(R.layout.item_home_demand_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedListBean.DataBean item) {
        helper.setText(R.id.title_text,item.getTitle());
        helper.setText(R.id.message_text,item.getText());
        helper.setText(R.id.type_text,item.getType());
        // A budget of 0 shows 面议 instead of a price; any other budget gets a 元 suffix, so 500
        // becomes 500元.
        helper.setText(R.id.money_text,item.getBudget() == 0?"面议":item.getBudget()+"元");
    }
}
