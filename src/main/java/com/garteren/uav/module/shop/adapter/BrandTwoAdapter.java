/*
 * Renders one brand card per ShopListBean.DataBean, with a background image, name, count of goods
 * on sale, a logo and a horizontal strip of goods. Each bound card builds a new ImgCloudAdapter
 * for its nested list, and a tap on a good opens either the good detail or the material detail
 * screen. Taps on the go button are reported through the outer adapter's child click listener.
 */
package com.garteren.uav.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.bean.ShopListBean;
import com.garteren.uav.module.shop.business.good.GoodInfoBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;

public class BrandTwoAdapter extends BaseQuickAdapter<ShopListBean.DataBean, BaseViewHolder> {


    public BrandTwoAdapter() {
        super(R.layout.item_brand_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean item) {
        GlideUtil.loadSimple(mContext, item.getBack_img(), (ImageView) helper.getView(R.id.img_bg));
        helper.addOnClickListener(R.id.tv_go);
        SuperButton sbView = helper.getView(R.id.btn_nothing);
        RecyclerView rvGood = helper.getView(R.id.rl_good);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num_good, "在售商品  " + item.getSum());
        // With a null or empty arr, the strip is hidden and the placeholder button is shown. Both
        // visibilities are set in every branch because view holders are recycled.
        if (item.getArr() != null && item.getArr().size() > 0) {
            rvGood.setVisibility(View.VISIBLE);
            rvGood.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            sbView.setVisibility(View.GONE);
            ImgCloudAdapter imgCloudAdapter = new ImgCloudAdapter();
            rvGood.setAdapter(imgCloudAdapter);
            imgCloudAdapter.replaceData(item.getArr());
            imgCloudAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ImgCloudAdapter mAdapter = (ImgCloudAdapter) adapter;
                    GoodInfoBean inFo = mAdapter.getData().get(position);
                    // Type 3 opens the good detail with the gid as a string; any other type opens
                    // the material detail with the gid and the video id.
                    if (inFo.getType() == 3) {
                        IntentUtil.goGoodDetail(mContext, inFo.getGid() + "");
                    } else {
                        IntentUtil.goMaterialDetail(mContext, String.valueOf(inFo.getGid()), inFo.getVideo_id());
                    }
                }
            });
        } else {
            rvGood.setVisibility(View.GONE);
            sbView.setVisibility(View.VISIBLE);
        }
        ImageView imgLogo = helper.getView(R.id.img_logo);
        // Falls back to the avatar when the logo is null or empty, as judged by
        // Utils.isNullString.
        GlideUtil.loadSimple(mContext, Utils.isNullString(item.getLogo()) ? item.getAvatar() : item.getLogo(), imgLogo);
    }
}
