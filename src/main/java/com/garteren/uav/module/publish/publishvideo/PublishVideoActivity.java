/*
 * Shows a two-tab pager for publishing work: a video tab and an image tab, with a back button and
 * a fixed title. Both fragments receive the topic and IntentType extras from the launching intent,
 * which they use to prefill and route.
 */
package com.garteren.uav.module.publish.publishvideo;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.publish.publishpic.PublishPicFragment;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;

public class PublishVideoActivity extends BaseActivity implements View.OnClickListener {
    private NavigationNoMargin navigationLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Titles and fragments are parallel lists. The title at index i labels the fragment at index
     * i.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    private String topic="";
    private String intentType="";

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        navigationLayout = findViewById(R.id.navigation);
        tabLayout = findViewById(R.id.tableLayout);
        // getStringExtra returns null when an extra is absent, which replaces the empty-string
        // defaults.
        topic=getIntent().getStringExtra("topic");
        intentType=getIntent().getStringExtra("IntentType");
        viewPager = findViewById(R.id.viewPager);
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tab_title_list.add("视频");
        tab_title_list.add("图片");
        navigationLayout.setTitle("发布航拍作品");
        // Added in the same order as the titles: video first, then image.
        fragment_list.add(PublishVideoFragment.newInstance(topic,intentType));
        fragment_list.add(PublishPicFragment.newInstance(topic,intentType));
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), tab_title_list, fragment_list);
        viewPager.setAdapter(adapter);
        // Called after the adapter is attached, because the tab strip takes its tabs from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Closes any loading dialog that is still showing so it does not outlive this activity.
        DialogUtil.dismissDialog(true);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
