/*
 * Renders quiz answer options as SuperButtons and colours each one by its state, which marks the
 * chosen answers as right or wrong.
 */
package com.garteren.uav.module.course.adapter;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.course.bean.QuestionBean;

public class OptionAdapter extends BaseQuickAdapter<QuestionBean.OptionBean, BaseViewHolder> {
    public OptionAdapter() {
        super(R.layout.item_option);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.OptionBean item) {
        SuperButton sb = helper.getView(R.id.btn_option);
        sb.setText(item.getText());
        // State 0 draws dark text on light grey, 1 draws white on green and 2 draws white on red.
        // Any other value skips restyling, so the button keeps the colours it already had.
        switch (item.getState()) {
            case 0://正常
                sb.setTextColor(0xFF222222);
                sb.setShapeSolidColor(0xFFf7f7f7).setUseShape();
                break;
            case 1://正确
                sb.setTextColor(0xFFFFFFFF);
                sb.setShapeSolidColor(0xFFa2c156).setUseShape();
                break;
            case 2://错误
                sb.setTextColor(0xFFFFFFFF);
                sb.setShapeSolidColor(0xFFff7577).setUseShape();
                break;
        }
    }
}
