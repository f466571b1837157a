/*
 * Two side-by-side lists. Clicking a group fills the right list from the children mapped to that
 * group's position, and the listener receives the chosen name with its group and child positions.
 * mShownChildren backs the child adapter, so it is cleared and refilled in place rather than
 * replaced.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garteren.uav.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级筛选列表（view_filter_list_double）：左边一级（省），右边二级（市）。
 * 没有二级的一级项直接选中，回调 getValue(一级名, 一级位置, -1)。
 */
public class DoubleListFilterView extends LinearLayout {

    private final List<String> mGroups;
    /**
     * Keyed by group position; a missing key means the group has no children.
     */
    private final SparseArray<List<String>> mChildren;
    private final List<String> mShownChildren = new ArrayList<>();
    private final ArrayAdapter<String> mChildAdapter;
    private int mGroupPosition;
    private OnSelectListener mOnSelectListener;

    public DoubleListFilterView(Context context, String title, List<String> groups, SparseArray<List<String>> children,
                                int groupPosition, int childPosition) {
        super(context);
        mGroups = groups;
        mChildren = children;
        LayoutInflater.from(context).inflate(R.layout.view_filter_list_double, this, true);
        ListView mainList = findViewById(R.id.view_listView_main);
        ListView childList = findViewById(R.id.view_listView_child);
        mainList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mainList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, groups));
        mChildAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mShownChildren);
        childList.setAdapter(mChildAdapter);
        // A group with children only opens its list. A group without children is reported straight
        // away with child position -1.
        mainList.setOnItemClickListener((parent, view, position, id) -> {
            mGroupPosition = position;
            if (showChildren(position)) {
                return;
            }
            if (mOnSelectListener != null) {
                mOnSelectListener.getValue(mGroups.get(position), position, -1);
            }
        });
        childList.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnSelectListener != null) {
                // The group position is the one last clicked, or the initial one if no group has
                // been clicked yet.
                mOnSelectListener.getValue(mShownChildren.get(position), mGroupPosition, position);
            }
        });
        // The initial selection is applied only when the group index is below the group count.
        // childPosition only scrolls the right list and reports nothing.
        if (groupPosition < groups.size()) {
            mGroupPosition = groupPosition;
            mainList.setItemChecked(groupPosition, true);
            showChildren(groupPosition);
            childList.setSelection(childPosition);
        }
    }

    private boolean showChildren(int groupPosition) {
        List<String> children = mChildren.get(groupPosition);
        mShownChildren.clear();
        if (children != null) {
            mShownChildren.addAll(children);
        }
        // Notifying after changing the backing list makes the ListView redraw it.
        mChildAdapter.notifyDataSetChanged();
        return !mShownChildren.isEmpty();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void getValue(String value, int groupPosition, int childPosition);
    }
}
