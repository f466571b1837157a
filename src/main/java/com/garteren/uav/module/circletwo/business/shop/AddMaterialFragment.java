/*
 * Hosts two tabbed pages for adding material to a team: one picks from an existing library and one
 * uploads. Both are built with the teamId argument. A SegmentTabLayout and a ViewPager are kept in
 * step, so selecting a tab moves the pager and swiping the pager selects the tab.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;

public class AddMaterialFragment extends BaseFragment {

    private String mTeamId;
    private NavigationNoMargin navigationLayout;

    SegmentTabLayout tabLayout_1;
    /**
     * Tab titles in the same order as the fragments added to mFragments in initView. The two lists
     * are matched by index.
     */
    private String[] mTitles = {"从作品库中选择", "上传素材"};
    private ViewPager viewPager;
    private MyFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    public static AddMaterialFragment newInstance(String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        AddMaterialFragment f = new AddMaterialFragment();
        f.setArguments(bundle);
        return f;
    }


    @Override
    public void initView(Bundle bundle) {
        // Read from the arguments set by newInstance and passed on to both child pages.
        mTeamId = getArguments().getString("teamId");

        tabLayout_1 = mRootView.findViewById(R.id.tl_1);
        navigationLayout = mRootView.findViewById(R.id.navigation);

        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        tabLayout_1.setTabData(mTitles);

        mFragments.add(LocalManageFragment.newInstance(mTeamId));
        mFragments.add(UploadMaterialFragment.newInstance(mTeamId));

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager()
                , Arrays.asList(mTitles)
                , mFragments);
        viewPager = mRootView.findViewById(R.id.vp);
        viewPager.setAdapter(mAdapter);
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes back into the tab bar. Without it, the highlighted tab would stay
                // on the old page after a swipe.
                tabLayout_1.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_add_material;
    }

}
