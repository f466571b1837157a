/*
 * Lists course catalogue entries and highlights the one whose vid matches the vid given at
 * construction. Each entry also shows its lock or trial state, and images load through GlideUtil.
 */
package com.garteren.uav.module.course.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.CourseCatalogueEntity;
import com.garteren.uav.util.GlideUtil;

public class RecommendAdapter extends BaseQuickAdapter<CourseCatalogueEntity.DataBean, BaseViewHolder> {
    private int vid;
    private int type;

    public RecommendAdapter(int vid, int type) {
        super(R.layout.item_course_recommend);
        this.vid = vid;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCatalogueEntity.DataBean item) {
        ImageView buyCourse = helper.getView(R.id.buy_course);
        // The current entry shows the now markers and a green title. Others hide the markers, use
        // the default title colour and show tv_state only when schedule is above zero; tv_state is
        // left unchanged for the current entry.
        if (vid == item.getVid()) {
            helper.getView(R.id.now_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.now_text).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#A2C156"));
        } else {
            helper.getView(R.id.now_view).setVisibility(View.GONE);
            helper.getView(R.id.now_text).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#ff222222"));
            if (item.getSchedule() > 0) {
                helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_state).setVisibility(View.GONE);
            }
        }

        // A try_code of 0 shows the lock icon, closed when is_buy is 0 and open otherwise. Any
        // other try_code shows the trial badge and hides the lock.
        if (item.getTry_code() == 0) {//不可试看
            helper.getView(R.id.can_try_see).setVisibility(View.GONE);
            helper.getView(R.id.buy_course).setVisibility(View.VISIBLE);
            buyCourse.setImageResource(item.getIs_buy() == 0 ? R.drawable.course_icon_suo : R.drawable.course_icon_suo_kai);
        } else {
            helper.getView(R.id.can_try_see).setVisibility(View.VISIBLE);
            helper.getView(R.id.buy_course).setVisibility(View.GONE);
        }
        GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_course));
        helper.setText(R.id.tv_name, item.getTitle());
    }


}
