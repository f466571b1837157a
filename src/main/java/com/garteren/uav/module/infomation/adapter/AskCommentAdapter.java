/*
 * Binds one comment per row of the shared item_comment layout, hiding its like icon and count.
 * Plain comments show their text as is, while replies to another user get a prefix, and the prefix
 * plus nickname are tinted grey.
 */
package com.garteren.uav.module.infomation.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class AskCommentAdapter extends BaseQuickAdapter<CommentBeanZj.DataBean,BaseViewHolder>{
    public AskCommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBeanZj.DataBean item) {
        helper.getView(R.id.img_zan).setVisibility(View.GONE);
        helper.getView(R.id.tv_number).setVisibility(View.GONE);
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_time,DateTimeUitl.getStandardDate(item.getTime()));
        helper.setText(R.id.tv_nick,item.getNickname());
        if (Utils.isNullString(item.getOther_nickname())){
            helper.setText(R.id.tv_content,item.getText());
        }else {
            // The span runs from 0 to nickname length + 3 exclusive, covering the two prefix
            // characters, the nickname and the colon; for the nickname "Tom" it covers indices 0
            // to 5, leaving the reply text after it in the default color.
            String str = "回复"+item.getOther_nickname()+":"+item.getText();
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#777777"));
            builder.setSpan(foregroundColorSpan,0,item.getOther_nickname().length()+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_content,builder);
        }

    }
}
