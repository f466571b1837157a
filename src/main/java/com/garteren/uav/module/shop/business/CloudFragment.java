/*
 * Shows a pager of MaterialNewFragment pages, one per entry returned by
 * getWheelData("shops_type"), after a leading 全部 page with id 0. initView binds the views; when
 * this fragment is nested in another it hides its navigation bar, and otherwise the bar gets a
 * title and its left button finishes the activity. onLazyInitView then loads the entries and opens
 * the tab named by the index argument.
 */
package com.garteren.uav.module.shop.business;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 优质商家
 */
public class CloudFragment extends BaseFragment {
    private NavigationNoMargin mNavigation;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private MyFragmentPagerAdapter adapter;
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private String mIndex;

    public static CloudFragment newInstance(String index) {
        Bundle args = new Bundle();
        args.putString("index", index);
        CloudFragment fragment = new CloudFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_cloud;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mIndex = getArguments().getString("index");
        mNavigation = mRootView.findViewById(R.id.navigation);
        mTabLayout = mRootView.findViewById(R.id.tableLayout);
        mViewPager = mRootView.findViewById(R.id.vp);
        mRootView.findViewById(R.id.tl_1).setVisibility(View.GONE);
        if (getParentFragment() != null) {
            mNavigation.setVisibility(View.GONE);
        } else {
            mNavigation.setTitle("优质商家");
            mNavigation.setLeftClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The callback writes to mViewPager and mTabLayout, so this must only run after initView
        // has bound them.
        getShopType();
    }

    private void getShopType() {
        addSubscription(CircleTwoApiFactory.getWheelData("shops_type").subscribe(bean -> {
            if (bean.getCode() == 200) {
                int current = 0;
                // Clearing first stops a repeated load from appending a second copy of every tab.
                titles.clear();
                fragment_list.clear();
                titles.add("全部");
                fragment_list.add(MaterialNewFragment.newInstance(0, "全部"));
                for (WheelBean wheelBean : bean.getData()) {
                    titles.add(wheelBean.name);
                    fragment_list.add(MaterialNewFragment.newInstance(wheelBean.u_id, wheelBean.name));
                    if (wheelBean.name.equals(mIndex)) {
                        // Example: entries [A, B] with index B give titles [全部, A, B], so current
                        // becomes 2. A null or unmatched index keeps 0, and with duplicate names
                        // the last match wins.
                        current = titles.size() - 1;
                    }
                }
                adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), titles, fragment_list);
                mViewPager.setAdapter(adapter);
                // The limit equals the page count, so every page stays alive once created instead
                // of being rebuilt on a swipe.
                mViewPager.setOffscreenPageLimit(titles.size());
                mTabLayout.setupWithViewPager(mViewPager);
                // The page is selected last, after the tabs are linked, so the tab strip follows
                // the chosen page.
                mViewPager.setCurrentItem(current);
            } else {
                // Any code other than 200 only shows the returned message and leaves the pager as
                // it was.
                ToastUtils.showShort(bean.getMsg());
            }
        }, throwable -> RLog.e(throwable)));
    }
}
