/*
 * Binds GoodInfoBean items into the same cell layout as GoodChangeAdapter, for viewing rather than
 * editing. It never sets the delete icon's visibility, and a play icon appears only for type 2
 * items that carry a video id. An item flagged isFirst becomes the add tile with a placeholder
 * image.
 */
package com.garteren.uav.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.business.good.GoodInfoBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class GoodChildAdapter extends BaseQuickAdapter<GoodInfoBean, BaseViewHolder> {


    public GoodChildAdapter() {
        super(R.layout.item_shop_detail_good_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodInfoBean item) {

        helper.setText(R.id.tv_content, item.getTitle());
        helper.addOnClickListener(R.id.lay_card);
        if (item.isFirst) {
            GlideUtil.load(mContext, R.drawable.asfc_pic_photo, (ImageView) helper.getView(R.id.img_add));
        } else {
            // The delete click is registered only for items that are not first, so binding the add
            // tile adds no img_delete registration here.
            helper.addOnClickListener(R.id.img_delete);
            GlideUtil.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_pic));
            // The price is parsed as a double, so a non-numeric value throws. A positive price
            // shows with ¥; zero or less shows 面议.
            if (Double.parseDouble(item.getPrice()) > 0) {
                helper.setText(R.id.tv_nick, "¥" + item.getPrice());
            } else {
                helper.setText(R.id.tv_nick, "面议");
            }

            switch (item.getType()) {
                case 1:
                    helper.setText(R.id.tv_type, "服务");
                    helper.getView(R.id.img_play).setVisibility(View.GONE);
                    break;
                case 2:
                    // For type 2, a null or empty video_id hides the play icon, and any other id
                    // shows it.
                    if (Utils.isNullString(item.getVideo_id())) {
                        helper.getView(R.id.img_play).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.img_play).setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.tv_type, "素材");
                    break;
                case 3:
                    helper.getView(R.id.img_play).setVisibility(View.GONE);
                    helper.setText(R.id.tv_type, "商品");
                    break;
                default:
                    helper.getView(R.id.img_play).setVisibility(View.GONE);
                    helper.setText(R.id.tv_type, "商品");
                    break;
            }
        }

    }
}
