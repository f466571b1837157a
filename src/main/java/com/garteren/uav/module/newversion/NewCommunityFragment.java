/*
 * Runs a community screen that shows a paged list of demand entries from the server, filtered by a
 * city and a type, under a header of shortcut buttons and an image banner. Changes from the city
 * picker and the type wheel each lead to a page-one search. The adapter's load-more callback asks
 * for the next page, and the page counter moves on only when that page returns items. The type
 * list and a header flag that hides one shortcut are fetched when the fragment is first shown
 * lazily, and an unread count is fetched again each time it becomes visible. Banner images arrive
 * through an EventBus event, so the fragment registers in initView and unregisters in
 * onDestroyView.
 */
package com.garteren.uav.module.newversion;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.SinglePicker;

import com.allen.library.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTaskWithAll;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.copyright.CopyrightHomeActivity;
import com.garteren.uav.module.course.CourseTopicListActivity;
import com.garteren.uav.module.course.FlightCollegeCourseActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.HomePageHeadTwo;
import com.garteren.uav.module.rentout.RentalDroneHomeActivity;
import com.garteren.uav.module.work.DyAndFlyerActivity;
import com.garteren.uav.module.work.MyNeedActivity;
import com.garteren.uav.module.work.VrActivity;
import com.garteren.uav.module.work.adapter.NeedAdapter;
import com.garteren.uav.module.work.bean.HomeGuidebean;
import com.garteren.uav.module.work.bean.NeedListBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.pager.ChangeSensityRefreshLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FastClickUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works without a presenter: requests go straight to the API factories, and all of them except the
 * unread-count call are registered through addSubscription.
 */
