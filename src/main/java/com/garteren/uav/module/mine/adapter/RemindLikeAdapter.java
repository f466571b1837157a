/*
 * Binds like notifications, which reuse the comment bean type, to item_remind_like rows. convert
 * fills an optional picture, the title with the target's time, the liker's nickname, a count
 * sentence and the entry time. The nickname and count views are child-click targets for the host
 * screen.
 */
package com.garteren.uav.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.RemindCommentBean;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class RemindLikeAdapter extends BaseQuickAdapter<RemindCommentBean.DataBean, BaseViewHolder> {
    public RemindLikeAdapter() {
        super(R.layout.item_remind_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindCommentBean.DataBean item) {
        // addOnClickListener returns the holder, which is why both registrations can be chained.
        helper.addOnClickListener(R.id.tv_nick).addOnClickListener(R.id.tv_num);
        // The picture is hidden again when there is no URL, so a recycled row does not show a
        // stale image.
        if (!Utils.isNullString(item.getImg())) {
            helper.getView(R.id.img_pic).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img_pic));
        } else {
            helper.getView(R.id.img_pic).setVisibility(View.GONE);
        }
        TextView textView = helper.getView(R.id.tv_sign);
        helper.setText(R.id.tv_title, item.getTitle());
        textView.setText(item.getTitle_name() + "  " + DateTimeUitl.getTime(String.valueOf(item.getTime())));
        helper.setText(R.id.tv_nick, item.getNickname());
        // art_type 2 uses the liked-your-comment wording, and any other value the liked-your-work
        // wording. The count comes from getComment, so a value of 3 reads 等3人点赞了你的评论.
        if (item.getArt_type() == 2) {
            helper.setText(R.id.tv_num, "等" + item.getComment() + "人点赞了你的评论");
        } else {
            helper.setText(R.id.tv_num, "等" + item.getComment() + "人点赞了你的作品");
        }

        helper.setText(R.id.tv_time, DateTimeUitl.getTime(String.valueOf(item.getCreate_time())));
    }
}
