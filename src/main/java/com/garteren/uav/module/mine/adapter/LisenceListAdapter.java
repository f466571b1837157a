/*
 * Renders license entries as item_lisence rows, each with a background chosen by type, the license
 * title, and a line with the holder name and number.
 */
package com.garteren.uav.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.AuthListbean;

public class LisenceListAdapter extends BaseQuickAdapter<AuthListbean.DataBean, BaseViewHolder> {
    public LisenceListAdapter() {
        super(R.layout.item_lisence);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthListbean.DataBean item) {
        // Uses the same mapping as getTitle ("1" ASFC, "2" AOPA, anything else UTC), but sets a
        // view background instead of an image source.
        if ("1".equals(item.getType())) {
            helper.getView(R.id.bg_view).setBackgroundResource(R.drawable.icon_auth_asfc);
        } else if ("2".equals(item.getType())) {
            helper.getView(R.id.bg_view).setBackgroundResource(R.drawable.icon_auth_aopa);
        } else {
            helper.getView(R.id.bg_view).setBackgroundResource(R.drawable.icon_auth_utc);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        // String concatenation turns a null name or number into the text null.
        helper.setText(R.id.tv_content, item.getName() + "    编号：" + item.getNumber());
    }
}
