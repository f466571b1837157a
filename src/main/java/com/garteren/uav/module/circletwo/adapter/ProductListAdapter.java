/*
 * Binds each service item to an item_team_product row: image, title, price after a ¥ sign, a type
 * label, a play icon when a video id exists and a delete icon when the item is flagged.
 * Registering clicks on the row content and on the delete icon lets the child-click listener tell
 * them apart.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.ServiceListBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class ProductListAdapter extends BaseQuickAdapter<ServiceListBean.DataBean, BaseViewHolder> {

    public ProductListAdapter() {
        super(R.layout.item_team_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.DataBean item) {
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.img_delete);
        GlideUtil.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_pic));
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_nick, "¥" + item.getPrice());
        // Type 1 reads 服务 and type 2 reads 素材. Every other value, unknown ones included, reads 商品.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_type, "服务");
                break;
            case 2:
                helper.setText(R.id.tv_type, "素材");
                break;
            default:
                helper.setText(R.id.tv_type, "商品");
                break;
        }
        helper.getView(R.id.img_play).setVisibility(Utils.isNullString(item.getVideo_id()) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.img_delete).setVisibility(item.isShowDelete() ? View.VISIBLE : View.GONE);
    }
}
