/*
 * Binds GoodInfoBean entries to single image cells whose image view reports taps through the
 * adapter's child-click callback.
 */
package com.garteren.uav.module.work.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.business.good.GoodInfoBean;
import com.garteren.uav.util.GlideUtil;

/*
*图片 一张
*/

public class ImgSingleAdapter extends BaseQuickAdapter<GoodInfoBean,BaseViewHolder> {
    public ImgSingleAdapter(){
        super(R.layout.item_img_single);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodInfoBean item) {
        ImageView img_pic =helper. getView(R.id.img_pic);
        helper.addOnClickListener(R.id.img_pic);
        // An entry flagged isFirst shows the upload-photo drawable instead of loading its own
        // image.
        if(item.isFirst){
            img_pic.setImageResource(R.drawable.release_expert_upload_photos);
        }else{
            GlideUtil.loadSimple(mContext,item.getImg(),img_pic);
        }
    }
}
