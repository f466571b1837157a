/*
 * Hosts two tabs in a ViewPager: the work list from AllVideoSignalFragment and a second list from
 * AllVrWorkFragment, titled from titles. Titles and fragments are matched by index, so both lists
 * must keep the same order and length.
 */
package com.garteren.uav.module.mine.business.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;

public class AllVideoWorkActivity extends BaseActivity {

    private ImageView mImgLeft;
    private TextView mTvRight;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;

    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    /**
     * Order must match fragment_list: index 0 is AllVideoSignalFragment and index 1 is
     * AllVrWorkFragment.
     */
    private String[] titles = new String[]{"视讯作品", "全景作品"};

    @Override
    protected void initView() {
        mImgLeft = (ImageView) findViewById(R.id.img_left);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tableLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        fragment_list.add(new AllVideoSignalFragment());
        fragment_list.add(new AllVrWorkFragment());
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(titles), fragment_list);
        viewPager.setAdapter(adapter);
        // With only two pages, any limit of 1 or more keeps both fragments alive while switching
        // tabs, so neither reloads its list.
        viewPager.setOffscreenPageLimit(7);
        tabLayout.setViewPager(viewPager);
        // Selects the first tab's indicator when the screen opens.
        tabLayout.onPageSelected(0);

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_all_work;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
