/*
 * Binds one answer per row of item_ask_answer: answer text, a formatted timestamp, nickname, like
 * and comment counts, a like icon chosen from the item's liked flag, and the avatar. Taps on the
 * like count, like icon and more button are registered as child clicks, so they reach the
 * adapter's child-click callback set by the owning screen.
 */
package com.garteren.uav.module.infomation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.infomation.bean.AnswerListBean;
import com.garteren.uav.util.GlideUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class AnswerAdapter extends BaseQuickAdapter<AnswerListBean.DataBean,BaseViewHolder> {


    public AnswerAdapter() {
        super(R.layout.item_ask_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerListBean.DataBean item) {
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.img_more);
        helper.addOnClickListener(R.id.iv_like);
        helper.setText(R.id.tv_content, item.getText());
        helper.setText(R.id.tv_location, DateTimeUitl.getStandardDate(item.getTime()));
        helper.setText(R.id.tv_nick, item.getNickname());
        helper.setText(R.id.tv_like, item.getGood() + "");
        helper.setText(R.id.tv_comms_num, item.getComment() + "");
        // Only an is_good of exactly 1 shows the filled icon; every other value loads the outline
        // icon, so a recycled row is always reset.
        Glide.with(mContext).load(item.getIs_good() == 1 ? R.drawable.video_comment_icon_zan : R.drawable.video_comment_icon_zan_nor).into((ImageView) helper.getView(R.id.iv_like));
        GlideUtil.loadhead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_head));
    }

}
