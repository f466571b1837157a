/*
 * Builds the course recommendation tab from a single college banner request: a rotating top
 * banner, an optional single-image activity banner, and three lists of selected, free and
 * guess-you-like courses. initView finds the views, attaches empty adapters and wires all click
 * handlers. onLazyInitView then calls getBanner, whose success callback fills both banners and
 * replaces the data of all three adapters. Every item and banner click checks login first and
 * sends a logged-out user to the login screen; otherwise it routes by a numeric type to a course
 * list fragment, a course video detail screen or a web view.
 */
package com.garteren.uav.module.course;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.course.adapter.CourseFreeListAdapter;
import com.garteren.uav.module.course.adapter.CourseLikeListAdapter;
import com.garteren.uav.module.course.adapter.CourseSelectListAdapter;
import com.garteren.uav.module.course.bean.CollegeCourseBannerEntity;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FastClickUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 课程--推荐
 */
public class CourseRecommendFragment extends BaseFragment {

    private RecyclerView mFreeRecyclerView;
    private RecyclerView mSelectRecyclerView;
    private CourseFreeListAdapter courseFreeListAdapter;
    private CourseSelectListAdapter courseSelectListAdapter;
    private int page = 1;
    private Banner mBanner;
    private RecyclerView mLikeRecyclerView;
    private CourseLikeListAdapter courseLikeListAdapter;
    /**
     * Image URLs for the top banner, rebuilt on each successful response in the same order as the
     * banner beans, so one banner position indexes both.
     */
    private List<String> images = new ArrayList<>();
    private TextView mTvTitleSelect;
    private TextView mTvSelectMore;
    private TextView mTvTitleFree;
    private TextView mTvFreeMore;
    private TextView mTvTitlelike;
    private TextView mTvLikeMore;
    private Banner mActivityBanner;
    private CardView mActivityBannerLayout;
    /**
     * Holds at most one image, the activity banner's; it is cleared on every response and filled
     * only when the activity banner is shown.
     */
    private List<String> activityImages = new ArrayList<>();

