/*
 * Renders mixed search results in one list and picks a row layout per item type. Types 17, 16 and
 * 24 share the card layout and its common binding in operateSame, type 3 uses the message layout,
 * and type 4 the title layout. convert sets per-type visibility and delegates the shared card
 * fields. operateSame also wires two label chips so that a tap opens VideoListActivity with the
 * tapped label's id and name. Avatar taps reach the adapter's child-click listener for every row.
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
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class HomeSearchAdapter extends BaseMultiItemQuickAdapter<HomeListBean, BaseViewHolder> {


    public HomeSearchAdapter() {
        // The adapter starts with no data, and rows are supplied later. Each item's getItemType
        // selects one of the layouts registered below.
        super(null);
        addItemType(17, R.layout.item_home_first);//视频
        addItemType(16, R.layout.item_home_first);//外拍
        addItemType(24, R.layout.item_home_first);//云课堂
        addItemType(3, R.layout.item_new_message);//话题
        addItemType(4, R.layout.item_title);//人物
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean item) {
        // This is registered before the switch, so it applies to every item type, including those
        // convert does not otherwise bind.
        helper.addOnClickListener(R.id.img_head);
        switch (item.getItemType()) {

            // Type 17 shows img_pic and always hides the length label, so its video_length is
            // never read.
            case 17:
                helper.getView(R.id.img_pic).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_length).setVisibility(View.GONE);
                operateSame(helper, item);
                break;

            case 16:

                helper.getView(R.id.img_pic).setVisibility(View.GONE);
                operateSame(helper, item);
                // A zero length hides the label. Any other value is formatted by
                // DateTimeUitl.getSymbolTime. The explicit GONE matters because holders are reused
                // across rows.
                if(item.getVideo_length()!= 0) {
                    helper.getView(R.id.tv_length).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_length, DateTimeUitl.getSymbolTime(item.getVideo_length()));
                }else {
                    helper.getView(R.id.tv_length).setVisibility(View.GONE);
                }
                break;
            // Type 24 is bound exactly like type 16.
            case 24:
                helper.getView(R.id.img_pic).setVisibility(View.GONE);
                operateSame(helper, item);
                if(item.getVideo_length()!= 0) {
                    helper.getView(R.id.tv_length).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_length, DateTimeUitl.getSymbolTime(item.getVideo_length()));
                }else {
                    helper.getView(R.id.tv_length).setVisibility(View.GONE);
                }
                break;
            case 3:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_sign, item.getTitle_name());
                TextView tvNick = helper.getView(R.id.tv_nick);
                tvNick.setText(item.getNickname());
                ImageView imgHead = helper.getView(R.id.img_head);

                GlideUtil.loadhead(mContext, item.getAvatar(), imgHead);
                TextView tvShowGood = helper.getView(R.id.tv_show_good);
                // With good 5 and comment 2 this reads "5点赞.2评论".
                tvShowGood.setText(item.good + "点赞." + item.comment + "评论");
                // showGood swaps the author avatar and nickname for the counts line. Each branch
                // sets all three views, because a reused holder would otherwise keep the previous
                // row's visibility.
                if (item.showGood) {
                    imgHead.setVisibility(View.GONE);
                    tvNick.setVisibility(View.GONE);
                    tvShowGood.setVisibility(View.VISIBLE);
                } else {
                    imgHead.setVisibility(View.VISIBLE);
                    tvNick.setVisibility(View.VISIBLE);
                    tvShowGood.setVisibility(View.GONE);
                }
                // A row without an image hides img_pic instead of attempting a load.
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
     * Fills the fields shared by the three card types: avatar, title, optional badge, cover,
     * nickname, counts, date, recommendation marker, sign text, and up to two labels. It then
     * attaches the label click handlers.
     */
    private void operateSame(BaseViewHolder helper, HomeListBean item) {
        GlideUtil.loadhead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_title, item.getTitle());
        if (!Utils.isNullString(item.getFlying_img())) {
            GlideUtil.load(mContext, item.getFlying_img(), (ImageView) helper.getView(R.id.img_sign));
        } else {
            // Clearing cancels any pending load and empties the view. This stops a reused holder
            // from showing the previous item's badge.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img_sign));
        }
        GlideUtil.loadRetangle(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_bg));
        helper.setText(R.id.tv_nick, item.getNickname());
        LinearLayout linearLayout = helper.getView(R.id.lay_info);
        TextView tvShowGood = helper.getView(R.id.tv_show_good);
        // With views 120 and good 8 this reads "120次浏览     8次点赞".
        tvShowGood.setText(item.views + "次浏览     " + item.good + "次点赞");
        linearLayout.setVisibility(View.VISIBLE);
        tvShowGood.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_time, DateTimeUitl.getStandardDate(item.getTime()));
        // An is_recommend of 1 shows the recommendation marker, and any other value hides it.
        helper.getView(R.id.img_rec).setVisibility(item.getIs_recommend() == 1 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_sign, item.getTitle_name());
        TextView signOne = helper.getView(R.id.sign_one);
        TextView signTwo = helper.getView(R.id.sign_two);
        // Only one or two labels are shown. Zero labels, or three or more, hide both chips; with
        // three labels, neither chip appears.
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
        // Each bind installs a new listener, so a recycled chip always acts on the current item. A
        // getType of 16 opens VideoListActivity with type 1, and 17 opens it with type 2. Any
        // other type, including 24, does nothing on tap.
        helper.getView(R.id.sign_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getType()) {
                    case 16:
                        Intent intentWaf = new Intent(mContext, VideoListActivity.class);
                        Bundle bundleWaf = new Bundle();
                        bundleWaf.putInt("type", 1);
                        // id and sign come from the first label, the one this chip displays.
                        // VideoListActivity forwards the whole bundle to its fragment.
                        bundleWaf.putString("id", item.getLabel().get(0).getL_id());
                        bundleWaf.putString("sign", item.getLabel().get(0).getName());
                        intentWaf.putExtras(bundleWaf);
                        mContext.startActivity(intentWaf);
                        break;
                    case 17:
                        Intent intentFly = new Intent(mContext, VideoListActivity.class);
                        Bundle bundleFly = new Bundle();
                        bundleFly.putInt("type", 2);
                        bundleFly.putString("id", item.getLabel().get(0).getL_id());
                        bundleFly.putString("sign", item.getLabel().get(0).getName());
                        intentFly.putExtras(bundleFly);
                        mContext.startActivity(intentFly);
                        break;
                }
            }
        });
        // Mirrors the first chip but reads the second label. This chip is visible only when there
        // are exactly two labels.
        helper.getView(R.id.sign_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getType()) {
                    case 16:
                        Intent intentWaf = new Intent(mContext, VideoListActivity.class);
                        Bundle bundleWaf = new Bundle();
                        bundleWaf.putInt("type", 1);
                        bundleWaf.putString("id", item.getLabel().get(1).getL_id());
                        bundleWaf.putString("sign", item.getLabel().get(1).getName());
                        intentWaf.putExtras(bundleWaf);
                        mContext.startActivity(intentWaf);
                        break;


                    case 17:
                        Intent intentFly = new Intent(mContext, VideoListActivity.class);
                        Bundle bundleFly = new Bundle();
                        bundleFly.putInt("type", 2);
                        bundleFly.putString("id", item.getLabel().get(1).getL_id());
                        bundleFly.putString("sign", item.getLabel().get(1).getName());
                        intentFly.putExtras(bundleFly);
                        mContext.startActivity(intentFly);
                        break;
                }
            }
        });
    }
}
