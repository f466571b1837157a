/*
 * Fills item_course rows from the FreeBean entries of CollegeCourseBannerEntity. convert runs for
 * each row: it loads the cover through GlideUtil with the adapter's mContext, and sets title,
 * author-or-text and view count. It then picks the tv_num label, which is 已购买 when is_buy is 1 and
 * otherwise a label chosen by type.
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

public class CourseFreeListAdapter extends BaseQuickAdapter<CollegeCourseBannerEntity.DataBean.FreeBean, BaseViewHolder> {
    public CourseFreeListAdapter() {
        super(R.layout.item_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeCourseBannerEntity.DataBean.FreeBean freeBean) {
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);
        GlideUtil.loadSimple(mContext, freeBean.getImg(), (ImageView) helper.getView(R.id.img_pic));
        helper.setText(R.id.tv_title, freeBean.getTitle());
        helper.setText(R.id.tv_text, TextUtils.isEmpty(freeBean.getUsername()) ? freeBean.getText() : freeBean.getUsername());
        helper.setText(R.id.see_count_text, freeBean.getSum() + "");

        if (freeBean.getIs_buy() == 1) {
            tvNum.setText("已购买");
            tvNum.setTextColor(0xFF777777);
        } else {
            // Type 1 shows 免费 (free), 2 shows 权限 (permission), 3 a ￥ price, 4 a points (积分) count
            // and 5 both. Values outside 1 to 5 change neither the text nor the color.
            switch (freeBean.getType()){
                case 1:
                    tvNum.setText("免费");
                    tvNum.setTextColor(0xFFA2C156);
                    break;
                case 2:
                    tvNum.setText("权限");
                    tvNum.setTextColor(0xFF222222);
                    break;
                case 3:
                    tvNum.setText("￥" + freeBean.getMoney());
                    tvNum.setTextColor(0xFFFF5B5B);
                    break;
                case 4:
                    tvNum.setText(freeBean.getIntegral() + "积分");
                    tvNum.setTextColor(0xFFFF5B5B);
                    break;
                case 5:
                    // For example, money 9.9 and integral 100 give ￥9.9+100积分, shown in red.
                    tvNum.setText("￥" + freeBean.getMoney() + "+" + freeBean.getIntegral() + "积分");
                    tvNum.setTextColor(0xFFFF5B5B);
                    break;
            }
        }
    }
}
