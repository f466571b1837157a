/*
 * Binds each FensBean of a blocked-user list into an item_fens row. The row shows the avatar, two
 * badge images, the nickname, the city, a works-and-followers line and one action button, whose
 * clicks go to the adapter's child-click callback.
 */
package com.garteren.uav.module.mine.adapter;

import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.FensBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class BlockAdapter extends BaseQuickAdapter<FensBean, BaseViewHolder> {
    public BlockAdapter() {
        super(R.layout.item_fens);
    }

    @Override
    protected void convert(BaseViewHolder helper, FensBean item) {
        // The button is only registered here; whatever owns the adapter handles the click through
        // the item-child click listener.
        helper.addOnClickListener(R.id.btn_attention);
        GlideUtil.loadhead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_head));
        GlideUtil.loadSimpleNoCrop(mContext, item.getFlying_img(), (ImageView) helper.getView(R.id.img_auth));
        GlideUtil.loadSimpleNoCrop(mContext, item.create_img, (ImageView) helper.getView(R.id.img_create_auth));
        helper.setText(R.id.tv_nick, item.getNickname());
        // A city that Utils.isNullString flags is shown as empty text instead of being passed
        // through as it is.
        helper.setText(R.id.tv_auth, Utils.isNullString(item.getCity()) ? "" : item.getCity());
        helper.setText(R.id.tv_fans, "作品" + item.getWorks() + "    粉丝数" + item.getFollowers());
        // On every bind the button gets white text, the label 解除屏蔽 and a fixed opaque fill, so a
        // recycled row always shows the same styling.
        SuperButton button = helper.getView(R.id.btn_attention);
        button.setTextColor(0xffffffff);
        button.setText("解除屏蔽");
        button.setShapeSolidColor(0xffa2c156).setUseShape();
    }
}
