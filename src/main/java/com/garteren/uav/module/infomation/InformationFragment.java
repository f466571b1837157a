/*
 * Home screen for aviation news: it builds a pager of seven article-list fragments, one per tab
 * title, and at startup fetches a banner carousel and a list of top articles. The two network
 * calls run independently, share the same empty parameter map, and post their UI work through
 * runOnUiThread on success. Banner taps require login and choose a destination from the tapped
 * item's catid, while taps on the top list open the article detail directly.
 */
package com.garteren.uav.module.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.course.CourseListFragment;
import com.garteren.uav.module.course.FlightCollegeCourseActivity;
import com.garteren.uav.module.infomation.adapter.InfomationTopAdapter;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.infomation.bean.ArticlesInfomationEntity;
import com.garteren.uav.module.infomation.bean.BannerBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FastClickUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 航空资讯
 */
public class InformationFragment extends BaseFragment {

    private MyFragmentPagerAdapter adapter;
    private InfomationTopAdapter infomationTopAdapter;
    /**
     * Pager pages; the page at index i belongs to titles[i], so both lists must keep the same
     * length and order.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private String[] titles = new String[]{"全部", "科技资讯", "技术交流", "航家说", "我爱旅行", "玩机周边", "展会活动"};
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private RecyclerView mSelectRecyclerView;
    private NavigationNoMargin mNavigation;

    private Banner mBanner;


    /**
     * Banner images, added in the same order as the response's banner list, so a carousel position
     * can index back into that list.
     */
    private List<String> mData = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {

        mBanner = (Banner) mRootView.findViewById(R.id.banner);
        tabLayout = (SlidingTabLayout) mRootView.findViewById(R.id.tableLayout);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewPager);
        mSelectRecyclerView = (RecyclerView) mRootView.findViewById(R.id.top_recycler);
        mSelectRecyclerView.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1f), R.color.line_color));
        mSelectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        infomationTopAdapter = new InfomationTopAdapter();
        mSelectRecyclerView.setAdapter(infomationTopAdapter);
        // Each page is an InfoAllFragment given a category argument: an empty string for the first
        // tab, and for the rest ids that line up by position with titles.
        fragment_list.add(InfoAllFragment.newInstance(""));
        fragment_list.add(InfoAllFragment.newInstance("12"));
        fragment_list.add(InfoAllFragment.newInstance("3"));
        fragment_list.add(InfoAllFragment.newInstance("19"));
        fragment_list.add(InfoAllFragment.newInstance("9"));
        fragment_list.add(InfoAllFragment.newInstance("5"));
        fragment_list.add(InfoAllFragment.newInstance("15"));

        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(titles), fragment_list);
        viewPager.setAdapter(adapter);
        // With seven pages, a limit of 7 covers all six other pages, so none of them is destroyed
        // while swiping.
        viewPager.setOffscreenPageLimit(7);

        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected.
        tabLayout.onPageSelected(0);
        // Empties the image list so that running initView again does not append a second copy of
        // the banner images.
        mData.clear();

        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        mNavigation.setTitle("新闻资讯");

        // Empty request map, used by both calls below.
        HashMap<String, Object> parameter = new HashMap<>();
        addSubscription(InformationApiFactory.getArticlesBanner(parameter).subscribe(new Consumer<BannerBean>() {
            @Override
            public void accept(BannerBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    // Collects every banner image before the carousel is built; a non-200 code
                    // leaves the banner with no adapter.
                    for (int i = 0; i < bean.getData().getBanner().size(); i++) {
                        mData.add(bean.getData().getBanner().get(i).getImg());
                    }
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBanner.setAdapter(new ImageAdapter(mData));
                            // position is the index within mData, which matches the index in the
                            // response's banner list, so the captured bean supplies the tapped
                            // item.
                            mBanner.setOnBannerListener((data, position) -> {
                                // Repeated fast taps are ignored, and logged-out users are sent to
                                // login instead of the target.
                                if (FastClickUtil.isFastClick()) return;
                                if (!LoginUtil.isLogin()) {
                                    IntentUtil.goToLogin(getActivity());
                                    return;
                                }
                                BannerBean.Data.Banner b = bean.getData().getBanner().get(position);
                                // artid is a string: it is parsed to an int for the video, picture
                                // and course-video routes, passed unchanged to the course list,
                                // and not used for the college screen; any other catid opens artid
                                // in a web view.
                                switch (b.getCatid()) {
                                    case 16:
                                    case 24://视频
                                        IntentUtil.goVideoDetail(mContext, Integer.parseInt(b.getArtid()));
                                        break;
                                    case 17://图集
                                        IntentUtil.goPicDetail(mContext, Integer.parseInt(b.getArtid()));
                                        break;
                                    case 51://课程
                                        CourseListFragment courseListFragment = CourseListFragment.newInstance(b.getArtid());
                                        start(courseListFragment);
                                        break;
                                    case 52://单个视频
                                        IntentUtil.goCourseVideoDetail(mContext, Integer.parseInt(b.getArtid()), 1);
                                        break;
                                    case 53://学院
                                        Intent intent = new Intent(getActivity(), FlightCollegeCourseActivity.class);
                                        startActivity(intent);
                                        break;
                                    default:
                                        IntentUtil.goToWebview(getActivity(), b.getArtid());
                                        break;
                                }
                            });
                            // Sets the indicator sizes: selected width 25, normal width 8, height
                            // 3, radius 1 and spacing 4, with margins of 0, 0, 15, 15.
                            mBanner.setIndicator(new RectangleIndicator(mContext))
                                    .setIndicatorSelectedColorRes(R.color.colorF44336)
                                    .setIndicatorNormalColorRes(R.color.white)
                                    .setIndicatorHeight(3)
                                    .setIndicatorSelectedWidth(25)
                                    .setIndicatorNormalWidth(8)
                                    .setIndicatorRadius(1)
                                    .setIndicatorSpace(4)
                                    .setIndicatorGravity(2)//右对齐
                                    .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 15, 15));
                            // Auto-play starts only after the adapter, the click listener and the
                            // indicator are all in place.
                            mBanner.start();
                        }
                    });

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("TAG", "accept: " + throwable);
            }
        }));

        addSubscription(InformationApiFactory.getArticlesInformation(parameter).subscribe(new Consumer<ArticlesInfomationEntity>() {
            @Override
            public void accept(ArticlesInfomationEntity articlesInfomationEntity) throws Exception {
                // On 200 the top list's data is replaced; any other code hides the top list
                // entirely.
                if (articlesInfomationEntity.getCode() == 200) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            infomationTopAdapter.replaceData(articlesInfomationEntity.getData());
                            infomationTopAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mSelectRecyclerView.setVisibility(View.GONE);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("TAG", "accept: " + throwable);
            }
        }));

        infomationTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position matches the list that was
                // last replaced.
                IntentUtil.goArticleDetail(getActivity(), String.valueOf(infomationTopAdapter.getData().get(position).getArtid()));
            }
        });
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_info_home;
    }

}
