/*
 * Binds HomeListBean items into a mixed list whose row layout is picked by item type: types 16, 17
 * and 24 share one card layout, type 3 uses a message-style layout and type 4 a title layout.
 * convert switches on getItemType to set the per-type visibility of the picture icon, recommend
 * badge and length label, then hands the shared card fields to operateSame. operateSame fills the
 * title, counters and images and up to two label chips, and wires each chip to open
 * VideoListActivity for the label it shows.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.VideoListActivity;
import com.garteren.uav.module.hometwo.bean.HomeListBean;
import com.garteren.uav.module.hometwo.bean.LabelBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class MyProductionHomeTwoAdapter extends BaseMultiItemQuickAdapter<HomeListBean, BaseViewHolder> {

    /**
     * Passes null as the initial data, so rows only appear once data is supplied later. Each
     * addItemType call maps an item-type value to the layout inflated for rows of that type.
     */
    public MyProductionHomeTwoAdapter() {
        super(null);
        addItemType(17, R.layout.item_home_first_my_production);
        addItemType(16, R.layout.item_home_first_my_production);
        addItemType(24, R.layout.item_home_first_my_production);
        addItemType(3, R.layout.item_new_message_my_production);
        // Type 4 has a layout but convert has no case for it, so its rows show item_title as
        // inflated, with no bound data.
        addItemType(4, R.layout.item_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean item) {
        // Chooses by getItemType, the value that also picks the layout. The chip click handlers in
        // operateSame read getType instead.
        switch (item.getItemType()) {
            // Type 16 hides the picture icon and shows the length label only when the video length
            // is non-zero.
            case 16:
                helper.getView(R.id.img_pic).setVisibility(View.GONE);
                helper.getView(R.id.img_rec).setVisibility(item.getIs_recommend() == 1 ? View.VISIBLE : View.GONE);
                operateSame(helper, item);
                // A length of 0 hides the label. The else branch is needed because rows are
                // recycled, and a label left visible by an earlier item would otherwise stay on
                // screen.
                if (item.getVideo_length() != 0) {
                    helper.getView(R.id.tv_length).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_length, DateTimeUitl.getSymbolTime(item.getVideo_length()));
                } else {
                    helper.getView(R.id.tv_length).setVisibility(View.GONE);
                }
                break;
            // Type 17 always shows the picture icon and never shows a length, whatever
            // getVideo_length holds.
            case 17:
                helper.getView(R.id.img_rec).setVisibility(item.getIs_recommend() == 1 ? View.VISIBLE : View.GONE);

                helper.getView(R.id.img_pic).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_length).setVisibility(View.GONE);
                operateSame(helper, item);
                break;
            // Type 24 binds exactly like type 16, but the chip click handlers in operateSame have
            // no branch for it, so tapping its chips does nothing.
            case 24:
                helper.getView(R.id.img_pic).setVisibility(View.GONE);
                helper.getView(R.id.img_rec).setVisibility(item.getIs_recommend() == 1 ? View.VISIBLE : View.GONE);
                operateSame(helper, item);
                if (item.getVideo_length() != 0) {
                    helper.getView(R.id.tv_length).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_length, DateTimeUitl.getSymbolTime(item.getVideo_length()));
                } else {
                    helper.getView(R.id.tv_length).setVisibility(View.GONE);
                }
                break;
            // Type 3 skips operateSame. It sets only the title, tag name, counters and an optional
            // picture, and it has no label chips or click handlers.
            case 3:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_sign, item.getTitle_name());
                helper.setText(R.id.tv_title, item.getTitle());
                // Counters are the raw numbers with a suffix appended. For example, views 120
                // gives 120浏览量.
                helper.setText(R.id.tv_view, item.views + "浏览量");
                helper.setText(R.id.tv_give_like, item.good + "点赞");
                helper.setText(R.id.tv_comment, item.comment + "评论");
                // An empty image URL hides the picture. Otherwise it is made visible again,
                // because a recycled row may have hidden it.
                if (Utils.isNullString(item.getImg())) {
                    helper.getView(R.id.img_pic).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.img_pic).setVisibility(View.VISIBLE);
                    GlideUtil.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_pic));
                }
                break;
        }
    }

    /**
     * Binds the fields shared by types 16, 17 and 24. It runs on every bind, so it also resets
     * chip visibility, the badge image and the listeners that a recycled row carries over from its
     * previous item.
     */
    private void operateSame(BaseViewHolder helper, HomeListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_view, item.views + "浏览量");
        helper.setText(R.id.tv_give_like, item.good + "点赞");
        helper.setText(R.id.tv_comment, item.comment + "评论");
        // When there is no flying_img, the badge is cleared so a recycled row does not keep the
        // previous item's badge.
        if (!Utils.isNullString(item.getFlying_img()))
            GlideUtil.load(mContext, item.getFlying_img(), (ImageView) helper.getView(R.id.img_sign));
        else
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img_sign));
        GlideUtil.loadRetangle(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_bg));
        LinearLayout linearLayout = helper.getView(R.id.lay_info);
        helper.setText(R.id.tv_sign, item.getTitle_name());
        TextView signOne = helper.getView(R.id.sign_one);
        TextView signTwo = helper.getView(R.id.sign_two);
        // Chips follow the label count: 1 shows the first chip, 2 shows both, and any other count
        // (0, or 3 or more) hides both. getLabel must not return null here, because size() is
        // called on it.
        if (item.getLabel().size() == 1) {
            signOne.setVisibility(View.VISIBLE);
            signOne.setText(item.getLabel().get(0).getName());
            signTwo.setVisibility(View.GONE);
        } else if (item.getLabel().size() == 2) {
            signOne.setVisibility(View.VISIBLE);
            signTwo.setVisibility(View.VISIBLE);
            signOne.setText(item.getLabel().get(0).getName());
            signTwo.setText(item.getLabel().get(1).getName());

        } else {
            signOne.setVisibility(View.GONE);
            signTwo.setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind and capture the current item. On a click, getType 16
        // opens VideoListActivity with type 1 and getType 17 with type 2, each passing the first
        // label's id and name. Any other type does nothing.
        helper.getView(R.id.sign_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getType()) {
                    case 16:
                        Intent intent = new Intent(mContext, VideoListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("id", item.getLabel().get(0).getL_id());
                        bundle.putString("sign", item.getLabel().get(0).getName());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                    case 17:
                        Intent intent2 = new Intent(mContext, VideoListActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", 2);
                        bundle2.putString("id", item.getLabel().get(0).getL_id());
                        bundle2.putString("sign", item.getLabel().get(0).getName());
                        intent2.putExtras(bundle2);
                        mContext.startActivity(intent2);
                        break;
                }
            }
        });
        // Works like the first chip but reads label index 1. That index exists only when the
        // two-label branch above made this chip visible.
        helper.getView(R.id.sign_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getType()) {
                    case 16:
                        Intent intent = new Intent(mContext, VideoListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("id", item.getLabel().get(1).getL_id());
                        bundle.putString("sign", item.getLabel().get(1).getName());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                    case 17:
                        Intent intent2 = new Intent(mContext, VideoListActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", 2);
                        bundle2.putString("id", item.getLabel().get(1).getL_id());
                        bundle2.putString("sign", item.getLabel().get(1).getName());
                        intent2.putExtras(bundle2);
                        mContext.startActivity(intent2);
                        break;
                }
            }
        });


    }
}
