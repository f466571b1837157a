/*
 * Binds a user row: avatar, nickname, follower count, and a follow button styled by follow state.
 * Each row also has a horizontal strip of images fed by a nested ImgAdapter. Taps on the follow
 * button go to the adapter's child-click listener.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.HomeListBean;

public class FlyerAdapter extends BaseQuickAdapter<HomeListBean, BaseViewHolder> {

    public FlyerAdapter() {
        super(R.layout.item_flyer);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean item) {
        // A new inner adapter and layout manager are created on every bind. As a result, the strip
        // always shows exactly this item's img_arr through replaceData.
        ImgAdapter imgAdapter = new ImgAdapter();
        helper.addOnClickListener(R.id.btn_attention);
        RecyclerView recyclerView = helper.getView(R.id.rl_hor);
        // Both scroll checks return false, so the image strip cannot be scrolled in either
        // direction.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() { return false; }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.replaceData(item.getImg_arr());
        helper.setText(R.id.tv_nick, item.getNickname());
        helper.setText(R.id.tv_fans, "粉丝数" + item.getFollowers() + "");
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img_head));
        SuperButton superButton = helper.getView(R.id.btn_attention);
        // An is_follow of 1 selects the followed style, and any other value shows the follow
        // style. Both branches set text, text colour and shape, so a reused button keeps nothing
        // from the previous row.
        if (item.getIs_follow() == 1) {
            superButton.setTextColor(0xffb5b5b5);
            superButton.setText("已关注");
            superButton.setShapeSolidColor(0xfff2f3f5).setUseShape();
        } else {
            superButton.setTextColor(0xffffffff);
            superButton.setText("关注");
            superButton.setShapeSolidColor(0xffa2c156).setUseShape();
        }
    }
}
