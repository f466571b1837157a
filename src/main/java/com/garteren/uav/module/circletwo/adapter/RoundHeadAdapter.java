/*
 * Shows one avatar per like entry from the detail data, loading each into img_head of
 * item_round_head through GlideUtil.loadhead, with no click handling.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.DyDetailBean;
import com.garteren.uav.util.GlideUtil;

public class RoundHeadAdapter extends BaseQuickAdapter<DyDetailBean.DataBean.Like_arrBean, BaseViewHolder> {

    public RoundHeadAdapter() {
        super(R.layout.item_round_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, DyDetailBean.DataBean.Like_arrBean item) {
        GlideUtil.loadhead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_head));
    }
}
