/*
 * Renders one selectable work option as styled text in type_name. The constructor's type fixes the
 * mode for every row: mode 1 shows a work type as its bold name followed by its description in
 * grey inside full-width brackets, and any other value shows only the nature name in bold.
 */
package com.garteren.uav.module.copyright.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.copyright.bean.CopyrightWorkTypeEntity;

public class CopyrightWorkTypeAdapter extends BaseQuickAdapter<CopyrightWorkTypeEntity.DataBean, BaseViewHolder> {
    /**
     * Set once at construction; 1 selects type rendering and any other value selects nature
     * rendering.
     */
    private int type;

    public CopyrightWorkTypeAdapter(int type) {
        super(R.layout.item_copyritht_work_type);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyrightWorkTypeEntity.DataBean item) {
        if (type == 1) {
            // Bold type name followed by grey description in full-width brackets
            SpannableString ss = new SpannableString(item.getType_name() + "（" + item.getType_text() + "）");
            // ss1 is used only for its length, which marks where the bold part ends and the grey
            // part begins.
            SpannableString ss1 = new SpannableString(item.getType_name());
            StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
            // For name "AB" and text "CD" the string is "AB（CD）" (length 6), so bold covers 0..2
            // and grey covers 2..6, which includes both brackets.
            ss.setSpan(boldSpan1, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#777777"));
            ss.setSpan(foregroundColorSpan, ss1.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.type_name, ss);
        } else {
            SpannableString ss2 = new SpannableString(item.getNature_name());
            StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
            ss2.setSpan(boldSpan2, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.type_name, ss2);
        }


    }
}
