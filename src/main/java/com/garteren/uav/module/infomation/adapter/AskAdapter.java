/*
 * Binds one question per row of item_ask: title, avatar, nickname, body text, the answer count
 * with a fixed text suffix, and an optional badge image. Taps on the more button and the avatar
 * are reported as child clicks to the adapter's listener.
 */
package com.garteren.uav.module.infomation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.infomation.bean.QuestionListBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class AskAdapter extends BaseQuickAdapter<QuestionListBean.DataBean, BaseViewHolder> {

    public AskAdapter() {
        super(R.layout.item_ask);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean.DataBean item) {
        helper.addOnClickListener(R.id.img_more);
        helper.addOnClickListener(R.id.img_head);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        CircleImageView img_head = (CircleImageView) helper.getView(R.id.img_head);
        TextView tv_name = (TextView) helper.getView(R.id.tv_nick);
        ImageView img_sign = (ImageView) helper.getView(R.id.img_sign);
        TextView tv_contnet = (TextView) helper.getView(R.id.tv_content);
        TextView tv_answer_num = (TextView) helper.getView(R.id.tv_number);
        ImageView img_more = (ImageView) helper.getView(R.id.img_more);

        tv_title.setText(item.getTitle());
        GlideUtil.loadhead(mContext, item.getAvatar(), img_head);
        tv_name.setText(item.getNickname());
        tv_contnet.setText(item.getText());
        // The comment count is shown as the answer count, joined directly to the suffix, so 5
        // becomes "5" followed by the suffix.
        tv_answer_num.setText(item.getComment() + "条回答");
        if (!Utils.isNullString(item.getFlying_img())) {
            GlideUtil.loadSimple(mContext, item.getFlying_img(), img_sign);
        } else {
            // Clearing cancels any pending load and drops the image, so a recycled row never keeps
            // the previous question's badge when this one has none.
            Glide.with(mContext).clear(img_sign);
        }
    }
}
