/*
 * Provides a list adapter that creates one item_score_record row for each ImgArrBean.
 * BaseQuickAdapter owns the data list and recycles the view holders.
 */
package com.garteren.uav.module.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.ImgArrBean;

public class ScoreRecordAdapter extends BaseQuickAdapter<ImgArrBean, BaseViewHolder> {
    public ScoreRecordAdapter() {
        super(R.layout.item_score_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgArrBean item) {

    }
}
