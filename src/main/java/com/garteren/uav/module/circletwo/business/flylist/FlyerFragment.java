/*
 * Shows a paged list of flyers with an auto-rotating banner above it and three dropdown filters
 * for job, region and sort order. On lazy init it loads the banner and the first page in parallel,
 * and loads the job options, which on success chain into the region load. Between them these two
 * loads build the filter views in mViewArray. Picking a filter value goes through refreshScreen,
 * which updates the shared query fields job, province, city and order_type, resets page to 1 and
 * reloads through refreshUi and getFlyList. Scrolling to the end asks for page + 1, and the row
 * buttons open a profile, open a chat, or toggle following through memFllower.
 */
package com.garteren.uav.module.circletwo.business.flylist;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.bean.City;
import com.garteren.uav.bean.LocationBean;
import com.garteren.uav.bean.Province;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.FlySearchActivity;
import com.garteren.uav.module.circletwo.adapter.FlyListAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.FlyBannerBean;
import com.garteren.uav.module.circletwo.bean.FlyListBean;
import com.garteren.uav.module.circletwo.bean.TypeBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.GPSUtils;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.DoubleListFilterView;
import com.garteren.uav.widget.ExpandMenuView;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.SingleListFilterView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FastClickUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlyerFragment extends BaseFragment {
    private final static String TAG = "FlyerFragment";
    /**
     * Tab titles. Their order must match the order in which views are appended to mViewArray (job
     * in getJob, then city and sort in getLocation), because getPositon's index chooses the branch
     * in refreshScreen.
     */
    private String[] title = {"职业", "全国", "人气最高"};
    private RecyclerView mRlFly;
    private FlyListAdapter flyListAdapter;
    private ExpandMenuView expandTabView;
    private ArrayList<View> mViewArray = new ArrayList<>();
    private ArrayList<String> provinceDatas = new ArrayList<>();
    /**
     * Job options from the server, with a "全部" entry (id -1) put at index 0. Stays null until
     * getJob succeeds.
     */
    private List<WheelBean> jobList = null;
    /**
     * Sort options whose u_id is sent as order_type. Choosing u_id 4 makes refreshUi attach the
     * device coordinates.
     */
    List<WheelBean> sortItems = new ArrayList<>();
    /**
     * Starts at 1, matching the first sort option "人气最高".
     */
    private int order_type = 1;
    /**
     * An empty job, province or city means refreshUi leaves that key out of the request.
     */
    private String province = "";
    private String city = "";
    private String job = "";
    /**
     * Last page that loaded successfully. getFlyList raises it only when a later page returns
     * rows, and refreshScreen resets it to 1.
     */
    private int page = 1;
    private Banner mBanner;
    private GPSUtils gpsUtils;
    private List<String> images = new ArrayList<>();
    /**
     * Provinces with "全国" put at index 0, so the firstS index from the city filter maps straight
     * into this list.
     */
    private List<Province> allCitys;//省级数据

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_fly;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRlFly = (RecyclerView) mRootView.findViewById(R.id.rl_fly);
        mBanner = (Banner) mRootView.findViewById(R.id.banner);
        flyListAdapter = new FlyListAdapter();
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        // The loading state stays until getJob or getLocation reaches one of their showContent
        // calls, on success or on failure.
        mLayoutStatusView.showLoading();
        mRlFly.setAdapter(flyListAdapter);
        expandTabView = (ExpandMenuView) mRootView.findViewById(R.id.expandTabView);
        ((SimpleItemAnimator) mRlFly.getItemAnimator()).setSupportsChangeAnimations(false);
        // Cleared first so the four sort options are not added twice if initView runs again for a
        // recreated view.
        sortItems.clear();
        sortItems.add(new WheelBean("人气最高", 1));
        sortItems.add(new WheelBean("粉丝最多", 2));
        sortItems.add(new WheelBean("作品最多", 3));
        sortItems.add(new WheelBean("距离最近", 4));

        // Asks for the page after the last one that loaded. Since page only advances on success, a
        // failed load-more asks for the same number again.
        flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                refreshUi(page + 1);

            }
        }, mRlFly);
        flyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtil.getOtherIntent(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getUid()));
            }
        });
        flyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All three child buttons need a logged-in user; otherwise the user is sent to
                // login and nothing else happens.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                } else {
                    if (R.id.img_head == view.getId()) {
                        IntentUtil.getOtherIntent(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getUid()));
                    } else if (R.id.btn_chat == view.getId()) {
                        IntentUtil.goToChat(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getUid()),
                                flyListAdapter.getData().get(position).getNickname());

                    } else if (R.id.btn_attention == view.getId()) {
                        Map<String, Object> map = new HashMap<>();
                        // A row with is_follow 0 sends type 1 (follow); any other value sends type
                        // 2 (unfollow).
                        int type = flyListAdapter.getData().get(position).getIs_follow() == 0 ? 1 : 2;//1 关注0 未关注
                        map.put("other_uid", flyListAdapter.getData().get(position).getUid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", type);
                        // The position is passed so the response handler can update that row's
                        // is_follow and redraw only that row.
                        memFllower(map, type, position);
                    }
                }
            }
        });
        mRootView.findViewById(R.id.et_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FlySearchActivity.class));
            }
        });
    }

    /**
     * Builds the list query from the shared filter fields. Page and order_type are always sent,
     * uid only when logged in, and empty filters are left out.
     */
    private void refreshUi(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        if (!Utils.isNullString(job)) {
            map.put("job", job);
        }
        if (!Utils.isNullString(province)) {
            map.put("province", province);
        }
        if (!Utils.isNullString(city))
            map.put("city", city);
        map.put("page", pageNum);
        map.put("order_type", order_type);
        if (LoginUtil.isLogin())
            map.put("uid", LoginUtil.getUid());
        // Only the distance sort (order_type 4) attaches coordinates. Without either location
        // permission it shows a toast, and with no location fix it adds nothing. In both cases the
        // request is still sent, just without coordinates.
        if (order_type == 4) {
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                gpsUtils = new GPSUtils(getActivity());
                Location location = GPSUtils.getLocation();
                if (location != null) {
                    map.put("longitude", String.valueOf(location.getLongitude()));
                    map.put("latitude", String.valueOf(location.getLatitude()));
                }
            } else {
                ToastUtils.showShort("请开启定位权限");
            }
        }

        // pageNum goes along so the callback can decide between replacing the list (page 1) and
        // appending to it.
        getFlyList(map, pageNum);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getJob starts the getLocation chain, so the filter tabs are filled only after both
        // requests succeed. The list and banner do not wait for them.
        getJob();
        refreshUi(page);
        getBanner();

    }

    public void getBanner() {
        Map<String, Object> map = new HashMap<>();
        addSubscription(HomeTwoApiFactory.getFlyBanner(map).subscribe(new Consumer<FlyBannerBean>() {
            @Override
            public void accept(FlyBannerBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    // Cleared so a reload replaces the banner images instead of adding to them.
                    images.clear();
                    for (FlyBannerBean.DataBean datum : bean.getData()) {
                        images.add(datum.getImg());
                    }

                    mBanner.setAdapter(new ImageAdapter(images));
                    // The click position indexes bean.getData(), which is in the same order as
                    // images, because images was built from it one to one.
                    mBanner.setOnBannerListener((o, position) -> {
                        // A quick repeated tap is ignored so one tap does not open two screens.
                        if (FastClickUtil.isFastClick())
                            return;

                        FlyBannerBean.DataBean dataBean = bean.getData().get(position);

                        // catid 100 opens a user profile, using artid as the user id. 99 and every
                        // other value open artid in a web view.
                        switch (dataBean.getCatid()) {
                            case 99:
                                IntentUtil.goToWebview(mContext, dataBean.getArtid());
                                break;
                            case 100:
                                IntentUtil.getOtherIntent(mContext, dataBean.getArtid());
                                break;
                            default:
                                IntentUtil.goToWebview(mContext, dataBean.getArtid());
                                break;
                        }
                    });
                    mBanner.setIndicator(new CircleIndicator(mContext));
                    // Each banner slide shows for 5000 ms before the next one.
                    mBanner.setLoopTime(5000);
                    mBanner.start();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                RLog.e(e);
            }
        }));

    }

    /**
     * Shared callback for all filter views. It finds the tab index of the view that fired, updates
     * the matching query field, and reloads from page 1.
     */
    private void refreshScreen(View view, String value, int firstS, int secondS) {
        expandTabView.closeView();
        int position = getPositon(view);
        // getPositon returns -1 for a view not in mViewArray. Then no title is set and no case
        // matches, but page 1 is still reloaded.
        if (position >= 0) {
            expandTabView.setTitle(value, position);
        }
        page = 1;
        switch (position) {
            case 0://职业
                if (!"全部".equals(value)) {
                    // secondS indexes jobList, which begins with "全部". For example, secondS 2
                    // picks the second job from the server and sends its u_id as job.
                    job = String.valueOf(jobList.get(secondS).u_id);

                } else {
                    job = "";
                }
                break;
            case 1://城市
                // "全国" clears the region filter. "全部" is the city placeholder meaning the whole
                // province: it sends only the province name from allCitys[firstS] and shows that
                // name on the tab instead of "全部". Any other value filters by both province and
                // city.
                if ("全国".equals(value)) {
                    province = "";
                    city = "";
                } else if ("全部".equals(value)) {
                    province = allCitys.get(firstS).getRegion_name();
                    expandTabView.setTitle(province, position);
                    city = "";

                } else {
                    province = allCitys.get(firstS).getRegion_name();
                    city = value;
                }
                break;
            case 2://排序
                // Maps the picked row to its server code. For example, secondS 3 gives u_id 4, the
                // distance sort.
                order_type = sortItems.get(secondS).u_id;
                break;
        }
        refreshUi(page);
    }

    /**
     * Matches by reference, so it needs the same view instance that was added to mViewArray.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }


    void getFlyList(Map<String, Object> map, int pageNum) {
        addSubscription(CircleTwoApiFactory.getFlyList(map).subscribe(new Consumer<FlyListBean>() {
            @Override
            public void accept(FlyListBean bean) throws Exception {
                // A non-empty later page raises page and appends. A non-empty first page replaces
                // the list without touching page, which refreshScreen has already reset. An empty
                // result or a non-200 code clears the list on page 1 and ends load-more on later
                // pages.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        if (pageNum > 1) {
                            // Raising page by one is right only because load-more always asks for
                            // page + 1, so page then equals pageNum.
                            page++;
                            flyListAdapter.addData(bean.getData());
                            flyListAdapter.loadMoreComplete();
                        } else {
                            flyListAdapter.setNewData(bean.getData());
                        }
                    } else if (pageNum == 1) {
                        flyListAdapter.setNewData(null);
                    } else {
                        flyListAdapter.loadMoreEnd();
                    }
                } else {
                    if (pageNum == 1) {
                        flyListAdapter.setNewData(null);
                    } else {
                        flyListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                // A failed first page leaves the current list as it is; only a load-more failure
                // is reported to the adapter.
                if (pageNum > 1) {
                    flyListAdapter.loadMoreFail();
                }

            }
        }));
    }


    void getLocation() {
        addSubscription(CircleTwoApiFactory.getAllLocation().subscribe(new Consumer<LocationBean>() {
            @Override
            public void accept(LocationBean data) throws Exception {
                if (data.getCode() == 200) {
                    provinceDatas.clear();
                    allCitys = data.getData();
                    // Puts "全国" at index 0 with id -1. Every later province that has a city list
                    // gets "全部" put at the front of it, so the second list always starts with the
                    // whole-province choice.
                    allCitys.add(0, new Province(-1, "全国"));
                    SparseArray<List<String>> subCitys = new SparseArray<>();
                    for (int i = 0; i < allCitys.size(); i++) {
                        provinceDatas.add(allCitys.get(i).getRegion_name());
                        List<City> allCity = allCitys.get(i).getCity();
                        if (i != 0 && allCity != null) {
                            allCity.add(0, new City(-1, "全部"));
                        }

                        List<String> subCity = new ArrayList<>();
                        if (allCity != null && allCity.size() != 0) {
                            for (int j = 0; j < allCity.size(); j++) {
                                subCity.add(allCity.get(j).getRegion_name());
                            }
                            // subCitys is keyed by province index. A province with no cities maps
                            // to null, as does "全国", whose getCity() is presumably null.
                            subCitys.put(i, subCity);
                        } else {
                            subCitys.put(i, null);
                        }
                    }
                    // Starts with province 0 ("全国") and sub-item 0 selected.
                    final DoubleListFilterView cityFilterView = new DoubleListFilterView(getActivity(), "城市筛选",
                            provinceDatas, subCitys, 0, 0);
                    cityFilterView.setOnSelectListener(new DoubleListFilterView.OnSelectListener() {

                        @Override
                        public void getValue(String value, int firstS, int secondS) {
                            refreshScreen(cityFilterView, value, firstS, secondS);
                        }
                    });
                    // Added after the job view from getJob, so it sits at index 1 and
                    // sortFilterView at index 2, matching title.
                    mViewArray.add(cityFilterView);
                    final SingleListFilterView sortFilterView = new SingleListFilterView(getActivity(), sortItems,
                            "排序筛选");
                    sortFilterView.setOnSelectListener(new SingleListFilterView.OnSelectListener() {
                        @Override
                        public void getValue(String value, int dx) {
                            // The sort list has only one level, so -1 is passed for firstS, which
                            // the sort branch of refreshScreen does not use.
                            refreshScreen(sortFilterView, value, -1, dx);
                        }
                    });
                    mViewArray.add(sortFilterView);
                    expandTabView.setValue(Arrays.asList(title), mViewArray);

                }
                // The content is shown whatever the response code, so the list shows even if the
                // filters were not built.
                mLayoutStatusView.showContent();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                mLayoutStatusView.showContent();

            }
        }));

    }

    void getJob() {
        addSubscription(CircleTwoApiFactory.getWheelData("job").subscribe(new Consumer<TypeBean>() {
            @Override
            public void accept(TypeBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    // Adds "全部" with id -1 at index 0, which refreshScreen treats as clearing the
                    // job filter.
                    bean.getData().add(0, new WheelBean("全部", -1));
                    jobList = bean.getData();
                    final SingleListFilterView sortFilterView1 = new SingleListFilterView(getActivity(), bean.getData(),
                            "排序筛选");
                    sortFilterView1.setOnSelectListener(new SingleListFilterView.OnSelectListener() {
                        @Override
                        public void getValue(String value, int dx) {
                            refreshScreen(sortFilterView1, value, -1, dx);
                        }
                    });
                    // Added first, so the job filter sits at tab index 0.
                    mViewArray.add(sortFilterView1);
                    // The region load starts only after the job load succeeds. On any failure the
                    // content is shown with the filter tabs left unset.
                    getLocation();
                } else {
                    mLayoutStatusView.showContent();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                mLayoutStatusView.showContent();
            }
        }));
    }

    void memFllower(Map<String, Object> map, int type, int pos) {
        addSubscription(HomeTwoApiFactory.memFollower(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                // On success the row's is_follow is set to 1 after a follow (type 1) and to 0
                // after an unfollow, and only that row is redrawn. Any other code shows the server
                // message, and a request error is only logged.
                if (response.code == 200) {
                    if (type == 1) {
                        flyListAdapter.getData().get(pos).setIs_follow(1);
                    } else {
                        flyListAdapter.getData().get(pos).setIs_follow(0);
                    }
                    flyListAdapter.notifyItemChanged(pos);
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }


}
