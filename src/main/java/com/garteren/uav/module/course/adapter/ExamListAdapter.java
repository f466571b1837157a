/*
 * Binds exam entries to item_question_bank rows, showing each title and its study progress.
 */
package com.garteren.uav.module.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.course.bean.ExamInfoBean;

public class ExamListAdapter extends BaseQuickAdapter<ExamInfoBean.DataBean.ArrBean, BaseViewHolder> {

    public ExamListAdapter() {
        super(R.layout.item_question_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamInfoBean.DataBean.ArrBean item) {
        // Schedule is shown as a percentage, so 40 renders as "学习进度：40%".
        helper.setText(R.id.tv_progress, "学习进度：" + item.getSchedule() + "%");
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
