/*
 * Binds the user's own posted demands to cards with title, text, unread dot, budget, city and
 * deadline. Each card also shows a gradient type tag, a three-column image grid and an applicant
 * count or expiry note. An enterprise badge appears when is_enterprise is 1. The bottom area
 * reports taps through the child-click callback, and tapping a grid image opens the full image
 * list at that position.
 */
package com.garteren.uav.module.work.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.work.bean.NeedListBean;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

/**
 * 我发布的需求
 */
public class MyNeedAdapter extends BaseQuickAdapter<NeedListBean.DataBean, BaseViewHolder> {

    public MyNeedAdapter() {
        super(R.layout.item_need_mine);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedListBean.DataBean item) {
        helper.addOnClickListener(R.id.lay_bottom);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getText());
        // Any positive unread count turns the dot on; zero or less turns it off.
        if(item.getUnread()>0){
            ((RoundMessageView)helper.getView(R.id.tv_msg)).setHasMessage(true);
        }else{
            ((RoundMessageView)helper.getView(R.id.tv_msg)).setHasMessage(false);
        }
        ((SuperButton)helper.getView(R.id.btn_vertify)).setVisibility(item.is_enterprise==1?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_price, item.getBudget() == 0 ? "面议" : item.getBudget() + "元");
        // An end time of 0 shows only the city; otherwise the formatted deadline follows the city.
        if ("0".equals(String.valueOf(item.getEnd_time()))) {
            helper.setText(R.id.tv_time, item.getCity() );
        } else {
            helper.setText(R.id.tv_time, item.getCity()+ "   截止：" + DateTimeUitl.getTime(String.valueOf(item.getEnd_time())));
        }
        // The colour field holds two comma-separated colours, e.g. #FF8A00,#FF5E3A, used as
        // gradient start and end, so it needs two parts Color.parseColor can read.
        String[] colours = item.getColour().split(",");
        SuperButton btn_type = helper.getView(R.id.btn_type);
        btn_type.setText(item.getType());
        btn_type.setShapeGradientOrientation(6)
                .setShapeGradientStartColor(Color.parseColor(colours[0]))
                .setShapeGradientEndColor(Color.parseColor(colours[1]))
                .setUseShape();
        RecyclerView rlPic = helper.getView(R.id.rl_pic);
        // A new grid layout and adapter are made on every bind; with no attachments the grid stays
        // empty.
        rlPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        ImgEightyAdapter imgEightyAdapter = new ImgEightyAdapter();

        rlPic.setAdapter(imgEightyAdapter);
        if (item.getAttach() != null) {
            imgEightyAdapter.replaceData(item.getAttach());
        }
        imgEightyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter , View view, int position) {
                LoginUtil.showBigpicList(mContext,item.getAttach(),position);
            }
        });
        ((TextView)helper.getView(R.id.tv_num_apply)).setTextColor(item.getStatus()==2?0xffB5B5B5:0xffA2C156);
        helper.setText(R.id.tv_num_apply,item.getStatus()==2?"已过期限":"已有"+item.getSum()+"人申请");

    }
}
