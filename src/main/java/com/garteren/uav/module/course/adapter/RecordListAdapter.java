/*
 * Binds CourseBean rows into a course-record list and picks which controls show from a type string
 * fixed at construction. It also builds a price label from the course's purchase state. The
 * adapter library calls convert for each visible row and reuses holders, so each mode sets every
 * toggled view explicitly. Type "1" shows a cancel control, "2" shows learning progress, and "3"
 * hides both.
 */
package com.garteren.uav.module.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.course.bean.CourseBean;
import com.garteren.uav.util.GlideUtil;

public class RecordListAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    /**
     * This is set once per adapter, so one list uses a single mode. Values other than "1", "2" or
     * "3" skip the visibility block.
     */
    private String type;

    public RecordListAdapter(String type) {
        super(R.layout.item_course_record);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {

        if ("1".equals(type)) {
            helper.getView(R.id.cancel_learn).setVisibility(View.VISIBLE);
            // Clicks on the cancel view are delivered to the adapter's item-child click listener,
            // not handled here.
            helper.addOnClickListener(R.id.cancel_learn);
            helper.getView(R.id.progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.learn_start).setVisibility(View.GONE);

        } else if ("2".equals(type)) {
            helper.getView(R.id.cancel_learn).setVisibility(View.GONE);
            helper.getView(R.id.progress).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_progress).setVisibility(View.VISIBLE);
            helper.getView(R.id.learn_start).setVisibility(View.VISIBLE);
            ((ProgressBar) helper.getView(R.id.progress)).setProgress(Integer.parseInt(item.getSchedule()));
            helper.setText(R.id.tv_progress, item.getSchedule() + "%");

        } else if ("3".equals(type)) {
            helper.getView(R.id.cancel_learn).setVisibility(View.GONE);
            helper.getView(R.id.progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.learn_start).setVisibility(View.GONE);

        }
        TextView textView = helper.getView(R.id.tv_price);
        //加载封面图
        GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_pic));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_text, item.getText());

        // A purchased course always shows the bought label, whatever its pricing type. Only
        // unpurchased rows reach the switch.
        if (item.getIs_buy() == 1) {
            //已经购买
            textView.setText("已购买");
            textView.setTextColor(0xff777777);
        } else {
            // Type 3 shows money with a yuan sign, 4 shows points, and 5 shows both: money 9.9 and
            // integral 20 give "￥9.9+20积分". A type outside 1 to 5 leaves the label untouched.
            switch (item.getType()) {
                case 1:
                    //免费
                    textView.setText("免费");
                    textView.setTextColor(0xffa2c156);
                    break;
                case 2:
                    //权限购
                    textView.setText("权限");
                    textView.setTextColor(0xff222222);
                    break;
                case 3:
                    //付费购
                    textView.setText("￥" + item.getMoney());
                    textView.setTextColor(0xffff5b5b);
                    break;
                case 4:
                    //积分购
                    textView.setText(item.getIntegral() + "积分");
                    textView.setTextColor(0xffff5b5b);
                    break;
                case 5:
                    //付费+积分兑
                    textView.setText("￥" + item.getMoney() + "+" + item.getIntegral() + "积分");
                    textView.setTextColor(0xffff5b5b);
                    break;
            }
        }
    }

}
