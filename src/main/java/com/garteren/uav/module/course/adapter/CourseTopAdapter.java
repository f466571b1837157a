/*
 * Binds a banner middle entry to an item_course_top cell, loading its image into img_icon through
 * GlideUtil and showing its name.
 */
package com.garteren.uav.module.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.course.bean.CourseBannerBean;
import com.garteren.uav.util.GlideUtil;

public class CourseTopAdapter extends BaseQuickAdapter<CourseBannerBean.DataBean.MiddleBean, BaseViewHolder> {

    public CourseTopAdapter() {
        super(R.layout.item_course_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBannerBean.DataBean.MiddleBean item) {

        GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_name,item.getName());
    }
}
