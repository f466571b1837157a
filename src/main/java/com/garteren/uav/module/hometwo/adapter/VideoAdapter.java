/*
 * Binds recommended-video cards: the cover, title, type name, labels, play count, creation time
 * and an optional length label.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.RecommendVideoBean;
import com.garteren.uav.util.GlideUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class VideoAdapter extends BaseQuickAdapter<RecommendVideoBean, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendVideoBean item) {
        // A zero length hides the label. The else branch also hides a label left visible by a
        // recycled row.
        if (item.getVideo_length() != 0) {
            helper.getView(R.id.tv_length).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_length, DateTimeUitl.getSymbolTime(item.getVideo_length()));
        } else {
            helper.getView(R.id.tv_length).setVisibility(View.GONE);
        }
        GlideUtil.loadRetangleSmal(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_bg));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_type, item.getTitle_name());
        helper.setText(R.id.tv_sign, item.getLables());
        // The play count is the raw view number with a suffix; for example, 300 gives 300次播放.
        helper.setText(R.id.tv_number, item.getViews() + "次播放");
        // create_time is turned into a string before formatting, whatever numeric type it has.
        helper.setText(R.id.tv_time, DateTimeUitl.getTime(String.valueOf(item.getCreate_time())));
    }
}
