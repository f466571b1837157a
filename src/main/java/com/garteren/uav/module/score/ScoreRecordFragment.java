/*
 * Hosts points records in two tabs: a ViewPager bound to a SlidingTabLayout, plus a button that
 * opens TaskCenterActivity.
 */
package com.garteren.uav.module.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;

public class ScoreRecordFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    /**
     * Titles and pages are paired by index, so both lists must have the same length and order.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_score_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = (SlidingTabLayout) mRootView.findViewById(R.id.tableLayout);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewPager);
        tab_title_list.add("已获取");
        tab_title_list.add("已使用");
        // Both tabs get a ScoreChildFragment created with no arguments, so here they differ only
        // by title.
        fragment_list.add(ScoreChildFragment.newInstance());
        fragment_list.add(ScoreChildFragment.newInstance());

        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), tab_title_list, fragment_list);
        viewPager.setAdapter(adapter);
        // Must run after setAdapter, because the tab layout reads the page titles from the pager's
        // adapter and throws if it is missing.
        tabLayout.setViewPager(viewPager);


        mRootView.findViewById(R.id.btn_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TaskCenterActivity.class));
            }
        });
    }
}
