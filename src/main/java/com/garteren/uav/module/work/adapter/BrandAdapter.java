/*
 * Binds shop entries to brand cards with a cover image and a logo kept at its own aspect ratio at
 * a fixed 22dp height. The logo loads as a bitmap into a Glide target kept as a view tag, so each
 * rebind can cancel the request left from the row's previous entry.
 */
package com.garteren.uav.module.work.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.bean.ShopListBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

/*
*品牌信息
*/

public class BrandAdapter extends BaseQuickAdapter<ShopListBean.DataBean,BaseViewHolder> {
    public BrandAdapter(){
        super(R.layout.item_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean item) {
        GlideUtil.loadSimple(mContext,item.getBack_img(), (ImageView) helper.getView(R.id.img_cover));
        ImageView imgBrand = helper.getView(R.id.img_brand);
        // Clearing the tagged target stops a late bitmap from an earlier entry landing in this
        // reused view. The null drawable hides the stale logo until the new one arrives.
        Object oldTarget = imgBrand.getTag(R.id.img_brand);
        if (oldTarget instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) oldTarget);
        }
        imgBrand.setImageDrawable(null);
        // The avatar stands in when Utils.isNullString reports the logo as missing.
        SimpleTarget<Bitmap> brandTarget = Glide.with(mContext).asBitmap().load(Utils.isNullString(item.getLogo())?item.getAvatar():item.getLogo())
            .into(new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            int width=resource.getWidth();
            int height=resource.getHeight();
            int pH = Utils.dp2px(22.0F);
            // keep the logo's aspect ratio at a fixed height
            int i2 = width * pH / height;
            // Example: where 22dp is 66px, a 300x100 logo gets width 300*66/100 = 198px; integer
            // division drops any fraction.
            LinearLayout.LayoutParams ivP = new LinearLayout.LayoutParams(i2, pH);
            helper.getView(R.id.img_brand).setLayoutParams(ivP);
            ((ImageView)helper.getView(R.id.img_brand)).setImageBitmap(resource);
        }
    });
        imgBrand.setTag(R.id.img_brand, brandTarget);
    }
}
