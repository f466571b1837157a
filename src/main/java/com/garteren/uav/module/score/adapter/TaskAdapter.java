/*
 * Draws each task row with an icon, the name with progress, a description with the reward, and a
 * go button. The button's look follows the isComplete flag that TaskCenterActivity sets before
 * handing over the list.
 */
package com.garteren.uav.module.score.adapter;

import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.score.bean.TaskBean;
import com.garteren.uav.util.GlideUtil;

public class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    public TaskAdapter() {
        super(R.layout.item_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        // Registering btn_go lets the activity's item-child listener receive taps on it.
        helper.addOnClickListener(R.id.btn_go);
        GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_task));
        // Progress reads as name(count/limit), so 2 of 5 shows as name(2/5).
        helper.setText(R.id.tv_name, item.getName()+"("+item.getCount()+"/"+ item.getLimit_times()+")");
        helper.setText(R.id.tv_des, item.getText() + "得" + item.getIntegral() + "积分");
        SuperButton view = helper.getView(R.id.btn_go);
        if (item.isComplete){
            view.setTextColor(0xffb5b5b5);
            view.setText("已完成");
            // A disabled button does not dispatch clicks, so a completed task's button never
            // reaches the activity's jump switch.
            view.setEnabled(false);
            view.setShapeSolidColor(0xfff2f3f5).setUseShape();
        }else {
            view.setTextColor(0xffffffff);
            view.setText("去完成");
            // recycled holders may come from a completed (disabled) item
            view.setEnabled(true);
            view.setShapeSolidColor(0xffa2c156).setUseShape();
        }
    }
}
