/*
 * Renders each goods group as a titled row that holds a horizontal list of its items. Every bind
 * builds a fresh GoodChildAdapter and fills it from getArr. A child click in that nested list is
 * passed to the callback from setGoodCallBack with the clicked entry's gid, type and video_id. The
 * title row's all-items view reports its click through this adapter's own child listener.
 */
package com.garteren.uav.module.shop.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.callback.GoodAddCallBack;
import com.garteren.uav.module.shop.bean.ShopGoodsBean;

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopGoodsBean.DataBean, BaseViewHolder> {

    /**
     * This stays null until setGoodCallBack is called, and nested clicks are dropped until then.
     */
    private GoodAddCallBack mGoodCallback = null;

    public ShopGoodsAdapter() {
        super(R.layout.item_shop_detail_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean.DataBean item) {
        helper.addOnClickListener(R.id.tv_all);
        helper.setText(R.id.tv_title, item.getName());
        RecyclerView rl_pic = helper.getView(R.id.rl_pic);
        GoodChildAdapter picAdapter = new GoodChildAdapter();
        rl_pic.setAdapter(picAdapter);
        rl_pic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picAdapter.replaceData(item.getArr());
        //处理单item点击事件
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mGoodCallback != null) {
                mGoodCallback.addGood(picAdapter.getData().get(position).getGid(), picAdapter.getData().get(position).getType(), picAdapter.getData().get(position).getVideo_id());
            }
        });
    }

    /**
     * This replaces any earlier callback, and passing null stops the forwarding.
     */
    public void setGoodCallBack(GoodAddCallBack list) {
        this.mGoodCallback = list;
    }
}
