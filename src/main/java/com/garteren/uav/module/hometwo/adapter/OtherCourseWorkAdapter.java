/*
 * Binds one course entity per row: the cover image, title, section count and learner count, plus a
 * price tag chosen from the purchase state and the course type.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.OtherCourseWorkEntity;
import com.garteren.uav.util.GlideUtil;

public class OtherCourseWorkAdapter extends BaseQuickAdapter<OtherCourseWorkEntity.DataBean, BaseViewHolder> {
    public OtherCourseWorkAdapter() {
        super(R.layout.item_other_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherCourseWorkEntity.DataBean item) {
        TextView tv_course_type=helper.getView(R.id.type);
        GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_course));
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.all_knob,item.getCount()+"节");
            helper.setText(R.id.count_view,item.getSum()+"人已学习");
        // A bought course shows 已购买 whatever its type. Otherwise type 1 shows free, 2 permission,
        // 3 money, 4 points, and 5 money plus points; for example, money 9.9 and integral 100 give
        // ￥9.9+100积分. Any other type sets no text, so the view keeps what it last showed.
        if (item.getIs_buy() == 1){
            tv_course_type.setText("已购买");
        }else {
            switch (item.getType()){
                case 1:
                    tv_course_type.setText("免费");
                    break;
                case 4:
                    tv_course_type.setText(item.getIntegral()+"积分");
                    break;
                case 3:
                    tv_course_type.setText("￥"+item.getMoney());
                    break;
                case 5:
                    tv_course_type.setText("￥"+item.getMoney()+"+"+item.getIntegral()+"积分");
                    break;
                case 2:
                    tv_course_type.setText("权限");
                    break;
            }
        }
    }
}
