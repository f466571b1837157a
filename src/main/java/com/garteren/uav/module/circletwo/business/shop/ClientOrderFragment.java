/*
 * Shows the user's orders under three tabs (goods, services, materials), each a child fragment in
 * a ViewPager. A SegmentTabLayout is kept in step with the pager in both directions. The "index"
 * argument picks the starting tab, and an empty value means the first tab; the back arrow finishes
 * the hosting activity.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;

public class ClientOrderFragment extends BaseFragment {

    private NavigationNoMargin navigationLayout;
    private SegmentTabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    /**
     * Starting tab position as text; it holds "" only until initView reads the argument.
     */
    String index = "";
    /**
     * Order must match fragment_list: goods, services, materials.
     */
    private String[] titles = {"商品", "服务", "素材"};

    public static ClientOrderFragment newInstance(String content) {
        ClientOrderFragment fragment = new ClientOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_client_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        index = getArguments().getString("index");
        navigationLayout = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        tabLayout = (SegmentTabLayout) mRootView.findViewById(R.id.tableLayout);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewPager);

        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishes the whole activity instead of popping back, closing everything it
                // hosts.
                getActivity().finish();
            }
        });
        navigationLayout.setTitle("我的订单");


        // Each list gets a fixed string through its newInstance: "2", "1" and "2" in tab order.
        fragment_list.add(GoodOrderListFragment.newInstance("2"));
        fragment_list.add(ServiceOrderListFragment.newInstance("1"));
        fragment_list.add(MaterialOrderListFragment.newInstance("2"));

        tabLayout.setTabData(titles);
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(titles), fragment_list);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive while switching, so their lists are not
        // rebuilt.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //在viewPager的页面改变时，让tableLayout的移动
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and the pager's onPageSelected moves the tab, so both
                // stay aligned whichever one the user touches.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // For example, index "2" opens the materials tab, while null or "" opens goods. Pager and
        // tab are both set directly so they start aligned without relying on the listener.
        viewPager.setCurrentItem(Utils.isNullString(index) ? 0 : Integer.parseInt(index));
        tabLayout.setCurrentTab(!Utils.isNullString(index) ? Integer.parseInt(index) : 0);


    }
}
