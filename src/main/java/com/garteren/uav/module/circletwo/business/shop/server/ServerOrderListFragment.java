/*
 * Hosts three ServerListFragment pages in a ViewPager under a segmented tab bar, one page per
 * status title. Each page gets its type code "1", "2" or "3" in title order. Two listeners keep
 * the tab bar and the pager in step: selecting a tab moves the pager, and swiping the pager
 * selects the tab. The navigation bar's left button pops this fragment and the right button starts
 * a VerifyFragment.
 */
package com.garteren.uav.module.circletwo.business.shop.server;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.scan.VerifyFragment;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;

public class ServerOrderListFragment extends BaseFragment implements View.OnClickListener {
    private NavigationLayout mNavigation;
    private String mTeamId;
    /**
     * Order matters: entry i labels the page added i-th in initView, whose list type is i + 1.
     */
    private String[] mTitles = {"未使用", "已使用", "已退款"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mAdapter;
    private ViewPager viewPager;
    SegmentTabLayout tabLayout_1;

    public static ServerOrderListFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("teamId", id);
        ServerOrderListFragment fragment = new ServerOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTeamId = getArguments().getString("teamId");
        mNavigation = mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new VerifyFragment());
            }
        });
        tabLayout_1 = (SegmentTabLayout) mRootView.findViewById(R.id.tl_1);
        tabLayout_1.setTabData(mTitles);
        // Type codes follow the title order, so the first tab lists type "1" and the last lists
        // type "3".
        mFragments.add(ServerListFragment.newInstance("1"));
        mFragments.add(ServerListFragment.newInstance("2"));
        mFragments.add(ServerListFragment.newInstance("3"));
        // The child fragment manager makes this fragment the pages' getParentFragment(), which
        // ServerListFragment uses to start the order detail screen.
        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(mTitles), mFragments);
        viewPager = (ViewPager) mRootView.findViewById(R.id.vp);

        viewPager.setAdapter(mAdapter);
        // Tab taps drive the pager here, and the page listener below passes swipes back to the tab
        // bar.
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout_1.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * This layout must supply the navigation, tl_1 and vp ids that initView looks up.
     */
    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_order_server;
    }

}
