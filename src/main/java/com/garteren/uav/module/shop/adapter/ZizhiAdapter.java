/*
 * Shows each ZizhiBean as a titled image loaded from imgPath, with a delete icon visible only
 * while isEdit is true.
 */
package com.garteren.uav.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.bean.ZizhiBean;
import com.garteren.uav.util.GlideUtil;

public class ZizhiAdapter extends BaseQuickAdapter<ZizhiBean, BaseViewHolder> {
    public ZizhiAdapter() {
        super(R.layout.item_cirtification_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZizhiBean item) {
        // The click is always registered, but a GONE view gets no taps, so deletions arrive only
        // in edit mode.
        helper.addOnClickListener(R.id.img_delete);
        helper.getView(R.id.img_delete).setVisibility(item.isEdit ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_name, item.title);
        GlideUtil.loadSimple(mContext, item.imgPath, (ImageView) helper.getView(R.id.img_pic));
    }
}
