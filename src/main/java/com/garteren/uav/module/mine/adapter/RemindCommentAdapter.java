/*
 * Binds each comment notification to an item_remind_comment row of a BaseQuickAdapter list.
 * convert fills an optional picture, the avatar, nickname, text and title, a label chosen by
 * art_type, and two formatted times: the target's time after its title name, and the entry's
 * create_time. Taps on the avatar view btn_type go to the adapter's child-click listener, so the
 * host screen decides what they do.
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
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class RemindCommentAdapter extends BaseQuickAdapter<RemindCommentBean.DataBean, BaseViewHolder> {
    public RemindCommentAdapter() {
        super(R.layout.item_remind_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindCommentBean.DataBean item) {
        // Rows are recycled, so the picture must be hidden again when there is no URL; otherwise
        // an earlier row's image would stay on screen.
        if (!Utils.isNullString(item.getImg())) {
            helper.getView(R.id.img_pic).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img_pic));
        } else {
            helper.getView(R.id.img_pic).setVisibility(View.GONE);
        }
        ((TextView) helper.getView(R.id.tv_sign)).setText(item.getTitle_name() + "  " + DateTimeUitl.getTime(String.valueOf(item.getTime())));

        GlideUtil.loadhead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.btn_type));
        helper.addOnClickListener(R.id.btn_type);
        helper.setText(R.id.tv_nick, item.getNickname());
        helper.setText(R.id.tv_content, item.getText());
        helper.setText(R.id.tv_title, item.getTitle());

        // Only values 1 and 2 have their own label. Any other art_type, including 0, falls through
        // to the answered-your-question wording.
        if (item.getArt_type() == 1) {
            helper.setText(R.id.tv_type, "评论了你的作品：");
        } else if (item.getArt_type() == 2) {
            helper.setText(R.id.tv_type, "回复了你的评论：" );
        } else {
            helper.setText(R.id.tv_type, "回答了你的提问：" );
        }


        helper.setText(R.id.tv_time, DateTimeUitl.getTime(String.valueOf(item.getCreate_time())));
    }
}
