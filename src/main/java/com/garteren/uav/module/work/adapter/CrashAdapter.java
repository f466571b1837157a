/*
 * Binds feed entries to picture cards whose image height follows the picture's own shape at half
 * the screen width. Each card also shows avatar, nickname, title, like state and a white-styled
 * follow button. Avatar, nickname, follow and like views report taps through the adapter's
 * child-click callback.
 */
package com.garteren.uav.module.work.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;

public class CrashAdapter extends BaseQuickAdapter<HomeNewBean.DataBean, BaseViewHolder> {

    public CrashAdapter() {
        super(R.layout.item_crash_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewBean.DataBean item) {
        helper.addOnClickListener(R.id.img_head)
                .addOnClickListener(R.id.tv_nick)
                .addOnClickListener(R.id.btn_attention)
                .addOnClickListener(R.id.tv_num_like)
                .addOnClickListener(R.id.img_like)
        ;
        ImageView img_pic = helper.getView(R.id.img_pic);
        SuperButton btn_attention=helper.getView(R.id.btn_attention);
        // Followed shows grey text with a half-transparent white stroke; otherwise text and stroke
        // are solid white.
        if(item.getIs_follow()==1){
            btn_attention.setText("已关注");
            btn_attention.setTextColor(0xffB5B5B5);
            btn_attention.setShapeStrokeColor(0x80ffffff).setUseShape();
        }else{
            btn_attention.setText("+关注");
            btn_attention.setTextColor(0xffffffff);
            btn_attention.setShapeStrokeColor(0xffffffff).setUseShape();
        }
        ((ImageView)helper.getView(R.id.img_like)).setImageResource(item.getIs_good()==1?R.drawable.works_icon_fabulous:R.drawable.works_icon_fabulous_nor);
        // Height over width times half the screen width: an 800 wide, 600 tall picture on a 1080px
        // screen gives 0.75*540 = 405px. The height is set before the image loads, so the card is
        // sized before the bitmap arrives.
        double aspect_ratio = ((double) item.getShow_pic_height()) / ((double) item.getShow_pic_width());
        double pow = aspect_ratio * (Utils.getScreenWidth() / 2);
        ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
        layoutParams.height = (int) pow;
        img_pic.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_num_like,item.getGood()+"");
        GlideUtil.loadSimple(mContext,item.getImg(),img_pic);
        // The avatar uses the separate head-loading helper rather than the plain loader.
        GlideUtil.loadhead(mContext,item.getAvatar(),helper.getView(R.id.img_head));
        helper.setText(R.id.tv_content,item.getTitle());
        helper.setText(R.id.tv_nick,item.getNickname());
    }


}
