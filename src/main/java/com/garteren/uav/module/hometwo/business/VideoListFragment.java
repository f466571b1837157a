/*
 * Builds a two-tab pager screen from its argument bundle. initView reads "type", "sign" and "id"
 * from the bundle. When type is 1 it uses two RecentVideoFragment pages, and otherwise two
 * RecentPicFragment pages. It then hands the titles and pages to MyFragmentPagerAdapter, and the
 * SlidingTabLayout is bound to that pager. Both pages get the same id; the first page gets 1 and
 * the second gets 2, in the same order as the two tab titles.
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
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;

public class VideoListFragment extends BaseFragment {

    private NavigationNoMargin navigationLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * tab_title_list and fragment_list are parallel lists: the title at index i belongs to the
     * page at index i, so they must be filled in the same order.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();


    private MyFragmentPagerAdapter adapter;
    private int type;
    String sign = "";
    String l_id = "";

    /**
     * initView calls getArguments() with no null check, so callers must pass a bundle; "type" is
     * read as an int, and "sign" and "id" as strings.
     */
    public static VideoListFragment newInstance(Bundle b) {
        VideoListFragment fra = new VideoListFragment();
        fra.setArguments(b);
        return fra;
    }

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
        return R.layout.fragment_video_list;
    }

    /**
     * 初始化view
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // getInt returns 0 when "type" is absent, and 0 takes the picture branch below.
        type = getArguments().getInt("type");
        sign = getArguments().getString("sign");
        l_id = getArguments().getString("id");
        navigationLayout = mRootView.findViewById(R.id.navigation);
        tabLayout = mRootView.findViewById(R.id.tableLayout);
        viewPager = mRootView.findViewById(R.id.viewPager);

        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        tab_title_list.add("最新");
        tab_title_list.add("热门");

        // Only the type 1 branch sets a title; for any other type the layout's title stays unless
        // sign is non-empty.
        if (type == 1) {
            navigationLayout.setTitle("航拍视频");
            fragment_list.add(RecentVideoFragment.newInstance(1,l_id));
            fragment_list.add(RecentVideoFragment.newInstance(2,l_id));
        } else {
            fragment_list.add(RecentPicFragment.newInstance(1,l_id));
            fragment_list.add(RecentPicFragment.newInstance(2,l_id));

        }

        // This check runs after the branch, so a non-empty sign replaces the type 1 title; for
        // example, type 1 with sign "X" shows "X".
        if (!Utils.isNullString(sign)) {
            navigationLayout.setTitle(sign);
        }
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), tab_title_list
                , fragment_list);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }
}
