/*
 * Shows a user's course records as three tabs: wanted courses, learning history and purchased
 * courses. initView creates one MyCourseStateFragment per tab, with states "1", "2" and "3", and
 * passes them with the tab titles to a pager adapter. It then keeps the SegmentTabLayout and the
 * ViewPager in step by listening on each one and setting the other's position.
 */
package com.garteren.uav.module.course;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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

public class CourseRecordFragment extends BaseFragment {
    private static final String TAG = "CourseListFragment";
    private NavigationNoMargin navigationLayout;
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    /**
     * Titles are in the same order as the fragments added in initView, so index 0 pairs with state
     * "1", index 1 with "2" and index 2 with "3".
     */
    private String[] titles = {"想学课程", "历史学习", "已购课程"};
    private ViewPager viewPager;
    private SegmentTabLayout tabLayout;

    /**
     * Creates the fragment with cid stored under the key "cid" in its arguments bundle.
     */
    public static CourseRecordFragment newInstance(String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        CourseRecordFragment fragment = new CourseRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle bundle) {
        navigationLayout = mRootView.findViewById(R.id.navigation);
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        navigationLayout = mRootView.findViewById(R.id.navigation);
        tabLayout = mRootView.findViewById(R.id.tableLayout);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewPager);

        // This handler finishes the hosting activity, which closes the record screen.
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        fragment_list.add(MyCourseStateFragment.newInstance("1"));
        fragment_list.add(MyCourseStateFragment.newInstance("2"));
        fragment_list.add(MyCourseStateFragment.newInstance("3"));

        tabLayout.setTabData(titles);

        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(titles), fragment_list);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every tab's fragment alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(3);
        // Pager swipes move the tab highlight, and the tab listener below does the reverse, so
        // either control drives the other.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                tabLayout.setCurrentTab(arg0);
            }
        });
        // Tab taps switch the pager page; reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_course_record;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
