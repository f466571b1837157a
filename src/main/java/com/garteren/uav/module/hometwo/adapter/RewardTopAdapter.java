/*
 * Binds selectable reward-amount buttons and styles each by its isSelect flag. The selection state
 * lives in the items, and taps on btn_money reach whoever owns the adapter through its child click
 * listener.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.RewardDialogBean;

public class RewardTopAdapter extends BaseQuickAdapter<RewardDialogBean, BaseViewHolder> {

    public RewardTopAdapter() {
        super(R.layout.item_reward_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardDialogBean item) {
        SuperButton superButton = helper.getView(R.id.btn_money);
        // Registers btn_money as a child view, so taps on it are reported through the adapter's
        // item-child click callback instead of being handled here.
        helper.addOnClickListener(R.id.btn_money);
        ImageView img = helper.getView(R.id.img_select);
        superButton.setText(item.getMoney());
        // Both branches set the text colour, fill and tick icon, so a recycled button never keeps
        // the look of the other state.
        if (item.isSelect()) {
            superButton.setTextColor(0xffffffff);
            superButton.setShapeSolidColor(0xffa2c156).setUseShape();
            img.setImageResource(R.drawable.video_icon_money_select);
        } else {
            superButton.setTextColor(0xff777777);
            superButton.setShapeSolidColor(0xffffffff).setUseShape();
            img.setImageResource(R.drawable.release_icon_xuanzhong_nor);
        }
    }
}
