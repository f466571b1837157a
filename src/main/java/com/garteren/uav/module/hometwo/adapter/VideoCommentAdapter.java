/*
 * Binds video comments: the avatar, nickname, time, like count and like icon, a certification
 * icon, and the comment text, which is prefixed and partly greyed when it replies to another user.
 * Taps on the like icon, avatar and like count are registered as child clicks for the adapter's
 * owner to handle; this adapter changes no item state itself.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class VideoCommentAdapter extends BaseQuickAdapter<CommentBeanZj.DataBean, BaseViewHolder> {

    public VideoCommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBeanZj.DataBean item) {
        // The like icon, the avatar and, further down, the like count are registered so that taps
        // on them reach the adapter's child click callback.
        helper.addOnClickListener(R.id.img_zan);
        helper.addOnClickListener(R.id.img_head);
        // Uses the same rule as the reward list: a shop icon hides the create icon, and the create
        // icon shows only when create_img is set.
        if (!Utils.isNullString(item.shops_img)){
            helper.getView(R.id.img_shop_auth).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_create_auth).setVisibility(View.GONE);
            GlideUtil.loadSimpleNoCrop(mContext,item.shops_img,(ImageView)helper.getView(R.id.img_shop_auth));
        }else {
            helper.getView(R.id.img_shop_auth).setVisibility(View.GONE);
            helper.getView(R.id.img_create_auth).setVisibility(View.VISIBLE);
            if (!Utils.isNullString(item.create_img)){
                helper.getView(R.id.img_create_auth).setVisibility(View.VISIBLE);
                GlideUtil.loadSimpleNoCrop(mContext,item.create_img,(ImageView)helper.getView(R.id.img_create_auth));
            }else {
                helper.getView(R.id.img_create_auth).setVisibility(View.GONE);
            }
        }
        helper.addOnClickListener(R.id.tv_number);
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_time, DateTimeUitl.getStandardDate(item.getTime()));
        helper.setText(R.id.tv_nick, item.getNickname());
        // Whatgood 1 selects the highlighted count colour and the zan icon. Any other value
        // selects the plain colour and the _nor icon, and both branches reset a recycled row.
        helper.setText(R.id.tv_number, item.getGood() + "");
        ((TextView) helper.getView(R.id.tv_number)).setTextColor(item.getWhatgood() == 1 ? 0xffff5b5b : 0xff222222);
        Glide.with(mContext).load(item.getWhatgood() == 1 ? R.drawable.video_comment_icon_zan : R.drawable.video_comment_icon_zan_nor).into((ImageView) helper.getView(R.id.img_zan));
        // Without a reply target, the comment text is shown as it is.
        if (Utils.isNullString(item.getOther_nickname())) {
            helper.setText(R.id.tv_content, item.getText());
        } else {
            // The span ends at the nickname length plus 3: the two characters of 回复 plus the
            // colon. For example, nickname Tom gives 回复Tom:hi with its first six characters
            // greyed, so only the comment body keeps the default colour.
            String dataStr = "回复" + item.getOther_nickname() + ":" + item.getText();
            SpannableStringBuilder style = new SpannableStringBuilder(dataStr);

            style.setSpan(new ForegroundColorSpan(Color.parseColor("#777777")),//需要设置的颜色
                    0, //起始位置
                    item.getOther_nickname().length() + 3,//结束位置
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_content, style);
        }
    }
}
