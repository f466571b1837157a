/*
 * Builds a three-tab pager of reminder lists and marks each tab that has unread items. initView
 * pairs the titles array by index with RemindLikeFragment, RemindCommentFragment and
 * RemindFensFragment, in that order, and binds the tab strip to the pager. onSupportVisible calls
 * getUnread each time the fragment becomes visible, so the dots follow the server's counts.
 */
package com.garteren.uav.module.mine.business.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RemindFragment extends BaseFragment {
    private ArrayList<Fragment> fragment_list= new ArrayList<>();

    private MyFragmentPagerAdapter adapter;
    /**
     * Tab titles; index i labels fragment_list entry i, and getUnread places dots by the same
     * indices.
     */
    private String[] titles = {"点赞","评论","粉丝"};
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private NavigationLayout navigationLayout;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_remind;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = mRootView.findViewById(R.id.tableLayout);
        navigationLayout = mRootView.findViewById(R.id.navigation);
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        viewPager = mRootView.findViewById(R.id.viewPager);
        fragment_list.add(new RemindLikeFragment());
        fragment_list.add(new RemindCommentFragment());
        fragment_list.add(new RemindFensFragment());
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(titles), fragment_list);
        viewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page within range of the current one, so
        // none of them is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected so the strip matches the pager's initial page.
        tabLayout.onPageSelected(0);
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getUnread();
    }


    void getUnread(){
        Map<String, Object> map = new HashMap<>();
        map.put("uid",LoginUtil.getUid());
        // Each positive count shows a dot on its tab: good on tab 0, comment on tab 1, follower on
        // tab 2. Dots are only shown here, and errors are ignored.
        addSubscription(MineApiFactory.getMsgNum(map).subscribe(bean -> {
            if (bean.getCode()==200){
                if (bean.getCode()==200) {
                    if (bean.getData().getGood()>0){
                        tabLayout.showDot(0);
                    }
                    if (bean.getData().getComment()>0){
                        tabLayout.showDot(1);
                    }
                    if (bean.getData().getFollower()>0){
                        tabLayout.showDot(2);
                    }
                    // The margins for all three tabs are set after the dots, whether or not any
                    // dot was shown.
                    tabLayout.setMsgMargin(0,40,0);
                    tabLayout.setMsgMargin(1, 40,0);
                    tabLayout.setMsgMargin(2,40,0);
                }else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        },e->{}));
    }

}
