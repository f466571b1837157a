/*
 * Binds one user card per row. Each card has a badge image, avatar, nickname, a city and job line,
 * follower and work counts, a follow button and an unread marker. Every bind also builds a nested
 * three-column grid of the user's images; a tap on a grid item opens a detail screen chosen from
 * that item's catid. The chat, follow and avatar views are registered as child clicks, which the
 * host handles through the outer adapter's listener.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.FlyListBean;
import com.garteren.uav.module.hometwo.adapter.ImgFlyAdapter;
import com.garteren.uav.module.hometwo.bean.ImgArrBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;

public class FlyListAdapter extends BaseQuickAdapter<FlyListBean.DataBean, BaseViewHolder> {

    public FlyListAdapter() {
        super(R.layout.item_fly_search);
    }

    @Override
    protected void convert(BaseViewHolder windHolder, FlyListBean.DataBean flyingListData) {
        windHolder.addOnClickListener(R.id.btn_chat);
        // shops_img takes precedence over create_img. When both are empty, nothing is loaded into
        // img_shop_auth.
        if (!Utils.isNullString(flyingListData.shops_img)) {
            GlideUtil.loadSimpleNoCrop(mContext, flyingListData.shops_img, (ImageView) windHolder.getView(R.id.img_shop_auth));
        } else if (!Utils.isNullString(flyingListData.create_img)) {
            GlideUtil.loadSimpleNoCrop(mContext, flyingListData.create_img, (ImageView) windHolder.getView(R.id.img_shop_auth));
        }
        windHolder.addOnClickListener(R.id.btn_attention);
        windHolder.addOnClickListener(R.id.img_head);
        // The unread marker needs read equal to 0 and the isRed flag set together; either
        // condition alone hides it.
        if (flyingListData.getRead() == 0 && flyingListData.isRed) {
            windHolder.getView(R.id.tv_msg).setVisibility(View.VISIBLE);
        } else {
            windHolder.getView(R.id.tv_msg).setVisibility(View.GONE);
        }
        GlideUtil.loadhead(mContext, flyingListData.getAvatar(), (ImageView) windHolder.getView(R.id.img_head));
        windHolder.setText(R.id.tv_nick, flyingListData.getNickname());
        // City and job are joined with " I " only when both are present. Otherwise they are
        // concatenated directly, so city "A" with an empty job gives "A".
        if (!Utils.isNullString(flyingListData.getCity()) && !Utils.isNullString(flyingListData.getJob())) {
            windHolder.setText(R.id.tv_info, flyingListData.getCity() + " I " + flyingListData.getJob());
        } else {
            windHolder.setText(R.id.tv_info, flyingListData.getCity() + flyingListData.getJob());
        }
        windHolder.setText(R.id.tv_fens, "粉丝数:" + flyingListData.getFollowers() + "    作品数:" + flyingListData.getWorks());
        SuperButton mBtnAttention = windHolder.getView(R.id.btn_attention);
        // is_follow equal to 1 sets the followed text and colors. Any other value sets the follow
        // text with the solid fill.
        if (flyingListData.getIs_follow() == 1) {
            mBtnAttention.setTextColor(0xFFB5B5B5);
            mBtnAttention.setText("已关注");
            mBtnAttention.setShapeSolidColor(0xFFF2F3F5).setUseShape();
        } else {
            mBtnAttention.setTextColor(0xFFffffff);
            mBtnAttention.setText("关注");
            mBtnAttention.setShapeSolidColor(0xFFA2C156).setUseShape();
        }
        // A new grid adapter and layout manager are created on every bind, so a recycled row
        // starts with this user's images and click handler.
        ImgFlyAdapter imgAdapter = new ImgFlyAdapter();
        RecyclerView rvPic = windHolder.getView(R.id.rl_pic);
        rvPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPic.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // catid 16 passes the clicked entry's artid to goVideoDetail and 17 passes it to
                // goPicDetail. Any other catid does nothing on tap.
                switch (imgAdapter.getData().get(position).getCatid()) {
                    case 16:
                        IntentUtil.goVideoDetail(mContext, imgAdapter.getData().get(position).getArtid());
                        break;
                    case 17:
                        IntentUtil.goPicDetail(mContext, imgAdapter.getData().get(position).getArtid());
                        break;
                }
            }
        });
        // img_arr fills the grid when it has entries; otherwise attach is used.
        if (flyingListData.getImg_arr() != null && flyingListData.getImg_arr().size() > 0) {
            imgAdapter.replaceData(flyingListData.getImg_arr());
        } else {
            imgAdapter.replaceData(flyingListData.getAttach());
        }
    }
}
