/*
 * Shows a paged, pull-to-refresh list of feed items that the presenter fetches with catid 16, plus
 * a banner that is requested when the type argument is 1. initView reads the arguments, builds the
 * adapter, wires its listeners and registers for bus events, and onLazyInitView attaches the
 * adapter and loads page 1. The presenter answers through dataResponse, videoLikeResult,
 * attentionResult and bannerResult. Like, follow and bus-event updates all change the row stored
 * in mPosition, which the click handlers set before any request is sent. Registering on the event
 * bus in initView is paired with unregistering in onDestroyView.
 */
package com.garteren.uav.module.work.business.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.course.CourseListFragment;
import com.garteren.uav.module.course.FlightCollegeCourseActivity;
import com.garteren.uav.module.hometwo.AliyunPlayerWebActivity;
import com.garteren.uav.module.work.adapter.AutoWorkAdapter;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.bean.RefreshBean;
import com.garteren.uav.module.work.bean.VideoBannerbean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.Utils;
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

/**
 * 视频流fragment
 */
public class VideoFragment extends BaseFragment<VideoPresenter> implements BaseQuickAdapter.OnItemChildClickListener, VideoContract.VideoHomeView {

    /**
     * Last page that returned items. A refresh resets it to 1, and it goes up only after a later
     * page returns data.
     */
    private int page = 1;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Read from the "type" argument, default 1. When it is 1, every feed response also asks the
     * presenter for the banner.
     */
    private int mType;
    private String mRecommend;
    private RecyclerView mRlMain;
    private View mHeaderView;
    private Banner mBanner;
    /**
     * Image strings for the banner, cleared and refilled on each banner result.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Row index of the latest item or child click. The like, follow and event callbacks change
     * this row, not the row in the response.
     */
    private int mPosition;
    private AutoWorkAdapter homeMoreAdapter;