public class NewCommunityFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView rl_data;
    private NeedAdapter needAdapter;
    /**
     * Number of the last page merged into the list. search() resets it to 1, and it rises only
     * after a later page returns items, so a load-more request always asks for page + 1.
     */
    private int page = 1;
    private LinearLayout mLayCity;
    private TextView mTvCity;
    private Banner mBanner;
    /**
     * Banner image addresses, rebuilt on each banner event in the same order as the event's list,
     * so a clicked banner position maps back to the same item.
     */
    private List<String> mData = new ArrayList<>();
    private LinearLayout mLayType;
    /**
     * Area id of the picked city, "0" until a city is picked. search(int) sends "0" instead while
     * the city label still holds the literal it compares against.
     */
    private String cityId = "0";
    /**
     * Type id sent as tid. It is 0 until a type is picked in the wheel or matched from mTitle.
     */
    private int tid = 0;
    /**
     * Type entries for the wheel picker, filled by getDiverType with an extra first entry of id 0.
     * It stays empty until that call succeeds, and the lay_type click does nothing until then.
     */
    private List<WheelBean> mDriveLsit = new ArrayList<>();
    private TextView layVr;
    private TextView lay_dy;
    private ImageView lay_fly;
    private TextView mTvType;
    /**
     * Type name to preselect. When it is non-empty, onLazyInitView skips its own search and leaves
     * the first search to getDiverType once the name is matched to an id.
     */
    private String mTitle;
    private ImageView tv_finish;
    private CircleImageView tv_msg;
    private TextView tv_shop;
    private static final String TAG = "NewCommunityFragment";
    private ChangeSensityRefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_need_round;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtil.register(this);
        rl_data = mRootView.findViewById(R.id.rl_data);
        // Puts an 8dp gap, converted to pixels, between list rows.
        rl_data.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(8), R.color.line_color));
        mLayCity = mRootView.findViewById(R.id.lay_city);
        mTvCity = mRootView.findViewById(R.id.tv_city);
        tv_shop = mRootView.findViewById(R.id.tv_shop);
        mBanner = mRootView.findViewById(R.id.banner);
        mLayType = mRootView.findViewById(R.id.lay_type);
        layVr = mRootView.findViewById(R.id.lay_vr);
        lay_dy = mRootView.findViewById(R.id.lay_dy);
        lay_fly = mRootView.findViewById(R.id.lay_fly);
        layVr.setOnClickListener(this);
        lay_dy.setOnClickListener(this);
        mRootView.findViewById(R.id.lay_test).setOnClickListener(this);
        lay_fly.setOnClickListener(this);
        tv_msg = mRootView.findViewById(R.id.tv_msg);
        mRootView.findViewById(R.id.tv_sell).setOnClickListener(this);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mTvType = mRootView.findViewById(R.id.tv_type);
        tv_finish = mRootView.findViewById(R.id.tv_finish);
        mRootView.findViewById(R.id.tv_copyright).setOnClickListener(this);
        mRootView.findViewById(R.id.lay_match).setOnClickListener(this);
        mRootView.findViewById(R.id.lay_air).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_my_need).setOnClickListener(this);
        needAdapter = new NeedAdapter();
        rl_data.setAdapter(needAdapter);
        mLayCity.setOnClickListener(this);
        mLayType.setOnClickListener(this);
        tv_shop.setOnClickListener(this);
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.finish();
            }
        });
        // Load-more asks for the page after the last successful one. The page field itself changes
        // only in the response handler, so a failed page is requested again on retry.
        needAdapter.setOnLoadMoreListener(() -> search(page + 1), rl_data);
        needAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A child click by a logged-out user goes to login first.
            if (!LoginUtil.isLogin()) {
                IntentUtil.goToLogin(getActivity());
                return;
            }
            view.getId();
        });
        // Pull-to-refresh reloads page one of the list and the header audit flag, but not the type
        // list.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
                Map<String, Object> map = new HashMap<>();
                map.put("uid", LoginUtil.getUid());
                getHomePageHeadTwo(map);
            }
        });
        appBarLayout = mRootView.findViewById(R.id.app_barlayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and negative while it
                // collapses. Refresh is allowed only at 0, so at -120 an upward swipe scrolls the
                // content and does not trigger a refresh.
                Log.d(TAG, i + "dp");
                if (i >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
        needAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An item click opens the detail for that row's did, without the login check used for
            // child clicks.
            IntentUtil.goNeedDetail(getActivity(),((NeedListBean.DataBean)needAdapter.getData().get(position)).getDid());
        });
    }

    @Override
    public void onClick(View v) {
        // Each id opens its own screen or web page. Among these, only btn_my_need checks login,
        // and the shop entry does nothing unless a non-empty shop_url is saved in preferences.
        switch (v.getId()) {
            case R.id.btn_my_need:
                if (LoginUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), MyNeedActivity.class));
                } else {
                    IntentUtil.goToLogin(getActivity());
                }
                break;
            case R.id.lay_type:
                if (mDriveLsit.size() > 0) {
                    showCountryChoose(mDriveLsit);
                }
                break;
            case R.id.lay_city:
                showAddress();
                break;
            case R.id.tv_shop:
                if (!Utils.isNullString(SPManager.get().getStringValue("shop_url"))) {
                    IntentUtil.goToWebview(mContext, SPManager.get().getStringValue("shop_url"));
                }
                break;
            case R.id.lay_air:
                startActivity(new Intent(getActivity(), RentalDroneHomeActivity.class));
                break;
            case R.id.tv_sell:
                Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
                // The page address is passed under the H5flag extra key.
                intent.putExtra("H5flag", "https://m.drone-portal.example/app/airspace-apply.html");
                startActivity(intent);
                break;
            case R.id.lay_match:
                startActivity(new Intent(getActivity(), FlightCollegeCourseActivity.class));
                break;
            case R.id.lay_dy:
                startActivity(new Intent(getActivity(), DyAndFlyerActivity.class));
                break;
            case R.id.tv_copyright:
                startActivity(new Intent(getActivity(), CopyrightHomeActivity.class));
                break;
            case R.id.lay_fly:
                IntentUtil.goToWebview(getActivity(), "https://m.drone-portal.example/other/insurance");
                break;
            case R.id.lay_vr:
                startActivity(new Intent(getActivity(), VrActivity.class));
                break;
            case R.id.lay_test:
                IntentUtil.goToWebview(getActivity(), "https://m.drone-portal.example/kzbm/#/");
                break;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (Utils.isNullString(mTitle)) {
            search();
        }
        getDiverType();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        getHomePageHeadTwo(map);
    }

    /**
     * Starts over from page one. Every filter change and every refresh goes through here so that
     * paging restarts.
     */
    private void search() {
        page = 1;
        search(1);
    }

    /**
     * Opens a province and city picker with counties hidden. A picked city replaces the label and
     * cityId, then the list is searched again from page one.
     */
    private void showAddress() {
        AddressPickTaskWithAll task = new AddressPickTaskWithAll(getActivity());
        task.setHideCounty(true);
        task.setShowAllCity(false);
        task.setCallback(new AddressPickTaskWithAll.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                mTvCity.setText(city.getName());
                cityId = city.getAreaId();
                search();
            }
        });
        // Opens the picker preselected on the province and city named here.
        task.execute("江苏", "苏州市");
    }

    /**
     * Builds the request from page, city_id and tid, then merges the response into the adapter by
     * page. Page one replaces the list, and later pages append and advance the counter.
     */
    private void search(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        LoginUtil.isLogin();
        map.put("page", pageNum);
        // Compares the city label text rather than cityId, so the label alone decides whether the
        // real id or "0" is sent.
        map.put("city_id", "全国".equals(mTvCity.getText().toString()) ? "0" : cityId);
        map.put("tid", tid);
        addSubscription(CircleTwoApiFactory.getNeedList(map)
                .subscribe(new Consumer<NeedListBean>() {
                    @Override
                    public void accept(NeedListBean listBean) throws Exception {
                        // The status view and the refresh spinner are cleared for every response,
                        // including non-200 codes.
                        mLayoutStatusView.showContent();
                        refreshLayout.setRefreshing(false);
                        if (listBean.getCode() == 200) {
                            if (listBean.getData() != null && listBean.getData().size() > 0) {
                                // Only a page after the first, when it has items, raises page. For
                                // example, with page at 2 a load-more asks for 3, and a non-empty
                                // reply sets page to 3.
                                if (pageNum > 1) {
                                    page++;
                                    needAdapter.addData(listBean.getData());
                                    needAdapter.loadMoreComplete();
                                } else {
                                    needAdapter.setNewData(listBean.getData());
                                }
                            } else {
                                // An empty result clears the list only on page one. In both cases
                                // load-more is ended, so no further page is requested until a new
                                // search.
                                if (pageNum == 1) {
                                    needAdapter.setNewData(null);
                                }
                                needAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // A non-200 code empties page one, or for a later page stops further
                            // loading.
                            if (pageNum == 1) {
                                needAdapter.setNewData(null);
                            } else {
                                needAdapter.loadMoreEnd(true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "accept: " + throwable);
                        refreshLayout.setRefreshing(false);
                        // On a network error, a later page is marked failed so the adapter can
                        // offer a retry, while a failed page one keeps whatever list is already
                        // shown.
                        if (pageNum > 1) {
                            needAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Shows a one-column wheel over the type list. Picking an entry stores its u_id as tid, shows
     * its name, and restarts the search from page one.
     */
    private void showCountryChoose(List<WheelBean> list) {
        SinglePicker<WheelBean> picker = new SinglePicker<>(getActivity(), list);
        picker.setCanceledOnTouchOutside(true);
        // Opens on index 1, the entry after the inserted id-0 entry, when the list comes from
        // getDiverType.
        picker.setSelectedIndex(1);
        picker.setOffset(3);
        picker.setCycleDisable(true);
        picker.setCancelTextColor(0xFF222222);
        picker.setSubmitTextColor(0xFF222222);
        picker.setDividerColor(0xFFD5D5D5);
        picker.setTopLineColor(0xFFB5B5B5);
        picker.setTextSize(20);
        picker.setTextColor(0xFF000000, 0xFFB5B5B5);
        picker.setTextPadding(14);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<WheelBean>() {
            @Override
            public void onItemPicked(int i, WheelBean wheelBean) {
                tid = picker.getSelectedItem().u_id;
                mTvType.setText(picker.getSelectedItem().name);
                search();
            }
        });
        picker.show();
    }

    /**
     * Fetches the demand_type wheel entries and puts an id-0 entry in front. When mTitle is set,
     * the matching entry supplies tid and starts the search. Failures are only logged, so
     * mDriveLsit stays as it was.
     */
    void getDiverType() {
        addSubscription(CircleTwoApiFactory.getWheelData("demand_type")
                .subscribe(listRepsonse -> {
                    if (listRepsonse.getCode() == 200) {
                        mDriveLsit = listRepsonse.getData();
                        WheelBean wheelBean = new WheelBean("全部", 0);
                        // The inserted entry sits at index 0, so server entries start at index 1,
                        // which is where the picker opens.
                        mDriveLsit.add(0, wheelBean);
                        if (!Utils.isNullString(mTitle)) {
                            // Every entry whose name equals mTitle sets tid and searches again, so
                            // duplicate names lead to repeated searches, and the last match sets
                            // tid.
                            for (int i = 0; i < mDriveLsit.size(); i++) {
                                if (mTitle.equals(mDriveLsit.get(i).name)) {
                                    tid = mDriveLsit.get(i).u_id;
                                    mTvType.setText(mTitle);
                                    search();
                                }
                            }
                        }
                    }
                }, e -> {
                    Log.i(TAG, "accept: " + e);
                }));
    }

    /**
     * Requests the home header data for the given uid and uses only its Android audit flag, which
     * toggles the lay_fly shortcut.
     */
    void getHomePageHeadTwo(Map<String, Object> map) {
        addSubscription(MineApiFactory.getHomePageHeadTwo(map)
                .subscribe(new Consumer<HomePageHeadTwo>() {
                    @Override
                    public void accept(HomePageHeadTwo homePageHeadTwo) throws Exception {
                        // A non-200 code shows the server message as a toast and leaves the
                        // shortcut's visibility unchanged.
                        if (homePageHeadTwo.getCode() == 200) {
                            // hidden while the Android build is under audit
                            if (homePageHeadTwo.getData().getAndroid_audit() == 1) {
                                lay_fly.setVisibility(View.GONE);
                            } else {
                                lay_fly.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showShort(homePageHeadTwo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so banner events stop reaching a fragment whose
        // views are gone.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent messageEvent) {
        // event code carrying the banner list
        if (37 == messageEvent.getCode()) {
            List<HomeGuidebean.DataBean.BannerBean> banner = (List<HomeGuidebean.DataBean.BannerBean>) messageEvent.getData();
            mData.clear();
            // An empty list leaves mData empty, and the banner is still reset and started.
            for (HomeGuidebean.DataBean.BannerBean bannerBean : banner) {
                mData.add(bannerBean.getImg());
            }
            mBanner.setAdapter(new ImageAdapter(mData));
            mBanner.setOnBannerListener((object, position) -> {
                // Repeated quick taps are dropped, and logged-out users go to login before any
                // navigation.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                HomeGuidebean.DataBean.BannerBean item = banner.get(position);
                Log.e("TAG", item.toString());
                // Items with a url are routed by type: 51 opens the topic list with cat_id as the
                // string extra cid, 52 opens a course video, 53 opens the flight course screen,
                // and any other type opens the url in a web view.
                if (!Utils.isNullString(item.getUrl())) {
                    switch (item.getType()) {
                        case 51:
                            Intent intent = new Intent(getActivity(), CourseTopicListActivity.class);
                            intent.putExtra("cid", String.valueOf(item.getCat_id()));
                            startActivity(intent);
                            break;
                        case 52:
                            IntentUtil.goCourseVideoDetail(mContext, item.getCat_id(), 1);
                            break;
                        case 53:
                            startActivity(new Intent(getActivity(), FlightCollegeCourseActivity.class));
                            break;
                        default:
                            IntentUtil.goToWebview(mContext, item.getUrl());
                            break;
                    }
                } else {
                    // Items without a url go by type to content details: 16 and 24 open a video
                    // and 17 a picture set, and any other type opens an article, each keyed by
                    // cat_id.
                    switch (item.getType()) {
                        case 24:
                        case 16:
                            IntentUtil.goVideoDetail(mContext, item.getCat_id());
                            break;
                        case 17:
                            IntentUtil.goPicDetail(mContext, item.getCat_id());
                            break;
                        default:
                            IntentUtil.goArticleDetail(getActivity(), String.valueOf(item.getCat_id()));
                    }
                }
            });
            mBanner.setIndicator(new CircleIndicator(mContext));
            mBanner.start();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getUnread();
    }

    /**
     * Asks for the user's unread demand count. The server returns it as text in msg, which is
     * parsed, and the badge shows only for a count above zero. A non-200 code hides the badge, and
     * errors leave it as it was.
     */
    void getUnread() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        MineApiFactory.getUnreadNeedSum(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        if (simpleResponse.code == 200) {
                            if (Integer.valueOf(simpleResponse.msg) > 0) {
                                tv_msg.setVisibility(View.VISIBLE);
                            } else {
                                tv_msg.setVisibility(View.GONE);
                            }
                        } else {
                            tv_msg.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
