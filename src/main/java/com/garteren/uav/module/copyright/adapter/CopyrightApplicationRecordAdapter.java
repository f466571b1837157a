package com.garteren.uav.module.copyright.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.copyright.bean.CopyrightApplicationRecordEntity;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class CopyrightApplicationRecordAdapter extends BaseQuickAdapter<CopyrightApplicationRecordEntity.DataBean, BaseViewHolder> {
    public CopyrightApplicationRecordAdapter() {
        super(R.layout.item_copyright_record_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyrightApplicationRecordEntity.DataBean item) {
        // The numeric creation time is turned into a String first because DateTimeUitl.getTime
        // formats it from text.
        helper.setText(R.id.record_time, DateTimeUitl.getTime(String.valueOf(item.getCreate_time())));
        // A type "A" with nature "B" shows as "A | B".
        helper.setText(R.id.record_type, item.getType_works() + " | " + item.getNature_works());
        helper.setText(R.id.record_state, item.getState_name());
    }
}
