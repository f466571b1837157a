/*
 * Lists saved drafts. Each row has a title, an optional picture and an edited-at line built from
 * the draft's creation time.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.HoleDraft;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class HoleDraftAdapter extends BaseQuickAdapter<HoleDraft, BaseViewHolder> {

    public HoleDraftAdapter() {
        super(R.layout.item_new_message_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HoleDraft item) {
        // An empty title is replaced by a fixed placeholder, so the row never shows a blank
        // heading.
        if (Utils.isNullString(item.getTitle())) {
            helper.setText(R.id.tv_title, "未填写标题");
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
        }
        // The picture view is removed from the layout when there is no URL. Otherwise it is made
        // visible again before loading, because a recycled row may still have it hidden.
        if (Utils.isNullString(item.getPicUrl())) {
            helper.getView(R.id.img_pic).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_pic).setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, item.getPicUrl(), (ImageView) helper.getView(R.id.img_pic));
        }
        helper.setText(R.id.tv_sign, "编辑于" + DateTimeUitl.getStandardDate(item.getCreatTime()));
    }
}
