/*
 * Builds a tabbed VR list whose tabs come from the tag request. On code 200 it adds a fixed first
 * tab with an empty type. It then adds one ShowVRTypeTwoFragment per tag, with the name as title
 * and the id as type, and binds them to the ViewPager and TabLayout. If the request fails, only
 * the fixed first tab is set up; any other code leaves the pager without an adapter.
 */
package com.garteren.uav.module.work.business;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.work.bean.VRGetTagEntity;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VrFragment extends BaseFragment {
    private static final String TAG = "VrFragment";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab titles, kept index-aligned with fragment_list; each add to one is paired with an add to
     * the other.
     */
    private List<String> list;
    private MyFragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragment_list;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_vr_show_list;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = (TabLayout) mRootView.findViewById(R.id.tableLayout);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewPager);
        list = new ArrayList<String>();
        fragment_list = new ArrayList<Fragment>();
        addSubscription(InformationApiFactory.getTag(new HashMap<>()).subscribe(new Consumer<VRGetTagEntity>() {
            @Override
            public void accept(VRGetTagEntity getTagEntity) throws Exception {
                if (getTagEntity.getCode() == 200) {
                    list.add("全部");
                    fragment_list.add(ShowVRTypeTwoFragment.newInstance(""));
                    // e.g. two tags give three tabs: the fixed first one plus one per tag, in
                    // response order.
                    for (int i = 0; i < getTagEntity.getData().size(); i++) {
                        list.add(getTagEntity.getData().get(i).getName());
                        // The numeric tag id becomes the string type that the tab fragment sends
                        // as its request tag.
                        fragment_list.add(ShowVRTypeTwoFragment.newInstance(String.valueOf(getTagEntity.getData().get(i).getId())));
                    }
                    adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), list, fragment_list);
                    viewPager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewPager);
                    // The offscreen limit equals the tab count, so the pager keeps every tab
                    // fragment alive once created instead of destroying distant ones.
                    viewPager.setOffscreenPageLimit(fragment_list.size());
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            int position = tab.getPosition();
                            // Keeps the pager on the index of the selected tab.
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
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                // On failure only the fixed first tab is built, and its empty type sends an empty
                // tag.
                list.add("全部");
                fragment_list.add(ShowVRTypeTwoFragment.newInstance(""));
                adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), list, fragment_list);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
            }
        }));
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }
}
