/*
 * Binds team invitation messages, with refuse and agree buttons registered as child clicks. Type 1
 * rows show a fixed sentence about an application to join. Other rows build a sentence naming the
 * team, with the team title enlarged and bold.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.InviteMsgBean;
import com.garteren.uav.util.GlideUtil;

public class InviteMsgAdapter extends BaseQuickAdapter<InviteMsgBean.DataBean, BaseViewHolder> {

    /**
     * These fields are overwritten on every convert call and point at the views of the most
     * recently bound row. They are only read inside convert.
     */
    private TextView mTvInfo;
    private TextView mTvNick;
    private CircleImageView mImgHead;
    private SuperButton mBtnRefuse;
    private SuperButton mBtnAgree;

    public InviteMsgAdapter() {
        super(R.layout.item_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteMsgBean.DataBean item) {
        helper.addOnClickListener(R.id.btn_refuse);
        helper.addOnClickListener(R.id.btn_agree);

        mImgHead = helper.getView(R.id.img_head);
        mTvNick = helper.getView(R.id.tv_nick);
        mTvInfo = helper.getView(R.id.tv_info);
        mBtnRefuse = helper.getView(R.id.btn_refuse);
        mBtnAgree = helper.getView(R.id.btn_agree);

        GlideUtil.loadSimple(mContext, item.getAvatar(), mImgHead);
        mTvNick.setText(item.getNickname());
        if (item.getType() == 1) {
            mTvInfo.setText("申请加入你的团队，是否同意？");
        } else {
            String info = "邀请你加入 " + item.getTitle() + " 团队";
            SpannableString ss = new SpannableString(info);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
            // The prefix "邀请你加入 " is 6 characters and the suffix " 团队" is 3, so the range from 6
            // to length minus 3 covers exactly the title. For example, a title "AB" gives length
            // 11 and a span from 6 to 8. The size is 18 dip because the second constructor
            // argument is true.
            ss.setSpan(ass, 6, ss.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            ss.setSpan(bss, 6, ss.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvInfo.setText(ss);
        }
    }
}
