/*
 * Hosts three VideoHomePlayVideoFragment pages in a ViewPager that stays in sync with a
 * three-button RadioGroup. All pages use type 24 and "play" and differ only in their third
 * argument. Swiping checks the matching button, and checking a button jumps to its page without
 * animation. The fragment creates no presenter and sends no requests of its own.
 */
package com.garteren.uav.module.work.business.home;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.work.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoHomePlayFragment extends BaseFragment<VideoHomePresenter> {
    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private RadioButton rbHome, rbProfile, rbSearch;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle_play;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // All setup happens here; onLazyInitView adds nothing beyond the base class.
        getDiverType();
    }

    void getDiverType() {
        viewPager = mRootView.findViewById(R.id.view_pager);
        radioGroup = mRootView.findViewById(R.id.radioGroup);
        rbHome = mRootView.findViewById(R.id.rbHome);
        rbSearch = mRootView.findViewById(R.id.rbSearch);
        rbProfile = mRootView.findViewById(R.id.rbProfile);
        // List order fixes the page indices: 0 gets 12, 1 gets 11 and 2 gets 10, matching rbHome,
        // rbSearch and rbProfile.
        fragments.add(VideoHomePlayVideoFragment.newInstance(24, "play", 12));
        fragments.add(VideoHomePlayVideoFragment.newInstance(24, "play", 11));
        fragments.add(VideoHomePlayVideoFragment.newInstance(24, "play", 10));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count, 3, keeps every page alive while the others are shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                // Checking a button fires the group listener below, which sets the page that is
                // already showing.
                switch (i) {
                    case 0:
                        rbHome.setChecked(true);
                        break;
                    case 1:
                        rbSearch.setChecked(true);
                        break;
                    case 2:
                        rbProfile.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Passing false switches pages without the scroll animation.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            if (i == R.id.rbHome) {
                viewPager.setCurrentItem(0, false);
            } else if (i == R.id.rbSearch) {
                viewPager.setCurrentItem(1, false);
            } else if (i == R.id.rbProfile) {
                viewPager.setCurrentItem(2, false);
            }

        });
    }

    @Override
    protected VideoHomePresenter getPresenter() {
        return null;
    }

}
