/*
 * Builds a tab strip of picture categories fetched from the server, with one VideoCrashFragment
 * per category. initView finds the TabLayout and calls getDiverType. On a 200 response,
 * getDiverType fills the titles and fragments and then wires the ViewPager, the adapter and the
 * tabs together. The fragment has no presenter. The request is registered through addSubscription.
 */
package com.garteren.uav.module.work;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.VideoPicEntity;
import com.garteren.uav.module.work.business.home.VideoHomePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoHomePicFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Parallel to mFragments: the title at each index labels the fragment at the same index.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mAdapter;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle_image;
    }


    @Override
    protected VideoHomePresenter getPresenter() {
        return null;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = mRootView.findViewById(R.id.tableLayout);

        getDiverType();

    }

    void getDiverType() {
        Map<String, Object> param = new HashMap<>();
        // The category request is sent with no parameters.
        addSubscription(CircleTwoApiFactory.applicationImgData(param).subscribe(picdata -> {

                    if (picdata.getCode() == 200) {
                        List<VideoPicEntity.DataBean> data = picdata.getData();
                        // Each entry's name serves as both the tab title and the label argument of
                        // its feed fragment.
                        for (int i = 0; i < data.size(); i++) {
                            mFragments.add(VideoCrashFragment.newInstance(data.get(i).getName()));
                            mTitles.add(data.get(i).getName());
                        }
                        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mTitles, mFragments);
                        viewPager = mRootView.findViewById(R.id.vp);
                        viewPager.setAdapter(mAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                        // The limit equals the number of categories, so every category page stays
                        // alive once it has been created.
                        viewPager.setOffscreenPageLimit(mFragments.size());


                        // Picking a tab moves the pager to the page at the same index.
                        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                int position = tab.getPosition();
                                viewPager.setCurrentItem(position);

                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    }

                }
                , throwable -> {
                    // A failed request is only logged, so no tabs or pages are created.
                    Log.i("ErrorTAG", "accept: " + throwable);
                }));

    }
}
