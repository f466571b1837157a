/*
 * Binds follower entries to item_remind_fens rows, showing nickname, follow time and avatar, and
 * styling the follow button from is_follow. Both the button and the avatar are registered as
 * child-click targets, so taps reach the host's listener rather than being handled here.
 */
package com.garteren.uav.module.mine.adapter;

import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.FensBean;
import com.garteren.uav.util.GlideUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class RemindFensAdapter extends BaseQuickAdapter<FensBean, BaseViewHolder> {
    public RemindFensAdapter() {
        super(R.layout.item_remind_fens);
    }

    @Override
    protected void convert(BaseViewHolder helper, FensBean item) {
        helper.addOnClickListener(R.id.btn_attention);
        helper.addOnClickListener(R.id.btn_type);
        helper.setText(R.id.tv_nick, item.getNickname());
        helper.setText(R.id.tv_time, DateTimeUitl.getTime(item.getCreate_time()));
        GlideUtil.loadhead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.btn_type));
        SuperButton button= (SuperButton) helper.getView(R.id.btn_attention);
        // Only is_follow == 1 gives the followed style; any other value shows the follow prompt.
        // Each branch sets text, text colour and fill, because a recycled button keeps whatever
        // styling the previous row gave it.
        if (item.getIs_follow() == 1) {
            button.setTextColor(0xffb5b5b5);
            button.setText("已关注");
            button.setShapeSolidColor(0xfff2f3f5).setUseShape();
        } else {
            button.setTextColor(0xffffffff);
            button.setText("关注TA");
            button.setShapeSolidColor(0xffa2c156).setUseShape();
        }
    }
}
