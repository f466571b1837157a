/*
 * Binds purchased material orders from ClientOrderBean rows. Each row shows a cover, a title and a
 * label that tells videos from picture sets. The content view is a child-click target.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.ClientOrderBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class MaterialOrderListAdapter extends BaseQuickAdapter<ClientOrderBean.DataBean, BaseViewHolder> {

    public MaterialOrderListAdapter() {
        super(R.layout.item_order_material);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientOrderBean.DataBean item) {

        GlideUtil.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_pic));
        helper.setText(R.id.tv_content, item.getTitle());
        helper.addOnClickListener(R.id.content);
        // A non-empty video_id marks a video and shows the play icon. Otherwise the label carries
        // the picture count; for example, attach_count 5 gives "图片5张".
        if (!Utils.isNullString(item.getVideo_id())) {
            helper.setText(R.id.tv_num_pic, "视频");
            helper.getView(R.id.img_play).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_num_pic, "图片" + item.getAttach_count() + "张");
            helper.getView(R.id.img_play).setVisibility(View.GONE);
        }
    }
}
