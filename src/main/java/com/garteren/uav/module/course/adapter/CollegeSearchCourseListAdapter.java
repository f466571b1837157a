/*
 * Binds each SearchCourseEntity.DataBean into an item_course row: the constructor fixes that
 * layout, and BaseQuickAdapter calls convert once per row with its bean. convert loads the cover,
 * fills title, author or text, and count, then sets the tv_num label and color from the purchase
 * flag and the course type.
 */
package com.garteren.uav.module.course.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.course.bean.SearchCourseEntity;
import com.garteren.uav.util.GlideUtil;

public class CollegeSearchCourseListAdapter extends BaseQuickAdapter<SearchCourseEntity.DataBean, BaseViewHolder> {

    public CollegeSearchCourseListAdapter() {
        super(R.layout.item_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCourseEntity.DataBean collegeCourseEntity) {
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);
        GlideUtil.loadSimple(mContext, collegeCourseEntity.getImg(), (ImageView) helper.getView(R.id.img_pic));
        helper.setText(R.id.tv_title, collegeCourseEntity.getTitle());
        // A null or empty username falls back to the item's text, so the line shows the text field
        // whenever no username is set.
        helper.setText(R.id.tv_text, TextUtils.isEmpty(collegeCourseEntity.getUsername()) ? collegeCourseEntity.getText() : collegeCourseEntity.getUsername());
        // Appending "" makes the count a CharSequence, so the text overload of setText is used
        // instead of one that would read a number as a string-resource id.
        helper.setText(R.id.see_count_text, collegeCourseEntity.getSum() + "");

        // The purchase flag is checked first, so a bought course shows 已购买 (purchased) in gray
        // whatever its type.
        if (collegeCourseEntity.getIs_buy() == 1) {
            tvNum.setText("已购买");
            tvNum.setTextColor(0xFF777777);
        } else {
            switch (collegeCourseEntity.getType()){
                case 1:
                    tvNum.setText("免费");
                    tvNum.setTextColor(0xFFA2C156);
                    break;
                case 2:
                    tvNum.setText("权限");
                    tvNum.setTextColor(0xFF222222);
                    break;
                case 3:
                    tvNum.setText("￥" + collegeCourseEntity.getMoney());
                    tvNum.setTextColor(0xFFFF5B5B);
                    break;
                case 4:
                    tvNum.setText(collegeCourseEntity.getIntegral() + "积分");
                    tvNum.setTextColor(0xFFFF5B5B);
                    break;
                case 5:
                    tvNum.setText("￥" + collegeCourseEntity.getMoney() + "+" + collegeCourseEntity.getIntegral() + "积分");
                    tvNum.setTextColor(0xFFFF5B5B);
                    break;
            }
        }
    }
}
