/*
 * Community home screen. A ViewPager holds three child fragments tied to a SlidingTabLayout, and a
 * message icon shows a badge that is refreshed from the server each time the fragment becomes
 * visible to a logged-in user. initView fills the title list and the fragment list in matching
 * order and hands both to the pager adapter, so a new tab needs an entry in each list. The first
 * tab selected comes from the "index" argument set by newInstance.
 */
package com.garteren.uav.module.circletwo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.business.dynamiclist.DynamicFragment;
import com.garteren.uav.module.circletwo.business.flylist.FlyerFragment;
import com.garteren.uav.module.circletwo.business.teamtwo.TeamTwoListFragment;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * 社区主页
 */

public class CircleTwoFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    /**
     * The tab to select first, read from the arguments. It is 0 when the argument is missing.
     */
    private int index;
    private RoundMessageView tv_msg;

    public static CircleTwoFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        CircleTwoFragment fragment = new CircleTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments() is non-null only when the fragment was built through newInstance. A plain
        // constructor call would throw here.
        index = getArguments().getInt("index", 0);
        tabLayout = (SlidingTabLayout) mRootView.findViewById(R.id.tableLayout);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewPager);
        tv_msg = mRootView.findViewById(R.id.tv_msg);
        mRootView.findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        tab_title_list.add("动态");
        tab_title_list.add("飞手");
        tab_title_list.add("团队");
        fragment_list.add(new DynamicFragment());
        fragment_list.add(new FlyerFragment());
        fragment_list.add(new TeamTwoListFragment());
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), tab_title_list, fragment_list);
        // With three pages, any limit of 2 or more keeps all of them created, so switching tabs
        // never rebuilds a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tab layout can read the pages from the pager's adapter.
        tabLayout.setViewPager(viewPager);
        // Opens NoticeActivity only for a logged-in user. Anyone else is sent to the login screen.
        mRootView.findViewById(R.id.img_msg).setOnClickListener(v -> {
            if (LoginUtil.isLogin()) {
                startActivity(new Intent(getActivity(), NoticeActivity.class));
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the pager in step when a tab is tapped. Reselecting the current tab does
                // nothing.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Runs after the pager is bound, so selecting the starting tab can also move the pager to
        // that page.
        tabLayout.setCurrentTab(index);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (LoginUtil.isLogin()) {
            getCount();
        }
    }

    void getCount() {
        addSubscription(CircleTwoApiFactory.getMsgCount(LoginUtil.getUid())
                .subscribe(new Consumer<SimpleResponse<String>>() {
                    @Override
                    public void accept(SimpleResponse<String> o) {
                        // The count arrives as a string. For example, "3" parses to 3, which is
                        // greater than 0, so the dot is shown. "0" hides it.
                        if (Integer.parseInt(o.data) > 0) {
                            tv_msg.setHasMessage(true);
                        } else {
                            tv_msg.setHasMessage(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) {
                        // A failed request is only logged, and the badge keeps its previous state.
                        Log.i("TbsReaderView", "accept: " + o);
                    }
                }));
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_circle_two;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    private long TOUCH_TIME = 0;
    private static final long WAIT_TIME = 2000;

}
