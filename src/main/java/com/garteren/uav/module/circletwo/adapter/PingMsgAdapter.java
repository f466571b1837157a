/*
 * Binds one notification row per item. It shows the sender's avatar and optional badge, name and
 * time, a phrase chosen by c_type, and an optional thumbnail and video mark. Avatar taps go to
 * whatever child-click listener the owner sets on this adapter.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.MsgPingBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class PingMsgAdapter extends BaseQuickAdapter<MsgPingBean.DataBean, BaseViewHolder> {

    public PingMsgAdapter() {
        super(R.layout.item_ping);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgPingBean.DataBean item) {
        // Registers the avatar for child-click callbacks; this adapter does not handle the click
        // itself.
        helper.addOnClickListener(R.id.img_head);
        GlideUtil.loadhead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_head));
        ImageView imgAuth = helper.getView(R.id.img_auth);
        if (!Utils.isNullString(item.getFlying_img())) {
            imgAuth.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, item.getFlying_img(), imgAuth);
        } else {
            // INVISIBLE keeps the badge's space reserved, unlike the GONE used for the optional
            // views further down.
            imgAuth.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_name_left, item.getNickname());
        helper.setText(R.id.tv_time, DateTimeUitl.timedate(String.valueOf(item.getTime())));
        // Each branch sets both tv_like and tv_content visibility because rows are recycled.
        // Leaving one unset would carry over the previous item's state.
        switch (item.getC_type()) {
            // c_type 2 is a like: the like mark shows and the text view is hidden.
            case 2:
                helper.setText(R.id.tv_right, "赞了你的动态");
                helper.getView(R.id.tv_like).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                break;
            case 3:
                helper.setText(R.id.tv_right, "评论了你的路况");
                helper.getView(R.id.tv_like).setVisibility(View.GONE);
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, item.getText());
                break;
            // Any c_type other than 2 or 3, including 0 or 1, shows as a comment on a post, with
            // its text.
            default:
                helper.setText(R.id.tv_right, "评论了你的动态");
                helper.getView(R.id.tv_like).setVisibility(View.GONE);
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, item.getText());
                break;
        }
        ImageView imgAttach = helper.getView(R.id.img_attach);
        // An empty image string means no attachment, so the row is text only.
        if (Utils.isNullString(item.getImg())) {
            imgAttach.setVisibility(View.GONE);
        } else {
            imgAttach.setVisibility(View.VISIBLE);
            GlideUtil.loadSimple(mContext, item.getImg(), imgAttach);
        }
        // The video mark depends only on video_id, independent of whether an image is present.
        helper.getView(R.id.img_video).setVisibility(Utils.isNullString(item.getVideo_id()) ? View.GONE : View.VISIBLE);
    }
}
