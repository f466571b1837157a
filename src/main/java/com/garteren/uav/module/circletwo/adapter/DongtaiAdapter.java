/*
 * Renders a mixed feed in which each item's getItemType() picks one of three layouts registered in
 * the constructor. Type 0 is a picture post, 1 a video post and 2 a text post. convert first fills
 * the parts every layout shares: avatar, nickname, like and comment counts, like icon and click
 * targets. It then branches on the type: picture posts choose one of four image arrangements from
 * the attachment count and the stored image size, and video posts show a cover frame.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.DyMainListBean;
import com.garteren.uav.util.GlideUtil;

public class DongtaiAdapter extends BaseMultiItemQuickAdapter<DyMainListBean.DataBean, BaseViewHolder> {

    public DongtaiAdapter() {
        super(null);
        // The library picks the layout by the value getItemType() returns, so the bean's types
        // must match these three numbers.
        addItemType(0, R.layout.item_pic_auto_play);
        addItemType(1, R.layout.item_dongtai_video);
        addItemType(2, R.layout.item_dongtai);
    }

    @Override
    protected void convert(BaseViewHolder holder, DyMainListBean.DataBean item) {
        // These views are read before the type branch, so each of the three layouts must contain
        // img_head, tv_num_like, tv_num_comment, tv_name and img_like.
        GlideUtil.loadSimple(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.img_head));
        holder.setText(R.id.tv_num_like, item.getGood() + "");
        holder.setText(R.id.tv_num_comment, item.getComment() + "");
        holder.setText(R.id.tv_name, item.getNickname());
        final ImageView mImgLike = holder.getView(R.id.img_like);
        mImgLike.setImageResource(item.getIs_good() == 1 ? R.drawable.works_icon_fabulous : R.drawable.works_icon_fabulous_nor);
        holder.addOnClickListener(R.id.img_head);
        holder.addOnClickListener(R.id.iv_like);
        holder.addOnClickListener(R.id.tv_like);
        holder.addOnClickListener(R.id.tv_more);
        if (item.getItemType() == 0) {
            holder.setText(R.id.tv_title, item.getText());
            // Picture posts read get(0) in every branch, so a type 0 item needs a non-null attach
            // list with at least one entry. Three or more images fill the three-image block with
            // the first three and show the total count; for example, 5 attachments give "5张".
            if (item.getAttach().size() >= 3) {
                holder.getView(R.id.img_pic_three_layout).setVisibility(View.VISIBLE);
                holder.getView(R.id.img_pic_two_layout).setVisibility(View.GONE);
                holder.getView(R.id.width_layout_pic).setVisibility(View.GONE);
                holder.getView(R.id.height_layout_pic).setVisibility(View.GONE);
                GlideUtil.loadSimple(mContext, item.getAttach().get(0), (ImageView) holder.getView(R.id.img_pic_left_big));
                GlideUtil.loadSimple(mContext, item.getAttach().get(1), (ImageView) holder.getView(R.id.img_pic_top));
                GlideUtil.loadSimple(mContext, item.getAttach().get(2), (ImageView) holder.getView(R.id.img_pic_bottom));
                holder.setText(R.id.pic_count, item.getAttach().size() + "张");
            } else if (item.getAttach().size() == 2) {
                holder.getView(R.id.img_pic_three_layout).setVisibility(View.GONE);
                holder.getView(R.id.img_pic_two_layout).setVisibility(View.VISIBLE);
                holder.getView(R.id.width_layout_pic).setVisibility(View.GONE);
                holder.getView(R.id.height_layout_pic).setVisibility(View.GONE);
                GlideUtil.loadSimple(mContext, item.getAttach().get(0), (ImageView) holder.getView(R.id.img_pic_left));
                GlideUtil.loadSimple(mContext, item.getAttach().get(1), (ImageView) holder.getView(R.id.img_pic_right));
            } else {
                // With one image, the stored width and height choose the block. 1920 by 1080 is
                // wider than tall and uses the wide block, while equal sizes such as 800 by 800
                // fall to the tall block.
                if (item.getImg_width() > item.getImg_height()) {
                    holder.getView(R.id.img_pic_three_layout).setVisibility(View.GONE);
                    holder.getView(R.id.img_pic_two_layout).setVisibility(View.GONE);
                    holder.getView(R.id.width_layout_pic).setVisibility(View.VISIBLE);
                    holder.getView(R.id.height_layout_pic).setVisibility(View.GONE);
                    GlideUtil.loadSimple(mContext, item.getAttach().get(0), (ImageView) holder.getView(R.id.width_img_pic));
                } else {
                    holder.getView(R.id.img_pic_three_layout).setVisibility(View.GONE);
                    holder.getView(R.id.img_pic_two_layout).setVisibility(View.GONE);
                    holder.getView(R.id.width_layout_pic).setVisibility(View.GONE);
                    holder.getView(R.id.height_layout_pic).setVisibility(View.VISIBLE);
                    GlideUtil.loadSimple(mContext, item.getAttach().get(0), (ImageView) holder.getView(R.id.height_img_pic));
                }
            }
        } else if (item.getItemType() == 1) {
            holder.addOnClickListener(R.id.rl_play);
            // The cover is center-cropped and decoded at 360 by 600 pixels, with the black color
            // resource shown if loading fails. The load is requested only when the attach list
            // holds an entry.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.color.black)
                    .override(360, 600);
            if (item.getAttach() != null && item.getAttach().size() > 0)
                Glide.with(mContext).load(item.getAttach().get(0)).apply(options).into((ImageView) holder.getView(R.id.iv_playimg));
        } else {
            holder.setText(R.id.tv_title, item.getText());
        }
    }
}
