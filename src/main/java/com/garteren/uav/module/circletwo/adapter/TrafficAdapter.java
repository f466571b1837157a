/*
 * Binds each traffic feed item into an item_traffic row. The picture is sized to half the screen
 * width at the item's height-to-width ratio and filled from the first attachment or a default
 * drawable. The avatar, text, nickname, tag label and formatted time are then set, and the
 * nickname is coloured by the is_off flag.
 */
package com.garteren.uav.module.circletwo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.circletwo.bean.TrafficBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class TrafficAdapter extends BaseQuickAdapter<TrafficBean.DataBean, BaseViewHolder> {
    public TrafficAdapter() {
        super(R.layout.item_traffic);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrafficBean.DataBean item) {
        // Registering btn_sign as a child view makes taps on the tag button reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.btn_sign);

        ((TextView) helper.getView(R.id.tv_nick)).setTextColor(item.getIs_off() == 1 ? 0xFFFF5B5B : 0xFFB5B5B5);
        ImageView view = helper.getView(R.id.img_pic);
        // The height is half the screen width times the height-to-width ratio. For a 1080-pixel
        // screen and a picture twice as tall as wide, 540 × 2 gives 1080.
        int rate = Utils.getScreenWidth() / 2;
        float k = item.getImg_height() / item.getImg_width();
        int hei = (int) (rate * k);
        // The cast requires img_pic to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = hei;
        view.setLayoutParams(layoutParams);

        // Only the first attachment is shown, and an empty list falls back to the default
        // drawable.
        if (item.getAttach().size() > 0) {
            GlideUtil.load(mContext, item.getAttach().get(0), view);
        } else {
            GlideUtil.load(mContext, R.drawable.picture_default_xiao, view);
        }
        GlideUtil.loadhead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_content, item.getText());
        helper.setText(R.id.tv_nick, item.getNickname());
        helper.setText(R.id.btn_sign, item.getName());
        helper.setText(R.id.tv_time, DateTimeUitl.getStandardDate(String.valueOf(item.getCreate_time())));
    }

}
