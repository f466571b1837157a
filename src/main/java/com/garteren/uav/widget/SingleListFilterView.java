/*
 * A single-column filter list built from WheelBean names. The constructor inflates
 * view_filter_list_single, shows each item's name as a simple text row and reports a tap as the
 * name and its position to the select listener.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列筛选列表（view_filter_list_single），放在 ExpandMenuView 的下拉里
 */
public class SingleListFilterView extends LinearLayout {

    private OnSelectListener mOnSelectListener;

    public SingleListFilterView(Context context, List<WheelBean> items, String title) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_filter_list_single, this, true);
        ListView listView = findViewById(R.id.listView_list);
        // Names are copied once at construction, so later changes to items do not show.
        final List<String> names = new ArrayList<>();
        for (WheelBean item : items) {
            names.add(item.name);
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnSelectListener != null) {
                // The position matches both names and the items list in order, so the caller can
                // use it to fetch the WheelBean.
                mOnSelectListener.getValue(names.get(position), position);
            }
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void getValue(String value, int position);
    }
}
