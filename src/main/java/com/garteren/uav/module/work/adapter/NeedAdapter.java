/*
 * Binds each demand entry into a card with its title, text, an enterprise badge, a price, a city
 * and time line, a gradient-coloured type tag and a horizontal strip of attached pictures. Each
 * bind gives the card a fresh picture adapter, and tapping a picture opens the entry's whole
 * attachment list at that position.
 */
package com.garteren.uav.module.work.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.work.bean.NeedListBean;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class NeedAdapter extends BaseQuickAdapter<NeedListBean.DataBean, BaseViewHolder> {
    public NeedAdapter() {
        super(R.layout.item_online);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NeedListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getText());
        SuperButton superButton = helper.getView(R.id.btn_vertify);
        // Both branches set visibility because holders are recycled; setting only one would leave
        // the previous entry's badge state on screen.
        if (item.is_enterprise == 1) {
            superButton.setVisibility(View.VISIBLE);
        } else {
            superButton.setVisibility(View.GONE);
        }
        // A budget of 0 shows the fixed text label instead of an amount; any other value gets the
        // currency suffix, e.g. 300 becomes "300元".
        helper.setText(R.id.tv_price, item.getBudget() == 0 ? "面议" : item.getBudget() + "元");
        // An end time of 0 shows only the city; any other value appends the time formatted by
        // DateTimeUitl.getTime.
        if ("0".equals(String.valueOf(item.getEnd_time()))) {
            helper.setText(R.id.tv_time, item.getCity());
        } else {
            helper.setText(R.id.tv_time, item.getCity() + "   截止：" + DateTimeUitl.getTime(String.valueOf(item.getEnd_time())));
        }
        // The colour field is read as two comma-separated colour strings, e.g. "#FF8800,#FFAA00"
        // runs the tag's gradient from the first to the second.
        String[] split = item.getColour().split(",");

        SuperButton superButton1 = helper.getView(R.id.btn_type);

        superButton1.setText(item.getType());
        superButton1.setShapeGradientOrientation(6)
                .setShapeGradientStartColor(Color.parseColor(split[0]))
                .setShapeGradientEndColor(Color.parseColor(split[1]))
                .setUseShape();
        RecyclerView picList = helper.getView(R.id.rl_pic);
        if (item.getAttach() != null && item.getAttach().size() > 0) {
            picList.setVisibility(View.VISIBLE);
        } else {
            picList.setVisibility(View.GONE);
        }
        // A new layout manager and adapter are attached on every bind, so the strip never keeps
        // pictures from a previously bound entry; with null attachments the new adapter stays
        // empty.
        picList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ImgSingleSixtyAdapter picSingleAdapter = new ImgSingleSixtyAdapter();

        picList.setAdapter(picSingleAdapter);
        if (item.getAttach() != null) {
            picSingleAdapter.replaceData(item.getAttach());
        }
        picSingleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginUtil.showBigpicList(mContext, item.getAttach(), position);
            }
        });

    }
}