    /**
     * Stores both values in the arguments bundle, and initView reads them back with defaults 1 and
     * "".
     */
    public static VideoFragment newInstance(int type, String recommend) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("recommend", recommend);
        VideoFragment videoFragment = new VideoFragment();
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mRlMain.addItemDecoration(new MyRecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(8), R.color.line_color));
        mRlMain.setAdapter(homeMoreAdapter);
        // The loading state stays until the first dataResponse calls showContent.
        mLayoutStatusView.showLoading();
        getData(page);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtil.register(this);
        mType = getArguments().getInt("type", 1);
        mRecommend = getArguments().getString("recommend", "");
        mRlMain = mRootView.findViewById(R.id.recyclerView);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        homeMoreAdapter = new AutoWorkAdapter(mRecommend);
        homeMoreAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before fetching makes the next load-more ask for page 2 again.
                page = 1;
                getData(page);
            }
        });
        homeMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without changing page. dataResponse increments it only
                // when that page has items, so a failed or empty load does not skip a page. For
                // example, with page 2, it requests 3, and page becomes 3 only on success.
                getData(page + 1);
            }
        }, mRlMain);
        homeMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // Type 16 opens the video detail and 17 opens the picture detail. Other item types
                // do nothing on a row tap.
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
    protected VideoPresenter getPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mPosition = position;
        if (adapter instanceof AutoWorkAdapter) {
            final AutoWorkAdapter baseAdapter = (AutoWorkAdapter) adapter;
            switch (view.getId()) {
                case R.id.img_like:
                case R.id.tv_num_like:
                    // Liking needs a login. Status is 1 when the row is not yet liked and 2
                    // otherwise, and it goes both into the request and to the presenter as the
                    // flag.
                    if (LoginUtil.isLogin()) {
                        int status;
                        Map<String, Object> map = new HashMap<>();
                        if (baseAdapter.getData().get(position).getIs_good() == 0) {
                            status = 1;
                        } else {
                            status = 2;
                        }
                        map.put("artid", baseAdapter.getData().get(position).getArtid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", status);
                        mPresenter.videoLike(map, status);
                    } else {
                        IntentUtil.goToLogin(getActivity());
                    }
                    break;
                case R.id.img_head:
                case R.id.tv_name:
                    // Opens the author's page, passing the numeric uid as a string.
                    IntentUtil.getOtherIntent(getActivity(), String.valueOf(baseAdapter.getData().get(position).getUid()));
                    break;
                case R.id.img_comment:
                    switch (homeMoreAdapter.getData().get(position).getItemType()) {
                        case 16:
                            // Unlike a row tap, the comment icon on a video passes the extra
                            // "type" argument to the video detail.
                            IntentUtil.goVideoDetail(mContext, homeMoreAdapter.getData().get(position).getArtid(), "type");
                            break;
                        case 17:
                            IntentUtil.goPicDetail(mContext, homeMoreAdapter.getData().get(position).getArtid());
                            break;
                    }
                    break;
                case R.id.btn_attention:
                    // Following needs a login. The author's uid is sent as other_uid, and type is
                    // 1 to follow when is_follow is 0, otherwise 2.
                    if (LoginUtil.isLogin()) {
                        Map<String, Object> map = new HashMap<>();
                        int res;
                        if (baseAdapter.getData().get(position).getIs_follow() == 0) {
                            res = 1;
                        } else {
                            res = 2;
                        }
                        map.put("other_uid", baseAdapter.getData().get(position).getUid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", res);
                        mPresenter.attention(map, res);
                    } else {
                        IntentUtil.goToLogin(mContext);
                    }
                    break;
                case R.id.img_pic:
                    // The image on a type-16 row opens the player activity with the whole row as
                    // the "data" extra, which must be Serializable for the cast. Any other type
                    // opens the picture detail.
                    if (homeMoreAdapter.getData().get(position).getItemType() == 16) {
                        Intent intent = new Intent(getActivity(), AliyunPlayerWebActivity.class);
                        intent.putExtra("data", (Serializable) homeMoreAdapter.getData().get(position));
                        startActivity(intent);
                    } else {
                        IntentUtil.goPicDetail(getActivity(), homeMoreAdapter.getData().get(position).getArtid());
                    }
                    break;
            }
        }
    }

    /**
     * uid is added only for a logged-in user, while type 1 and catid 16 are fixed. pageNum is
     * passed along so the response can tell a first page from an appended one.
     */
    private void getData(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("page", pageNum);
        map.put("type", 1);
        map.put("catid", 16);
        mPresenter.requestVideoHomeData(map, pageNum);
    }

    @Override
    public void dataResponse(HomeNewBean bean, int pageNum) {
        // Content is shown and the refresh spinner stopped before the result is checked, so both
        // happen on success and on error codes.
        mLayoutStatusView.showContent();
        refreshLayout.setRefreshing(false);
        if (1 == mType) {
            mPresenter.getBanner();
        }
        if (bean.getCode() == 200) {
            // A null or empty list ends load-more for any page, page 1 included, and leaves the
            // current rows as they are.
            if (bean.getData() == null || bean.getData().isEmpty()) {
                homeMoreAdapter.loadMoreEnd();
            } else {
                // Later pages are appended and only then advance page. Page 1 replaces the whole
                // list.
                if (pageNum > 1) {
                    page++;
                    homeMoreAdapter.addData(bean.getData());
                    homeMoreAdapter.loadMoreComplete();
                } else {
                    homeMoreAdapter.setNewData(bean.getData());
                }
            }
        } else {
            // On a non-200 code, a first page shows the empty view, while a later page only stops
            // load-more.
            if (pageNum == 1) {
                mLayoutStatusView.showEmpty();
            } else {
                homeMoreAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void videoLikeResult(SimpleResponse response, int flag) {
        if (response.code == 200) {
            // Toggles from the row's current is_good rather than the flag. A like adds one to good
            // and shows a snackbar when integral is non-empty and above 0, and an unlike subtracts
            // one.
            HomeNewBean.DataBean dataBean = homeMoreAdapter.getData().get(mPosition);
            if (dataBean.getIs_good() == 0) {
                dataBean.setIs_good(1);
                dataBean.setGood(dataBean.getGood() + 1);
                if (!Utils.isNullString(response.integral) && Integer.valueOf(response.integral) > 0) {
                    SnackbarUtil.LongSnackbar(mRlMain, "点赞成功，积分+" + response.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                }
            } else {
                dataBean.setGood(dataBean.getGood() - 1);
                dataBean.setIs_good(0);
            }
            homeMoreAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    @Override
    public void attentionResult(SimpleResponse response, int type) {
        if (response.code == 200) {
            // Flips is_follow between 0 and 1 on the clicked row, then redraws the list.
            HomeNewBean.DataBean dataBean = homeMoreAdapter.getData().get(mPosition);
            if (dataBean.getIs_follow() == 0) {
                dataBean.setIs_follow(1);
            } else {
                dataBean.setIs_follow(0);
            }
            homeMoreAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(response.msg);
        }
    }

    @Override
    public void bannerResult(final VideoBannerbean bannerbean) {
        // Rebuilt from scratch so repeated banner responses do not pile up images.
        mData.clear();
        for (VideoBannerbean.DataBean.BannerBean bannerBean : bannerbean.getData().getBanner()) {
            mData.add(bannerBean.getImg());
        }
        mBanner.setAdapter(new ImageAdapter(mData));
        mBanner.setOnBannerListener((data, position) -> {
            // Rapid repeat taps are dropped, and users who are not logged in are sent to log in
            // before any routing.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (!LoginUtil.isLogin()) {
                IntentUtil.goToLogin(getActivity());
                return;
            }
            // Looks up the tapped entry in the same response the lambda captured, so position
            // indexes the list that built mData.
            VideoBannerbean.DataBean.BannerBean bean = bannerbean.getData().getBanner().get(position);
            // Routes by catid. 17, 16/24 and 52 parse artid as an int for picture, video and
            // course-video detail, 51 pushes a course list fragment with artid as a string, 53
            // opens the college activity, and any other catid treats artid as a web target.
            switch (bean.getCatid()) {
                case 17://圖片跳轉
                    IntentUtil.goPicDetail(mContext, Integer.parseInt(bean.getArtid()));
                    break;
                case 16://視頻跳轉详情
                case 24:
                    IntentUtil.goVideoDetail(mContext, Integer.parseInt(bean.getArtid()));
                    break;
                case 52:
                    IntentUtil.goCourseVideoDetail(mContext, Integer.parseInt(bean.getArtid()), 1);
                    break;
                case 51:
                    start(CourseListFragment.newInstance(bean.getArtid()));
                    break;
                case 53:
                    Intent intent = new Intent(getActivity(), FlightCollegeCourseActivity.class);
                    startActivity(intent);
                    break;
                default:
                    IntentUtil.goToWebview(getActivity(), bean.getArtid());
                    break;
            }
        });
        // Rectangular indicators at the bottom right, with the selected dot wider and red and the
        // others white.
        mBanner.setIndicator(new RectangleIndicator(mContext))
                .setIndicatorSelectedColorRes(R.color.colorF44336)
                .setIndicatorNormalColorRes(R.color.white)
                .setIndicatorHeight(3)
                .setIndicatorSelectedWidth(25)
                .setIndicatorNormalWidth(8)
                .setIndicatorRadius(1)
                .setIndicatorSpace(4)
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 15, 15));
        mBanner.start();
    }

    /**
     * Empty body, so play-video responses cause no change here.
     */
    @Override
    public void dataPlayVideoResponse(HomeNewBean bean, int pageNum) {

    }

    /**
     * Builds the palette asynchronously and logs the RGB value of the vibrant swatch. The color
     * stays 0 when there is no such swatch.
     */
    private void extractColorFromBitmap(Bitmap bitmap) {
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                Palette.Swatch mutedSwatch = palette.getVibrantSwatch();
                int mutedColor = 0;
                if (mutedSwatch != null) {
                    mutedColor = mutedSwatch.getRgb();
                    Log.i("TAGColor", mutedColor + "");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread. Code 33 copies good into is_good and collect into the good count,
     * code 34 copies them into the collection flag and sum, both on the row at mPosition, and
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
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
