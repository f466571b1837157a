/*
 * Binds shop entries to cards with name, logo or avatar, count of goods on sale and a nested list
 * of those goods. Each bind builds a fresh nested adapter filled with the entry's goods. A tap on
 * a good routes to a detail screen chosen by the good's type. The btn_in view reports taps through
 * the outer adapter's child-click callback.
 */
package com.garteren.uav.module.work.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.adapter.ImgEightyWithIdAdapter;
import com.garteren.uav.module.shop.bean.ShopListBean;
import com.garteren.uav.module.shop.business.good.GoodInfoBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;

public class MaterialNewAdapter extends BaseQuickAdapter<ShopListBean.DataBean, BaseViewHolder> {


    public MaterialNewAdapter() {
        super(R.layout.item_material_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean item) {
        helper.addOnClickListener(R.id.btn_in);
        SuperButton btnNoting = helper.getView(R.id.btn_nothing);
        helper.setText(R.id.tv_name, item.getName());
        GlideUtil.loadSimple(mContext, Utils.isNullString(item.getLogo()) ? item.getAvatar() : item.getLogo(), (ImageView) helper.getView(R.id.img_head));
        RecyclerView rl_pic = helper.getView(R.id.rl_pic);
        helper.setText(R.id.tv_num_good, "在售商品  " + item.getSum());
        // A null or empty goods list hides the nested list and shows the btn_nothing placeholder;
        // both branches set both visibilities for reused holders.
        if (item.getArr() != null && item.getArr().size() > 0) {
            rl_pic.setVisibility(View.VISIBLE);
            btnNoting.setVisibility(View.GONE);
            // A new adapter per bind keeps each row's goods and click handler tied to the entry
            // now shown.
            ImgEightyWithIdAdapter adapter = new ImgEightyWithIdAdapter();

            rl_pic.setAdapter(adapter);
            adapter.replaceData(item.getArr());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    GoodInfoBean dataBean = (GoodInfoBean) adapter1.getData().get(position);
                    // Type 3 opens the good detail screen by id; any other type opens the material
                    // detail screen with the id and video id.
                    if(dataBean.getType() == 3){
                        IntentUtil.goGoodDetail(mContext, String.valueOf(dataBean.getGid()));
                    }else {
                        IntentUtil.goMaterialDetail(mContext, String.valueOf(dataBean.getGid()), dataBean.getVideo_id());
                    }
                }
            });
        } else {
            rl_pic.setVisibility(View.GONE);
            btnNoting.setVisibility(View.VISIBLE);
        }

    }

}
