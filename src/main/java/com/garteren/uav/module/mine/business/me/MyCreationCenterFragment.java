/*
 * Hosts two child pages, a production list and a course list, in a ViewPager under a two-segment
 * tab bar, with a back button and a popup for starting a publish screen. initView creates both
 * fragments, feeds titles to the tab bar and the pager adapter, and links the two so that swiping
 * selects the tab and tapping a tab moves the pager. The right-hand text opens a
 * CreationPopupWindow that is created once and reused. The popup's callback type decides which
 * publish activity starts.
 */
package com.garteren.uav.module.mine.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.ARE_FullBottomActivity;
import com.garteren.uav.module.publish.publishcrash.PublishAirActivity;
import com.garteren.uav.module.publish.publishvideo.PublishVideoActivity;
import com.garteren.uav.widget.CreationPopupWindow;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;

public class MyCreationCenterFragment extends BaseFragment {

    private SegmentTabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    /**
     * Order must match titles: index 0 is the production page under "作品" and index 1 is the course
     * page under "课程".
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>(); // fragment 集合
    /**
     * The same array labels the segment tabs and, through Arrays.asList, the pager adapter's
     * pages.
     */
    private String[] titles = new String[]{"作品", "课程"};
    private ImageView imgLeft;
    private LinearLayout mContainer;
    private TextView tvRight;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_my_creation_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContainer = (LinearLayout) mRootView.findViewById(R.id.fl_tab_container);
        tabLayout = (SegmentTabLayout) mRootView.findViewById(R.id.tableLayout);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewPager);
        imgLeft = (ImageView) mRootView.findViewById(R.id.img_left);
        tvRight = (TextView) mRootView.findViewById(R.id.tv_right);
        fragment_list.add(new CreationProductionFragment());
        fragment_list.add(new CreationCourseFragment());

        tabLayout.setTabData(titles);

        // getChildFragmentManager is used so that the two pages belong to this fragment rather
        // than to the activity.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(titles), fragment_list);
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override // 页面滚动中
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override // 页面选中
            public void onPageSelected(int i) {
                // Keeps the tab bar in step with swipes. onTabSelect does the reverse, so the tab
                // bar and the pager stay in sync in both directions.
                tabLayout.setCurrentTab(i);
            }

            @Override // 页面滚动状态改变
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreWindow();
            }
        });
    }


    /**
     * Created on the first tap of the right-hand text and reused after that. It is anchored to
     * mContainer.
     */
    private CreationPopupWindow mMoreWindow;

    private void showMoreWindow() {
        if (mMoreWindow == null) {
            mMoreWindow = new CreationPopupWindow(getActivity());
            mMoreWindow.init(mContainer);
        }
        // The callback is set again on every show. Type 1 opens PublishVideoActivity, 3 opens
        // ARE_FullBottomActivity and 5 opens PublishAirActivity. Any other type does nothing, and
        // value is ignored. Each intent carries the extra "IntentType" with that same string as
        // its value.
        mMoreWindow.setWindowCallback((type, value) -> {
            switch (type) {
                case 1:
                    Intent intent = new Intent(getActivity(), PublishVideoActivity.class);
                    intent.putExtra("IntentType", "IntentType");
                    startActivity(intent);
                    break;
                case 3:
                    Intent intent1 = new Intent(getActivity(), ARE_FullBottomActivity.class);
                    intent1.putExtra("IntentType", "IntentType");
                    startActivity(intent1);
                    break;
                case 5:
                    Intent intent2 = new Intent(getActivity(), PublishAirActivity.class);
                    intent2.putExtra("IntentType", "IntentType");
                    startActivity(intent2);
                    break;
            }
        });
        mMoreWindow.showMoreWindow(mContainer);
    }
}
