/*
 * Binds reward members as amount chips with avatars. An item whose amount is the text 更多 is shown
 * as a "more" entry with no avatar.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.RewardBean;

public class RewardMemAdapter extends BaseQuickAdapter<RewardBean, BaseViewHolder> {

    public RewardMemAdapter() {
        super(R.layout.item_text_with_shadow);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBean item) {
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img_head));
        // The sentinel amount 更多 hides the avatar and shows an ellipsis prefix. Any other amount
        // is followed by ¥ and has its avatar restored; for example, amount 5 gives 5¥.
        if ("更多".equals(item.getAmount())) {
            helper.setText(R.id.tv_money, "…"+"更多");
            helper.getView(R.id.img_head).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_head).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_money, item.getAmount() + "¥");
        }
    }
}