    @Override
    public void initView(Bundle bundle) {
        mBanner = mRootView.findViewById(R.id.banner);

        mTvTitleSelect = mRootView.findViewById(R.id.tv_title_top);
        mTvSelectMore = mRootView.findViewById(R.id.tv_select_more);
        mSelectRecyclerView = mRootView.findViewById(R.id.rl_hot);
        mActivityBanner = mRootView.findViewById(R.id.activity_banner);
        // Each list gets a 1 dp vertical divider in line_color; dp2px converts the 1 dp to pixels
        // for the screen density.
        mSelectRecyclerView.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        mTvTitleFree = mRootView.findViewById(R.id.tv_title_bottom);
        mFreeRecyclerView = mRootView.findViewById(R.id.rl_new);
        mTvFreeMore = mRootView.findViewById(R.id.tv_free_more);
        mFreeRecyclerView.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        mTvTitlelike = mRootView.findViewById(R.id.tv_title_like);
        mTvLikeMore = mRootView.findViewById(R.id.tv_like_more);
        mLikeRecyclerView = mRootView.findViewById(R.id.rl_like);
        mActivityBannerLayout = mRootView.findViewById(R.id.activity_banner_layout);
        mLikeRecyclerView.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));

        // All three lists use vertical linear layouts; their adapters start empty and only get
        // data in getBanner.
        mSelectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFreeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLikeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseSelectListAdapter = new CourseSelectListAdapter();
        mSelectRecyclerView.setAdapter(courseSelectListAdapter);
        courseFreeListAdapter = new CourseFreeListAdapter();
        mFreeRecyclerView.setAdapter(courseFreeListAdapter);
        courseLikeListAdapter = new CourseLikeListAdapter();
        mLikeRecyclerView.setAdapter(courseLikeListAdapter);
        // The More links open MoreCourseActivity with a type extra: "1" for the selected list, "2"
        // for guess-you-like and "3" for the free list.
        mTvSelectMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MoreCourseActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        mTvLikeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MoreCourseActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        mTvFreeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MoreCourseActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });

        // Logged-out users go only to login. Otherwise jump_type 1 pushes a CourseListFragment for
        // the item's ccid as a string, 2 opens the course video detail for that ccid with the
        // value 1, and any other value opens jump_url in a web view.
        courseSelectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                // The course is looked up by position in the adapter's current data, which is
                // whatever the last replaceData call set.
                switch (courseSelectListAdapter.getData().get(position).getJump_type()) {
                    case 1:
                        start(CourseListFragment.newInstance(String.valueOf(courseSelectListAdapter.getData().get(position).getCcid())));
                        break;
                    case 2:
                        IntentUtil.goCourseVideoDetail(getActivity(), courseSelectListAdapter.getData().get(position).getCcid(), 1);
                        break;
                    default:
                        IntentUtil.goToWebview(getActivity(), courseSelectListAdapter.getData().get(position).getJump_url());
                        break;

                }
            }
        });
        // Same login gate and jump_type routing as the selected list, reading the free list's
        // data.
        courseFreeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                switch (courseFreeListAdapter.getData().get(position).getJump_type()) {
                    case 1:
                        start(CourseListFragment.newInstance(String.valueOf(courseFreeListAdapter.getData().get(position).getCcid())));
                        break;
                    case 2:
                        IntentUtil.goCourseVideoDetail(getActivity(), courseFreeListAdapter.getData().get(position).getCcid(), 1);
                        break;
                    default:
                        IntentUtil.goToWebview(getActivity(), courseFreeListAdapter.getData().get(position).getJump_url());
                        break;

                }
            }
        });
        // Same login gate and jump_type routing, reading the guess-you-like list's data.
        courseLikeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                switch (courseLikeListAdapter.getData().get(position).getJump_type()) {
                    case 1:
                        start(CourseListFragment.newInstance(String.valueOf(courseLikeListAdapter.getData().get(position).getCcid())));
                        break;
                    case 2:
                        IntentUtil.goCourseVideoDetail(getActivity(), courseLikeListAdapter.getData().get(position).getCcid(), 1);
                        break;
                    default:
                        IntentUtil.goToWebview(getActivity(), courseLikeListAdapter.getData().get(position).getJump_url());
                        break;

                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getBanner needs the adapters and banners created in initView, so it must not run before
        // initView has set those fields.
        getBanner();

    }

    /**
     * Sends the current user's uid and, when the response code is 200, refreshes both banners and
     * all three lists from one payload. Any other code shows the server message as a short toast,
     * and a stream error is only logged. The subscription is handed to the base class through
     * addSubscription.
     */
    public void getBanner() {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", LoginUtil.getUid());
        addSubscription(CircleTwoApiFactory.getCollegeBannerListx(data)
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        Log.i("TAG", entity.getData().getBannerhd().toString());
                        // The banner click lambdas below capture data1, so a click resolves
                        // against the same payload that supplied the images.
                        CollegeCourseBannerEntity.DataBean data1 = entity.getData();
                        // Both image lists are cleared first, so a repeated call replaces the
                        // images rather than appending to them.
                        images.clear();
                        activityImages.clear();
                        // Images are added in banner order, so banner position 2 shows the third
                        // bean's img, and the click handler reads that same third bean.
                        for (CollegeCourseBannerEntity.DataBean.BannerBean bean : data1.getBanner()) {
                            images.add(bean.getImg());
                        }
                        mBanner.setAdapter(new ImageAdapter(images));
                        mBanner.setOnBannerListener((banner, position) -> {
                            // Taps that isFastClick flags are ignored before the login check.
                            if (FastClickUtil.isFastClick()) return;
                            if (!LoginUtil.isLogin()) {
                                IntentUtil.goToLogin(getActivity());
                                return;
                            }
                            CollegeCourseBannerEntity.DataBean.BannerBean bean1 = data1.getBanner().get(position);
                            // catid picks the target. 1 pushes a CourseListFragment for artid, and
                            // 2 parses artid as an int for the video detail screen. 99 and every
                            // other value open artid in a web view.
                            switch (bean1.getCatid()) {
                                case 1:
                                    start(CourseListFragment.newInstance(bean1.getArtid()));
                                    break;
                                case 2:
                                    IntentUtil.goCourseVideoDetail(mContext, Integer.parseInt(bean1.getArtid()), 1);
                                    break;
                                case 99:
                                    IntentUtil.goToWebview(mContext, bean1.getArtid());
                                    break;
                                default:
                                    IntentUtil.goToWebview(mContext, bean1.getArtid());
                                    break;
                            }
                        });
                        // The indicator, a 5000 ms loop time and start are applied again on each
                        // successful response, after the new adapter is set.
                        mBanner.setIndicator(new CircleIndicator(mContext));
                        mBanner.setLoopTime(5000);
                        mBanner.start();

                        // Each adapter's whole contents are swapped for the matching section of
                        // this response.
                        courseSelectListAdapter.replaceData(data1.getSelected());
                        courseFreeListAdapter.replaceData(data1.getFree());
                        courseLikeListAdapter.replaceData(data1.getGuess_you_like());

                        // The activity banner is hidden when its bid is 0 or its img is the string
                        // "0". Otherwise it shows exactly one image with its own click routing.
                        if (entity.getData().getBannerhd().getBid() == 0 || "0".equals(entity.getData().getBannerhd().getImg())) {
                            mActivityBannerLayout.setVisibility(View.GONE);
                        } else {
                            mActivityBannerLayout.setVisibility(View.VISIBLE);
                            activityImages.add(data1.getBannerhd().getImg());
                            mActivityBanner.setAdapter(new ImageAdapter(activityImages));
                            mActivityBanner.setOnBannerListener((banner, position) -> {
                                if (FastClickUtil.isFastClick()) return;
                                if (!LoginUtil.isLogin()) {
                                    IntentUtil.goToLogin(getActivity());
                                    return;
                                }
                                // Same catid routing as the top banner, but always for the single
                                // bannerhd entry, so the tapped position is not consulted.
                                switch (data1.getBannerhd().getCatid()) {
                                    case 1:
                                        start(CourseListFragment.newInstance(data1.getBannerhd().getArtid()));
                                        break;
                                    case 2:
                                        IntentUtil.goCourseVideoDetail(mContext, Integer.parseInt(data1.getBannerhd().getArtid()), 1);
                                        break;
                                    case 99:
                                        IntentUtil.goToWebview(mContext, data1.getBannerhd().getArtid());
                                        break;
                                    default:
                                        IntentUtil.goToWebview(mContext, data1.getBannerhd().getArtid());
                                        break;
                                }
                            });
                            mActivityBanner.setIndicator(new CircleIndicator(mContext));
                            mActivityBanner.setLoopTime(5000);
                            mActivityBanner.start();
                            }
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }, e -> {
                    // On error, nothing in the UI changes, so the lists and banners keep their
                    // previous data.
                    RLog.e(e);
                }));
    }

    @Override
    protected int setFragmentLayoutRes() {
        // The layout that supplies every id initView looks up, including banner, rl_hot, rl_new
        // and rl_like.
        return R.layout.fragment_college_recommend;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; the fragment makes its own API call in getBanner.
        return null;
    }
}
