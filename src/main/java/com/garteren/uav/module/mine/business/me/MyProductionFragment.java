/*
 * Hosts two tabbed child pages of the user's works in a swipeable pager below a navigation bar
 * whose back button closes the activity. initView builds the fragment list and hands it, with the
 * titles, to the pager adapter. It then binds the tab strip to the pager.
 */
package com.garteren.uav.module.mine.business.me;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;

public class MyProductionFragment extends BaseFragment {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private MyFragmentPagerAdapter adapter;
    private NavigationLayout navigationLayout;

    /**
     * Pages in tab order; the page at index i pairs with titles[i].
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private String[] titles = {"视讯作品", "全景作品"};

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_my_works;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tabLayout = mRootView.findViewById(R.id.tableLayout);
        viewPager = mRootView.findViewById(R.id.viewPager);

        navigationLayout = mRootView.findViewById(R.id.navigation);
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        fragment_list.add(new MyVideoSignalFragment());
        fragment_list.add(new MyVrWorkFragment());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(titles), fragment_list);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(7);
        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected when the strip is first shown.
        tabLayout.onPageSelected(0);
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Loads nothing itself; only the base behaviour runs.
        super.onLazyInitView(savedInstanceState);

    }
}
