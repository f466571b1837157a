/*
 * Shows a paged feed of video or picture posts in a pull-to-refresh list, with a banner and four
 * shortcut entries added as a list header when the type argument is 1. initView builds views,
 * adapter and listeners from the arguments, and onLazyInitView attaches the adapter and asks the
 * presenter for page 1. The presenter answers through dataResponse, bannerResult, videoLikeResult
 * and attentionResult. Taps on an item record its index in mPosition before any request, and the
 * later results and event-bus messages update that same item and redraw the list.
 */
package com.garteren.uav.module.work.business.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.aimodel.AIHomeActivity;
import com.garteren.uav.module.course.CourseListFragment;
import com.garteren.uav.module.course.FlightCollegeCourseActivity;
import com.garteren.uav.module.hometwo.AliyunPlayerWebActivity;
import com.garteren.uav.module.infomation.InfoAllActivity;
import com.garteren.uav.module.work.adapter.AutoWorkAdapter;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.bean.RefreshBean;
import com.garteren.uav.module.work.bean.VideoBannerbean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.utils.base.FastClickUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoHomeFragment extends BaseFragment<VideoHomePresenter> implements BaseQuickAdapter.OnItemChildClickListener, VideoHomeContract.VideoHomeView {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView mRlMain;
    private AutoWorkAdapter homeMoreAdapter;
    /**
     * page is the last page that loaded and starts at 1; mType comes from the arguments and
     * selects the category and whether the header is shown; mPosition is the index into getData()
     * of the last tapped item, read later by asynchronous results.
     */
    private int page = 1, mType, mPosition;
    private Banner mBanner;
    /**
     * Image addresses of the banner slides, rebuilt on each bannerResult, so index i matches
     * banner entry i of that response.
     */
    private List<String> mData = new ArrayList<>();
    private View mHeaderView;
    private String mRecommend;

    /**
     * Stores type and recommend in the arguments so initView can read them back, also after the
     * fragment is recreated.
     */
    public static VideoHomeFragment newInstance(int type, String recommend) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("recommend", recommend);
        VideoHomeFragment fragment = new VideoHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after initView, which has already found mRlMain and built homeMoreAdapter; the
        // divider between items is 8dp.
        mRlMain.addItemDecoration(new MyRecycleViewDivider(mContext, 1, Utils.dp2px(8), R.color.line_color));
        mRlMain.setAdapter(homeMoreAdapter);
        // The loading view stays until dataResponse calls showContent.
        mLayoutStatusView.showLoading();
        getData(page);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so isLogin receives events only while
        // the view exists.
        EventBusUtil.register(this);
        // Defaults to 1 when absent, which also turns on the header below.
        mType = getArguments().getInt("type", 1);
        mRecommend = getArguments().getString("recommend", "");
        mRlMain = mRootView.findViewById(R.id.recyclerView);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        homeMoreAdapter = new AutoWorkAdapter(mRecommend);
        homeMoreAdapter.setOnItemChildClickListener(this);
        // Only type 1 gets the header, so mBanner stays null for other types; bannerResult is only
        // requested for type 1, which keeps the two paired.
        if (1 == mType) {
            mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.top_main_new, null);
            mBanner = mHeaderView.findViewById(R.id.banner);
            homeMoreAdapter.addHeaderView(mHeaderView);
            // Each of the four header entries checks login first and opens the login screen
            // instead when signed out.
            mHeaderView.findViewById(R.id.info_previous_events).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.isLogin()) {
                        IntentUtil.goToWebview(getActivity(), "https://m.app-site.example/app/match-event-list.html");
                    } else {
                        IntentUtil.goToLogin(mContext);
                    }
                }
            });
            mHeaderView.findViewById(R.id.info_sign_points).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.isLogin()) {
                        IntentUtil.goScoreShop(getActivity());
                    } else {
                        IntentUtil.goToLogin(mContext);
                    }
                }
            });
            mHeaderView.findViewById(R.id.info_ai_questions).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.isLogin()) {
                        startActivity(new Intent(getActivity(), AIHomeActivity.class));
                    } else {
                        IntentUtil.goToLogin(mContext);
                    }
                }
            });
            mHeaderView.findViewById(R.id.info_news_information).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.isLogin()) {
                        startActivity(new Intent(getActivity(), InfoAllActivity.class));
                    } else {
                        IntentUtil.goToLogin(mContext);
                    }
                }
            });
        }
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so dataResponse replaces the list instead of
                // appending.
                page = 1;
                getData(page);
            }
        });
        homeMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last loaded one without changing page yet; the
                // counter only advances in dataResponse when that page returns items, so with page
                // 2 loaded and page 3 coming back empty, page stays 2.
                getData(page + 1);
            }
        }, mRlMain);
        homeMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item type 16 opens video detail and 17 picture detail; other types do nothing on
                // a plain tap.
                mPosition = position;
                switch (homeMoreAdapter.getData().get(position).getItemType()) {
                    case 16:
                        IntentUtil.goVideoDetail(mContext, homeMoreAdapter.getData().get(position).getArtid());
                        break;
                    case 17:
                        IntentUtil.goPicDetail(mContext, homeMoreAdapter.getData().get(position).getArtid());
                        break;
                }
            }
        });
    }

    @Override
    protected VideoHomePresenter getPresenter() {
        return new VideoHomePresenter(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved before any request so videoLikeResult, attentionResult and isLogin know which item
        // to update when they run later.
        mPosition = position;
        if (adapter instanceof AutoWorkAdapter) {
            int id = view.getId();
            if (id == R.id.img_pic) {
                if (homeMoreAdapter.getData().get(position).getItemType() == 16) {
                    // Video items hand the whole item to the player screen as a Serializable extra
                    // named data; other items open picture detail by id.
                    Intent one = new Intent(getActivity(), AliyunPlayerWebActivity.class);
                    one.putExtra("data", (Serializable) homeMoreAdapter.getData().get(position));
                    startActivity(one);
                } else {
                    IntentUtil.goPicDetail(getActivity(), homeMoreAdapter.getData().get(position).getArtid());
                }
            } else if (id == R.id.img_head || id == R.id.tv_name) {
                IntentUtil.getOtherIntent(getActivity(), String.valueOf(((AutoWorkAdapter) adapter).getData().get(position).getUid()));
            } else if (id == R.id.btn_attention) {
                if (LoginUtil.isLogin()) {
                    Map<String, Object> map = new HashMap<>();
                    // type 1 asks to follow when is_follow is 0 and type 2 asks to unfollow
                    // otherwise, so an item with is_follow 1 sends type 2.
                    int type = ((AutoWorkAdapter) adapter).getData().get(position).getIs_follow() == 0 ? 1 : 2;
                    map.put("other_uid", ((AutoWorkAdapter) adapter).getData().get(position).getUid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.attention(map, type);
                } else {
                    IntentUtil.goToLogin(mContext);
                }
            } else if (id == R.id.tv_num_like || id == R.id.img_like) {
                if (LoginUtil.isLogin()) {
                    Map<String, Object> map = new HashMap<>();
                    // Same scheme as following: 1 likes an item not yet liked (is_good 0), 2
                    // removes an existing like.
                    int type = ((AutoWorkAdapter) adapter).getData().get(position).getIs_good() == 0 ? 1 : 2;
                    map.put("artid", ((AutoWorkAdapter) adapter).getData().get(position).getArtid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.videoLike(map, type);
                } else {
                    IntentUtil.goToLogin(getActivity());
                }
            } else if (id == R.id.img_comment) {
                // Comment taps open the detail pages; the video variant passes an extra argument
                // to goVideoDetail.
                switch (homeMoreAdapter.getData().get(position).getItemType()) {
                    case 16://跳转到详情
                        IntentUtil.goVideoDetail(mContext, homeMoreAdapter.getData().get(position).getArtid(), "type");
                        break;
                    case 17://跳转到详情
                        IntentUtil.goPicDetail(mContext, homeMoreAdapter.getData().get(position).getArtid());
                        break;
                }
            }
        }
    }

    /**
     * Builds the feed query: uid only when logged in, the requested page, a fixed type of 1, and a
     * catid chosen from mType.
     */
    private void getData(int page) {
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("page", page);
        map.put("type", 1);
        // Types 1 and 2 both map to catid 16, 3 to 17 and 24 to 24; any other type sends no catid.
        if (1 == mType) {
            map.put("catid", 16);
        } else if (3 == mType) {
            map.put("catid", 17);
        } else if (24 == mType) {
            map.put("catid", 24);
        } else if (2 == mType) {
            map.put("catid", 16);
        }
        // page is passed through so dataResponse can tell a first load from a load-more.
        mPresenter.requestHomeData(map, page);
    }

    @Override
    public void dataResponse(HomeNewBean bean, int page) {
        // Loading and refresh states are cleared whatever the result.
        mLayoutStatusView.showContent();
        refreshLayout.setRefreshing(false);
        // The banner is fetched again after every feed response for type 1, including load-more
        // and failed ones.
        if (1 == mType) {
            mPresenter.getBanner();
        }
        if (bean.getCode() == 200) {
            if (bean.getData() != null && !bean.getData().isEmpty()) {
                // Only pages above 1 advance the counter and append, while page 1 replaces the
                // list; with page at 1, load-more requests 2, items arrive, page becomes 2 and the
                // next request is 3.
                if (page > 1) {
                    this.page++;
                    homeMoreAdapter.addData(bean.getData());
                    homeMoreAdapter.loadMoreComplete();
                } else {
                    homeMoreAdapter.setNewData(bean.getData());
                }
            } else {
                // An empty or missing list ends load-more, also on page 1, where the status view
                // keeps showing content rather than the empty view.
                homeMoreAdapter.loadMoreEnd();
            }
        } else {
            // A non-200 code shows the empty view on the first page and only ends load-more on
            // later pages.
            if (page == 1) {
                mLayoutStatusView.showEmpty();
            } else {
                homeMoreAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void dataPlayVideoResponse(HomeNewBean bean, int page) {

    }

    @Override
    public void videoLikeResult(SimpleResponse smsCodeBean, int type) {
        if (smsCodeBean.code == 200) {
            // Uses mPosition from the tap that started the request; the toggle is decided from the
            // item's current is_good, not from type.
            HomeNewBean.DataBean dataBean = homeMoreAdapter.getData().get(mPosition);
            if (dataBean.getIs_good() == 0) {
                dataBean.setIs_good(1);
                // Liking adds one to the count, and the snackbar reports points only when integral
                // is non-empty and above zero, so integral 5 shows the message with +5 while 0
                // shows nothing.
                dataBean.setGood(dataBean.getGood() + 1);
                if (!Utils.isNullString(smsCodeBean.integral) && Integer.valueOf(smsCodeBean.integral) > 0) {
                    SnackbarUtil.LongSnackbar(mRlMain, "点赞成功，积分+" + smsCodeBean.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                }
            } else {
                // Unliking takes one off the count and clears the flag.
                dataBean.setGood(dataBean.getGood() - 1);
                dataBean.setIs_good(0);
            }
            homeMoreAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(smsCodeBean.msg);
        }
    }

    @Override
    public void attentionResult(SimpleResponse smsCodeBean, int type) {
        if (smsCodeBean.code == 200) {
            HomeNewBean.DataBean dataBean = homeMoreAdapter.getData().get(mPosition);
            // Flips the follow flag of the item at mPosition between 0 and 1, then redraws the
            // list.
            if (dataBean.getIs_follow() == 0) {
                dataBean.setIs_follow(1);
            } else {
                dataBean.setIs_follow(0);
            }
            homeMoreAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(smsCodeBean.msg);
        }
    }

    @Override
    public void bannerResult(VideoBannerbean bean) {
        // Old slides are cleared so repeated banner results, which arrive after every type 1 feed
        // response, do not stack up.
        mData.clear();
        for (VideoBannerbean.DataBean.BannerBean bannerBean : bean.getData().getBanner()) {
            mData.add(bannerBean.getImg());
        }
        mBanner.setAdapter(new ImageAdapter(mData));
        // The listener keeps this response bean, so position selects the same entry whose image
        // sits at that index in mData.
        mBanner.setOnBannerListener((data, position) -> {
            // Rapid repeated taps are dropped before the login check.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (!LoginUtil.isLogin()) {
                IntentUtil.goToLogin(getActivity());
                return;
            }
            VideoBannerbean.DataBean.BannerBean bannerBean = bean.getData().getBanner().get(position);
            // catid picks the target: 16 and 24 open video detail and 17 picture detail, 51 pushes
            // a course list fragment with artid as a string, 52 opens course video detail, 53
            // opens the flight college screen, and any other catid treats artid as a web address.
            switch (bannerBean.getCatid()) {
                case 24:
                case 16://视频类型
                    // Integer.parseInt throws NumberFormatException when artid is not a decimal
                    // integer.
                    IntentUtil.goVideoDetail(mContext, Integer.parseInt(bannerBean.getArtid()));
                    break;
                case 17://图片类型
                    IntentUtil.goPicDetail(mContext, Integer.parseInt(bannerBean.getArtid()));
                    break;
                case 51:
                    start(CourseListFragment.newInstance(bannerBean.getArtid()));
                    break;
                case 52:
                    IntentUtil.goCourseVideoDetail(mContext, Integer.parseInt(bannerBean.getArtid()), 1);
                    break;
                case 53:
                    startActivity(new Intent(getActivity(), FlightCollegeCourseActivity.class));
                    break;
                default:
                    IntentUtil.goToWebview(getActivity(), bannerBean.getArtid());
                    break;
            }
        });
        // Rectangle indicator with the selected mark in colorF44336 and 25 wide, the others white
        // and 8 wide, height 3, radius 1, spacing 4, gravity 2 and margins 0, 0, 15, 15.
        mBanner.setIndicator(new RectangleIndicator(mContext)).setIndicatorSelectedColorRes(R.color.colorF44336).setIndicatorNormalColorRes(R.color.white).setIndicatorHeight(3).setIndicatorSelectedWidth(25).setIndicatorNormalWidth(8).setIndicatorRadius(1).setIndicatorSpace(4).setIndicatorGravity(2).setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 15, 15));
        // Started only after adapter, click listener and indicator are set.
        mBanner.start();

    }

    /**
     * 获取图片主色调
     *
     * @param bitmap 位图
     */
    private void extractColorFromBitmap(Bitmap bitmap) {
        // Palette generates off the main thread and calls back with the result; only the vibrant
        // swatch is used, logged as its packed RGB int, and nothing happens when the image has
        // none.
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                if (vibrantSwatch != null) {
                    Log.i("TAGColor", vibrantSwatch.getRgb() + "");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so the list can be redrawn directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        // Code 33 updates the like state and code 34 the collection state of the item at
        // mPosition; in both the event data is cast to RefreshBean, and its good value goes to the
        // flag and its collect value to the count.
        if (33 == event.getCode()) {
            RefreshBean refreshBean = (RefreshBean) event.getData();
            homeMoreAdapter.getData().get(mPosition).setIs_good(refreshBean.good);
            homeMoreAdapter.getData().get(mPosition).setGood(refreshBean.collect);
            homeMoreAdapter.notifyDataSetChanged();
        } else if (34 == event.getCode()) {
            RefreshBean refreshBean = (RefreshBean) event.getData();
            homeMoreAdapter.getData().get(mPosition).setIs_collection(refreshBean.good);
            homeMoreAdapter.getData().get(mPosition).setCollection_sum(refreshBean.collect);
            homeMoreAdapter.notifyDataSetChanged();
        }
    }
}
