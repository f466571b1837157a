/*
 * Draws each WheelBean as a SuperButton labeled with its name and switches its look between a
 * selected and an unselected style based on isCheck. The host changes the flags and refreshes the
 * list for a new selection to show.
 */
package com.garteren.uav.module.shop.adapter;

import android.graphics.Color;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;

public class SingleButtonAdapter extends BaseQuickAdapter<WheelBean, BaseViewHolder> {

    public SingleButtonAdapter() {
        super(R.layout.item_super_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, WheelBean item) {
        SuperButton btn = helper.getView(R.id.btn_type);
        btn.setText(item.name);
        // Both branches set the text color, gradient start and end, and stroke color, so a
        // recycled button never keeps the other state's style. Each chain ends with setUseShape
        // after those values are set.
        if (item.isCheck) {
            btn.setTextColor(Color.parseColor("#FFFFFF"));
            btn.setShapeGradientOrientation(6)
                    .setShapeGradientStartColor(Color.parseColor("#CFE28F"))
                    .setShapeGradientEndColor(Color.parseColor("#A2C156"))
                    .setShapeStrokeColor(Color.TRANSPARENT)
                    .setUseShape();
        } else {

            btn.setTextColor(Color.parseColor("#777777"));
            // Equal start and end colors make the unselected gradient a flat fill.
            btn.setShapeGradientOrientation(6)
                    .setShapeGradientStartColor(Color.parseColor("#FFFFFF"))
                    .setShapeGradientEndColor(Color.parseColor("#FFFFFF"))
                    .setShapeStrokeColor(Color.parseColor("#F7F7F7"))
                    .setUseShape();
        }

    }
}
