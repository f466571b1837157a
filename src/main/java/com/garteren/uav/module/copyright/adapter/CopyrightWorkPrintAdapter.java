package com.garteren.uav.module.copyright.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.copyright.bean.CopyrightWorkPrintEntity;
import com.garteren.uav.util.GlideUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class CopyrightWorkPrintAdapter extends BaseQuickAdapter<CopyrightWorkPrintEntity.DataBean, BaseViewHolder> {
    public CopyrightWorkPrintAdapter( ) {
        super(R.layout.item_copyright_print_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyrightWorkPrintEntity.DataBean item) {
        helper.setText(R.id.production__title, item.getTitle());
        helper.setText(R.id.production_type, item.getTitle_name());
        // Only a non-null, non-empty label list writes production_city; otherwise this row does
        // not touch that view.
        if (item.getLabel() != null && item.getLabel().size() != 0) {
            String name = "";
            // Each name gets a trailing space, so labels "X" and "Y" give "X Y ".
            for (int i = 0; i < item.getLabel().size(); i++) {
                name = name + item.getLabel().get(i).getName() + " ";
            }
            helper.setText(R.id.production_city, name);
        }

        helper.addOnClickListener(R.id.btn_submit);
        helper.addOnClickListener(R.id.relative_layout);

        ImageView img_bg = helper.getView(R.id.img_bg);

        GlideUtil.loadSimple(mContext, item.getImg(), img_bg);

        // The time is converted to a String before DateTimeUitl.getTime formats it, the same way
        // as on the record rows.
        helper.setText(R.id.production_time, DateTimeUitl.getTime(String.valueOf(item.getTime())));
    }
}
