/*
 * Fills each selected-course row of the item_course layout: it loads the image through GlideUtil,
 * then sets the title, subtitle and count, and finally a price label whose text and color depend
 * on the purchase flag and the course type.
 */
package com.garteren.uav.module.course.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.course.bean.CollegeCourseBannerEntity;
import com.garteren.uav.util.GlideUtil;

public class CourseSelectListAdapter extends BaseQuickAdapter<CollegeCourseBannerEntity.DataBean.SelectedBean, BaseViewHolder> {
    public CourseSelectListAdapter() {
        super(R.layout.item_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeCourseBannerEntity.DataBean.SelectedBean item) {
        TextView tvNum = helper.getView(R.id.tv_num);
        GlideUtil.loadSimple(mContext,item.getImg(), (ImageView) helper.getView(R.id.img_pic));
        helper.setText(R.id.tv_title,item.getTitle());
        // Shows the username when it is non-empty; otherwise it falls back to the item's text.
        helper.setText(R.id.tv_text,!TextUtils.isEmpty(item.getUsername())? item.getUsername(): item.getText());
        // Appending an empty string passes the count as a string.
        helper.setText(R.id.see_count_text,item.getSum()+"");
        // A purchase flag of 1 overrides the type, so a bought item always shows the purchased
        // label.
        if(item.getIs_buy()==1){
            tvNum.setText("已购买");
            tvNum.setTextColor(0xFF777777);
        }else{
            // For example, type 5 with money 9.9 and integral 100 gives "￥9.9+100积分". Any type
            // outside 1 to 5 leaves tvNum unchanged, so a recycled row keeps the previous item's
            // label.
            switch (item.getType()){
                case 1:
                    tvNum.setText("免费");
                    tvNum.setTextColor(0xFFa2c156);
                    break;
                case 2:
                    tvNum.setText("权限");
                    tvNum.setTextColor(0xFF222222);
                    break;
                case 3:
                    tvNum.setText("￥"+item.getMoney());
                    tvNum.setTextColor(0xFFff5b5b);
                    break;
                case 4:
                    tvNum.setText(item.getIntegral()+"积分");
                    tvNum.setTextColor(0xFFff5b5b);
                    break;
                case 5:
                    tvNum.setText("￥"+item.getMoney()+"+"+item.getIntegral()+"积分");
                    tvNum.setTextColor(0xFFff5b5b);
                    break;
            }
        }


    }
}
