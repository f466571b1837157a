/*
 * Shows report reasons as a selectable list, drawing each row's reason and a checked or unchecked
 * icon from the bean's check flag. Selection lives in the beans, so after isCheck changes the
 * adapter must be notified before the icon updates.
 */
package com.garteren.uav.module.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.ReportBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    public ReportAdapter(List<ReportBean> data) {
        super(R.layout.item_report, data);
    }

    /**
     * The icon is set on every bind in both states, so recycled rows never keep another row's
     * selection.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        ((TextView) helper.getView(R.id.tv_reason)).setText(item.getReason());
        ((ImageView) helper.getView(R.id.img)).setImageResource(item.isCheck() ? R.drawable.release_icon_xuanzhong : R.drawable.release_icon_xuanzhong_nor);
    }
}
