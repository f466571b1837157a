/*
 * Binds each conversation-history entry into an item_history_search row, showing its creation time
 * and title. BaseQuickAdapter handles the list and calls convert once for each row it binds.
 */
package com.garteren.uav.module.aimodel.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.aimodel.bean.AiHistorySearchBean;

public class AiHistorySearchAdapter extends BaseQuickAdapter<AiHistorySearchBean.Data, BaseViewHolder> {
    public AiHistorySearchAdapter() {
        super(R.layout.item_history_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiHistorySearchBean.Data item) {
        Log.i("TAG", item.getCreate_time());
        helper.setText(R.id.record_time, item.getCreate_time());
        helper.setText(R.id.record_state, item.getTitle());
    }
}
