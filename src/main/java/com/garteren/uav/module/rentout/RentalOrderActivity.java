/*
 * Rental order screen with four tabs, each a RentalOrderFragment built with its own status value
 * and shown through a ViewPager and a SlidingTabLayout. Two listeners keep the selected tab and
 * the visible page in step in both directions.
 */
package com.garteren.uav.module.rentout;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;

public class RentalOrderActivity extends BaseActivity {

    private ImageView left_image;

    private ViewPager viewPager;
    private MyFragmentPagerAdapter mAdapter;

    private SlidingTabLayout tabLayout;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels for all, awaiting payment, in rental and ended orders; their order must match the
     * fragments added in initView.
     */
    private String[] titles = {"全部", "待支付", "租赁中", "已结束"};

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rnetal_order;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp);
        tabLayout = findViewById(R.id.tableLayout);
        left_image = findViewById(R.id.left_image);
        // The arguments -1, 0, 3 and 6 pair by position with the titles, so adding or moving a tab
        // means changing both lists together.
        mFragments.add(RentalOrderFragment.newInstance(-1));
        mFragments.add(RentalOrderFragment.newInstance(0));
        mFragments.add(RentalOrderFragment.newInstance(3));
        mFragments.add(RentalOrderFragment.newInstance(6));
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(titles), mFragments);
        viewPager.setAdapter(mAdapter);
        // The limit equals the fragment count, 4, so the ViewPager keeps every tab's fragment
        // alive instead of recreating them on swipe.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabLayout.setViewPager(viewPager);

        left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RentalOrderActivity.this.finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page moves the tab indicator to match.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab shows the matching page.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
