/*
 * Binds pinned-list rows: an icon chosen from the item's type and the title of its nested article.
 */
package com.garteren.uav.module.infomation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.infomation.bean.ArticlesInfomationEntity;

public class InfomationTopAdapter extends BaseQuickAdapter<ArticlesInfomationEntity.Data, BaseViewHolder> {

    public InfomationTopAdapter() {
        super(R.layout.item_infomation_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticlesInfomationEntity.Data item) {
        ImageView img = helper.getView(R.id.message_top_img);
        // Only type 1 gets the first icon; any other value, including unexpected ones, falls
        // through to the second.
        if (item.getType() == 1){ //热门
            img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_remen_icon));
        }else {     //置顶
            img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_zhiding_icon));
        }

        // The nested article must be present, since its title is read with no null check.
        helper.setText(R.id.message_top_title,item.getArticles().getTitle());
    }
}
