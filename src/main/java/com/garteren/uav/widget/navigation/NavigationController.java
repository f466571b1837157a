/*
 * Keeps the checked state of a bottom bar's tab items, forwards badge changes and bar visibility
 * to the views it was given, and keeps an optional ViewPager on the same index in both directions.
 * A tab click and a page swipe both end in setSelect. That method unchecks the old item, checks
 * the new one, moves the pager if it differs, then tells the listeners. Tapping the tab that is
 * already selected only fires onRepeat.
 */
package com.garteren.uav.widget.navigation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制 PageNavigationView：选中项、角标、与 ViewPager 联动、显示隐藏
 */
public class NavigationController implements ItemController, BottomLayoutController {

    private final PageNavigationView mView;
    private final List<PageNavigationView.TabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    /**
     * -1 means no tab is selected. It stays so only when the item list is empty, because the
     * constructor selects item 0 otherwise and setSelect rejects indexes out of range.
     */
    private int mSelected = -1;
    private ViewPager mViewPager;

    NavigationController(PageNavigationView view, List<PageNavigationView.TabItem> items) {
        mView = view;
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        if (!items.isEmpty()) {
            mSelected = 0;
            items.get(0).setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getSelected() {
        return mSelected;
    }

    @Override
    public void setSelect(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        if (index == mSelected) {
            for (OnTabItemSelectedListener listener : mListeners) {
                listener.onRepeat(index);
            }
            return;
        }
        int old = mSelected;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        mItems.get(index).setChecked(true);
        mSelected = index;
        // The current-item check and the guard in the page listener stop a loop. setCurrentItem
        // fires onPageSelected, which finds position equal to the already updated mSelected and
        // does nothing. The page change is not animated.
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
        for (OnTabItemSelectedListener listener : mListeners) {
            listener.onSelected(index, old);
        }
    }

    @Override
    public String getItemTitle(int index) {
        return mItems.get(index).getTitle();
    }

    @Override
    public void setMessageNumber(int index, int num) {
        // index must be within 0..getItemCount()-1, since List.get throws otherwise; the same
        // holds for setHasMessage and getItemTitle.
        mItems.get(index).mMessages.setMessageNumber(num);
    }

    @Override
    public void setHasMessage(int index, boolean hasMessage) {
        mItems.get(index).mMessages.setHasMessage(hasMessage);
    }

    @Override
    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected) {
                    setSelect(position);
                }
            }
        });
        // Brings the pager to the tab already selected. For example, if tab 2 was chosen before
        // the pager was attached, the pager opens at page 2.
        if (mSelected >= 0) {
            viewPager.setCurrentItem(mSelected, false);
        }
    }

    @Override
    public void showBottomLayout() {
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomLayout() {
        mView.setVisibility(View.GONE);
    }
}
