/*
 * Shows one badge per FlyingBean in item_fly_auth, picking a drawable and a label from the bean's
 * int type.
 */
package com.garteren.uav.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.FlyingBean;

public class FlyAuthAdapter extends BaseQuickAdapter<FlyingBean, BaseViewHolder> {
    public FlyAuthAdapter() {
        super(R.layout.item_fly_auth);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlyingBean item) {
        ImageView img = helper.getView(R.id.img_auth);
        // Type 1 selects the AOPA icon and label, and type 2 selects ASFC.
        if (item.getType() == 1) {
            img.setImageResource(R.drawable.icon_auth_aopa);
            helper.setText(R.id.tv_text, "AOPA");
        } else if (item.getType() == 2) {
            img.setImageResource(R.drawable.icon_auth_asfc);
            helper.setText(R.id.tv_text, "ASFC");
        } else {
            img.setImageResource(R.drawable.icon_auth_utc);
            helper.setText(R.id.tv_text, "UTC");
        }
    }
}
