/*
 * Binds local material entries with a title, a cover image and a type label. The add icon is a
 * child-click target for the host.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.ArtListBean;
import com.garteren.uav.util.GlideUtil;

public class LocalMaterialAdapter extends BaseQuickAdapter<ArtListBean.DataBean, BaseViewHolder> {

    public LocalMaterialAdapter() {
        super(R.layout.item_material_local);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtListBean.DataBean item) {
        helper.setText(R.id.tv_content,item.getTitle());
        helper.addOnClickListener(R.id.img_add);
        GlideUtil.load(mContext,item.getImg(), (ImageView) helper.getView(R.id.img_pic));
        // Only catid 16 gets the video label and the play icon. Every other catid gets the picture
        // label with the icon hidden.
        if(item.getCatid() == 16){
            helper.setText(R.id.tv_type,"视频");
            helper.getView(R.id.img_play).setVisibility(View.VISIBLE);
        }else{
            helper.setText(R.id.tv_type,"图片");
            helper.getView(R.id.img_play).setVisibility(View.GONE);
        }
    }
}
