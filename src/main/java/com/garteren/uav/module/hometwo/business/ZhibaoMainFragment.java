/*
 * Hosts a two-tab pager under a fixed navigation title. The first tab is an InfoAllFragment
 * created with "23" and the second is a ZhibaoListFragment. Both pages are held by
 * MyFragmentPagerAdapter on the child fragment manager, and the SlidingTabLayout is bound to the
 * pager. The left navigation button finishes the hosting activity.
 */
package com.garteren.uav.module.hometwo.business;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.infomation.InfoAllFragment;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;

public class ZhibaoMainFragment extends BaseFragment {
    private NavigationLayout navigationLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Parallel to fragment_list: each title is paired with the page at the same index.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();


    private MyFragmentPagerAdapter adapter;
    /**
     * 获取要绑定的Presenter
     *
     * @return RBasePresenter
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * 获取要绑定的布局Id
     *
     * @return layoutId
     */
    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_zhibao_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        navigationLayout = mRootView.findViewById(R.id.navigation);
        tabLayout = mRootView.findViewById(R.id.tableLayout);
        viewPager = mRootView.findViewById(R.id.viewPager);

        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This finishes the whole activity, not only this fragment, so anything else shown
                // in that activity closes too.
                getActivity().finish();
            }
        });

        tab_title_list.add("资讯");
        tab_title_list.add("团队");

        navigationLayout.setTitle("植保机");

        fragment_list.add(InfoAllFragment.newInstance("23"));
        // The team list sends its first request from its own onLazyInitView, not when it is
        // created here.
        fragment_list.add(new ZhibaoListFragment());



        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), tab_title_list
                , fragment_list);
        viewPager.setAdapter(adapter);
        // setViewPager runs after setAdapter because the tab strip reads its page titles from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
    }
}
