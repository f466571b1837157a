/*
 * Shows each goods category as a titled section holding a two-column grid of its goods, built with
 * a new GoodChangeAdapter on every bind. Taps inside the grid become calls on three optional
 * callbacks set by the host: one to add a good to the category, one for a tapped good, and one for
 * deleting it. The more and sort icons go to the outer child click listener, and each category's
 * fold flag hides its grid.
 */
package com.garteren.uav.module.shop.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.callback.GoodAddCallBack;
import com.garteren.uav.callback.GoodClickCallBack;
import com.garteren.uav.callback.GoodEditCallBack;
import com.garteren.uav.module.shop.bean.GoodTypeBean;
import com.garteren.uav.module.shop.business.good.GoodInfoBean;

public class GoodTypeAdapter extends BaseQuickAdapter<GoodTypeBean.DataBean, BaseViewHolder> {


    /**
     * Any of the three callbacks may stay null; each call site checks before use, so an unset
     * callback just drops the event.
     */
    private GoodAddCallBack mGoodCallback = null;
    private GoodClickCallBack mClickCallback = null;
    private GoodEditCallBack mEditCallback = null;
    public GoodTypeAdapter() {
        super(R.layout.item_good_cate);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodTypeBean.DataBean item) {
        helper.addOnClickListener(R.id.img_more);
        helper.addOnClickListener(R.id.img_sort);

        helper.setText(R.id.tv_title, item.getName());
        RecyclerView rvInfo = helper.getView(R.id.rl_pic);
        GoodChangeAdapter picAdapter = new GoodChangeAdapter();
        rvInfo.setAdapter(picAdapter);
        rvInfo.setLayoutManager(new GridLayoutManager(mContext, 2));
        picAdapter.replaceData(item.getArr());
        // fold only takes effect when this row is bound again.
        if (item.fold) {
            rvInfo.setVisibility(View.GONE);
        } else {
            rvInfo.setVisibility(View.VISIBLE);
        }

        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_card:
                        // The add tile reports the category's gt_id with 0 and an empty string; a
                        // real good reports its gid, type and video id.
                        if (picAdapter.getData().get(position).isFirst) {
                            if (mGoodCallback!=null){
                                mGoodCallback.addGood(item.getGt_id(),0,"");
                            }
                        } else {
                            if (mClickCallback!=null){
                                mClickCallback.goodClick(picAdapter.getData().get(position).getGid(),picAdapter.getData().get(position).getType(),picAdapter.getData().get(position).getVideo_id());
                            }
                        }
                        break;
                    case R.id.img_delete:
                        if (mEditCallback!=null){
                            // Delete is routed through the edit callback's addGood method, passing
                            // the good's gid.
                            mEditCallback.addGood(picAdapter.getData().get(position).getGid());
                        }
                        break;
                }
            }
        });
    }

    public void setGoodCallBack(GoodAddCallBack cb) {
        mGoodCallback = cb;
    }

    public void setEditCallBack(GoodEditCallBack cb) {
        mEditCallback = cb;
    }

    public void setGoodClickBack(GoodClickCallBack cb) {
        mClickCallback = cb;
    }
}
