/*
 * Builds a row of equal-width text tabs, each paired by index with a view shown in one shared
 * popup below the row. Clicking a tab opens its view, and clicking the open tab closes it.
 * mSelected and the tab colours follow which view is open, and the popup's dismiss listener clears
 * them however the popup closes.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一排筛选标题，点击某个标题在它下方展开对应的筛选视图
 */
public class ExpandMenuView extends LinearLayout {

    private static final int NORMAL_COLOR = 0xFF222222;
    private static final int SELECTED_COLOR = 0xFF3D7EFF;

    private final List<TextView> mTabs = new ArrayList<>();
    private final List<View> mViews = new ArrayList<>();
    private final PopupWindow mPopupWindow;
    private int mSelected = -1;

    public ExpandMenuView(Context context) {
        this(context, null);
    }

    public ExpandMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Popup height is fixed at half the screen height, for example 960 px on a 1920 px screen.
        mPopupWindow.setHeight(getResources().getDisplayMetrics().heightPixels / 2);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> selectTab(-1));
    }

    /**
     * Closes any open popup before rebuilding, because the old tabs and views are discarded.
     * Titles and views pair by index, so a tab with no matching view does nothing when clicked.
     */
    public void setValue(List<String> titles, List<View> views) {
        closeView();
        removeAllViews();
        mTabs.clear();
        mViews.clear();
        mViews.addAll(views);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(NORMAL_COLOR);
            tab.setText(titles.get(i));
            tab.setOnClickListener(v -> {
                if (mSelected == position) {
                    closeView();
                } else {
                    showView(position);
                }
            });
            // Zero width with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
        }
    }

    public void setTitle(String title, int position) {
        if (position >= 0 && position < mTabs.size()) {
            mTabs.get(position).setText(title);
        }
    }

    /**
     * Also resets the highlight when nothing is showing, where the dismiss listener would not
     * fire.
     */
    public void closeView() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        selectTab(-1);
    }

    private void showView(int position) {
        closeView();
        if (position >= mViews.size()) {
            return;
        }
        View view = mViews.get(position);
        // A view can have only one parent, so it is detached from its previous parent before
        // becoming the popup content.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mPopupWindow.setContentView(view);
        mPopupWindow.showAsDropDown(this);
        // The highlight is set last, after closeView has cleared it.
        selectTab(position);
    }

    private void selectTab(int position) {
        mSelected = position;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
