/*
 * Binds picture posts in a feed: author avatar and name, title, like and comment counts, like
 * state, a follow button, and a picture area whose layout depends on how many attachments the post
 * has. Taps on the like, picture, name, avatar, comment and follow views are not handled here;
 * they go to whatever item child click listener is set on the adapter.
 */
package com.garteren.uav.module.work.adapter;

import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.util.GlideUtil;

public class PictureAdapter extends BaseMultiItemQuickAdapter<HomeNewBean.DataBean, BaseViewHolder> {
    public PictureAdapter() {
        // Starts with no data; only item type 17 is mapped to a layout, so bound entries must
        // report that type.
        super(null);
        addItemType(17, R.layout.item_pic_auto_play);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewBean.DataBean item) {
        // Registering these ids makes BaseQuickAdapter forward their taps to the item child click
        // listener along with the view and position.
        helper.addOnClickListener(R.id.tv_num_like)
                .addOnClickListener(R.id.img_pic)
                .addOnClickListener(R.id.img_like)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.img_head)
                .addOnClickListener(R.id.img_comment)
                .addOnClickListener(R.id.btn_attention);
        GlideUtil.loadSimple(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_head));
        // Counts are joined with an empty string because setText with a plain int would be read as
        // a string resource id.
        helper.setText(R.id.tv_num_like, item.getGood() + "");
        helper.setText(R.id.tv_num_comment, item.getComment() + "");
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_title, item.getTitle());

        ((ImageView) helper.getView(R.id.img_like)).setImageResource(item.getIs_good() == 1 ?
                R.drawable.works_icon_fabulous :
                R.drawable.works_icon_fabulous_nor);
        // Text, text colour and stroke colour are set in both states so a recycled button never
        // mixes the followed and unfollowed looks; setUseShape applies the new stroke.
        SuperButton superButton = helper.getView(R.id.btn_attention);
        if (item.getIs_follow() == 1) {
            superButton.setText("已关注");
            superButton.setTextColor(0xffb5b5b5);
            superButton.setShapeStrokeColor(0xffB5B5B5).setUseShape();
        } else {
            superButton.setText("+关注");
            superButton.setTextColor(0xffa2c156);
            superButton.setShapeStrokeColor(0xffA2C156).setUseShape();
        }

        // Each branch shows exactly one of the four picture containers. Three or more attachments
        // fill the big left, top and bottom slots with the first three and show the total, e.g.
        // five attachments show "5张"; two fill left and right; otherwise only the first attachment
        // is shown.
        if (item.getAttach().size() >= 3) {
            helper.getView(R.id.img_pic_three_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_pic_two_layout).setVisibility(View.GONE);
            helper.getView(R.id.width_layout_pic).setVisibility(View.GONE);
            helper.getView(R.id.height_layout_pic).setVisibility(View.GONE);
            GlideUtil.loadSimple(mContext, item.getAttach().get(0), (ImageView) helper.getView(R.id.img_pic_left_big));
            GlideUtil.loadSimple(mContext, item.getAttach().get(1), (ImageView) helper.getView(R.id.img_pic_top));
            GlideUtil.loadSimple(mContext, item.getAttach().get(2), (ImageView) helper.getView(R.id.img_pic_bottom));
            helper.setText(R.id.pic_count, item.getAttach().size() + "张");

        } else if (item.getAttach().size() == 2) {
            helper.getView(R.id.img_pic_three_layout).setVisibility(View.GONE);
            helper.getView(R.id.img_pic_two_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.width_layout_pic).setVisibility(View.GONE);
            helper.getView(R.id.height_layout_pic).setVisibility(View.GONE);
            GlideUtil.loadSimple(mContext, item.getAttach().get(0), (ImageView) helper.getView(R.id.img_pic_left));
            GlideUtil.loadSimple(mContext, item.getAttach().get(1), (ImageView) helper.getView(R.id.img_pic_right));
        } else {
            // A single picture goes into the wide container when its display width exceeds its
            // height, e.g. 800 by 600; equal sizes such as 600 by 600 use the tall container.
            if (item.getShow_pic_width() > item.getShow_pic_height()) {
                helper.getView(R.id.img_pic_three_layout).setVisibility(View.GONE);
                helper.getView(R.id.img_pic_two_layout).setVisibility(View.GONE);
                helper.getView(R.id.width_layout_pic).setVisibility(View.VISIBLE);
                helper.getView(R.id.height_layout_pic).setVisibility(View.GONE);
                GlideUtil.loadSimple(mContext, item.getAttach().get(0), (ImageView) helper.getView(R.id.width_img_pic));
            } else {

                helper.getView(R.id.img_pic_three_layout).setVisibility(View.GONE);
                helper.getView(R.id.img_pic_two_layout).setVisibility(View.GONE);
                helper.getView(R.id.width_layout_pic).setVisibility(View.GONE);
                helper.getView(R.id.height_layout_pic).setVisibility(View.VISIBLE);
                GlideUtil.loadSimple(mContext, item.getAttach().get(0), (ImageView) helper.getView(R.id.height_img_pic));
            }
        }

    }
}
