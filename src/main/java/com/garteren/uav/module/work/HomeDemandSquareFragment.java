/*
 * Builds the home demand-square screen: initView binds views and gives each a listener that opens
 * another screen, then sets up three horizontal lists for demands, shops/users and hot leases.
 * initView also sends three independent first-page requests, and each one appends to its own
 * adapter. Banner content arrives separately through EventBus: the fragment registers in initView,
 * unregisters in onDestroyView, and a MessageEvent with code 37 rebuilds the banner images and
 * their click routing. A custom scroll bar under the demand list moves in step with that list's
 * horizontal scroll.
 */
package com.garteren.uav.module.work;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.ShopAndUserBean;
import com.garteren.uav.module.copyright.CopyrightHomeActivity;
import com.garteren.uav.module.course.CourseTopicListActivity;
import com.garteren.uav.module.course.FlightCollegeCourseActivity;
import com.garteren.uav.module.hometwo.WorkSearchActivity;
import com.garteren.uav.module.newversion.NewCommunityActivity;
import com.garteren.uav.module.publish.publishneed.PublishNeedActivity;
import com.garteren.uav.module.rentout.RentalDetailActivity;
import com.garteren.uav.module.rentout.RentalDroneHomeActivity;
import com.garteren.uav.module.rentout.adapter.LeaseRentalAdapter;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.module.rentout.bean.LeaseGoodsHotListBean;
import com.garteren.uav.module.shop.CloudActivity;
import com.garteren.uav.module.work.adapter.HomeNeedAdapter;
import com.garteren.uav.module.work.adapter.ShopAndUserAdapter;
import com.garteren.uav.module.work.bean.HomeGuidebean;
import com.garteren.uav.module.work.bean.NeedListBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FastClickUtil;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDemandSquareFragment extends BaseFragment implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private ImageView info_shop;

    private ImageView info_copyright;
    private TextView demand_title;
    private ImageView info_integral;
    private ImageView img_take;
    private TextView info_more_rental;
    private ImageView img_search;
    private TextView info_user_shop;
    private RecyclerView rl_data;
    private RecyclerView rl_shop_user;
    private RecyclerView leastGoodsHotRecyclerview;
    private LeaseRentalAdapter leaseGoodsHotListAdapter;
    private HomeNeedAdapter needAdapter;
    private ShopAndUserAdapter shopAndUserAdapter;
    private Banner mBanner;
    private DrawableIndicator indicator;
    /**
     * Banner image URLs, cleared and refilled on each code-37 event and handed to the
     * ImageAdapter.
     */
    private List<String> mData = new ArrayList<>();

    @Override
    public void onClick(View view) {

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_home_demand_square;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so the banner subscriber only lives while this
        // view exists.
        EventBusUtil.register(this);
        mBanner = mRootView.findViewById(R.id.banner);
        indicator = mRootView.findViewById(R.id.indicator);
        info_more_rental = mRootView.findViewById(R.id.info_more_rental);
        info_shop = mRootView.findViewById(R.id.info_shop);
        info_copyright = mRootView.findViewById(R.id.info_copyright);
        info_integral = mRootView.findViewById(R.id.info_integral);
        demand_title = mRootView.findViewById(R.id.demand_title);
        info_user_shop = mRootView.findViewById(R.id.info_user_shop);
        img_take = mRootView.findViewById(R.id.img_take);
        img_search = mRootView.findViewById(R.id.img_search);

        rl_data = mRootView.findViewById(R.id.demand_recycler);
        rl_data.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        rl_shop_user = mRootView.findViewById(R.id.rl_shop_user);
        // spanCount 3 with HORIZONTAL orientation lays items out in three rows that extend to the
        // right.
        rl_shop_user.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.HORIZONTAL, false));

        leastGoodsHotRecyclerview = mRootView.findViewById(R.id.rental_recycler_view);
        leastGoodsHotRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // Track and thumb of the custom scroll bar; the demand-list scroll listener below captures
        // both.
        View scroll_bar_bg = mRootView.findViewById(R.id.scroll_bar_bg);
        View scroll_bar = mRootView.findViewById(R.id.scroll_bar);
        info_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//商城
                // Opens the web view only when the stored "shop_url" value is non-empty; otherwise
                // the tap does nothing.
                if (!Utils.isNullString(SPManager.get().getStringValue("shop_url")))
                    IntentUtil.goToWebview(mContext, SPManager.get().getStringValue("shop_url"));
            }
        });
        info_copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//版权
                Intent intent = new Intent(getActivity(), CopyrightHomeActivity.class);
                startActivity(intent);

            }
        });
        info_integral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.goScoreShop(getActivity());
            }
        });

        demand_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewCommunityActivity.class);
                startActivity(intent);
            }
        });

        info_user_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //商界
                Intent intent = new Intent(getActivity(), CloudActivity.class);
                startActivity(intent);

            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//搜索

                Intent intent = new Intent(getActivity(), WorkSearchActivity.class);
                startActivity(intent);
            }
        });
        img_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//发布需求
                Intent intent = new Intent(mContext, PublishNeedActivity.class);
                startActivity(intent);
            }
        });

        rl_data.addOnScrollListener(new RecyclerView.OnScrollListener() {//滚动条跟随列表滑动
            // Largest scroll range seen so far; it only grows, so a smaller value reported later
            // does not move the thumb.
            public int range = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int newRange = recyclerView.computeHorizontalScrollRange();
                if (newRange > range) {
                    range = newRange;
                }
                int offset = recyclerView.computeHorizontalScrollOffset();
                int extent = recyclerView.computeHorizontalScrollExtent();
                // Fraction of scrollable distance covered, e.g. range 3000, extent 1000, offset
                // 500 gives 500/2000 = 0.25. It is floating-point division, so a zero denominator
                // yields NaN or Infinity rather than throwing.
                double divide = offset * 1.0 / (range - extent);
                // Track width minus thumb width is the thumb's travel, e.g. 300 - 100 = 200, so
                // 0.25 moves it 50 px.
                float move_range = scroll_bar_bg.getWidth() - scroll_bar.getWidth();
                scroll_bar.setTranslationX((float) divide * move_range);
            }
        });


        needAdapter = new HomeNeedAdapter();
        rl_data.setAdapter(needAdapter);

        shopAndUserAdapter = new ShopAndUserAdapter();
        rl_shop_user.setAdapter(shopAndUserAdapter);

        leaseGoodsHotListAdapter = new LeaseRentalAdapter();
        leastGoodsHotRecyclerview.setAdapter(leaseGoodsHotListAdapter);

        // The fragment handles lease-row clicks itself; see onItemClick below.
        leaseGoodsHotListAdapter.setOnItemClickListener(this);
        leaseGoodsHotListAdapter.setOnItemChildClickListener(this);

        // Opens the demand detail using the did of the tapped row.
        needAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtil.goNeedDetail(getActivity(), needAdapter.getData().get(position).getDid());

        });

        shopAndUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows with type "1" open the shop detail by s_id; any other type opens the user's
            // page by uid.
            if (shopAndUserAdapter.getData().get(position).getType().equals("1")) {
                IntentUtil.goShopDetail(getActivity(), String.valueOf(shopAndUserAdapter.getData().get(position).getS_id()));
            } else {

                IntentUtil.getOtherIntent(mContext, shopAndUserAdapter.getData().get(position).getUid() + "");

            }
        });
        info_more_rental.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//更多租赁
                Intent intent = new Intent(getActivity(), RentalDroneHomeActivity.class);
                startActivity(intent);
            }
        });

        // The three requests do not depend on each other and may complete in any order.
        getNeedList();
        getShopsAndUserList();
        getLeaseList();
    }

    /**
     * Runs on the main thread because it touches views; events with any code other than 37 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        // 首页轮播图数据
        if (37 == event.getCode()) {
            // Unchecked cast, so the event data must be a List of BannerBean or this line throws
            // ClassCastException.
            List<HomeGuidebean.DataBean.BannerBean> data = (List<HomeGuidebean.DataBean.BannerBean>) event.getData();
            // Cleared first so a repeated event replaces the banner images instead of appending to
            // them.
            mData.clear();
            for (HomeGuidebean.DataBean.BannerBean bannerBean : data) {
                mData.add(bannerBean.getImg());
            }
            // Each event installs a new adapter and a new click listener.
            ImageAdapter imageAdapter = new ImageAdapter(mData);
            mBanner.setAdapter(imageAdapter);

            // The listener keeps this event's list, and mData was built from it in the same order,
            // so position indexes both alike.
            mBanner.setOnBannerListener((o, position) -> {

                // Rapid repeat taps are dropped first, then logged-out users are sent to login
                // before any routing.
                if (FastClickUtil.isFastClick()) return;
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                HomeGuidebean.DataBean.BannerBean bannerBean = data.get(position);
                Log.e("TAG", bannerBean.toString());
                // With a non-empty url, types 51, 52 and 53 open course screens and ignore the
                // url, while every other type opens the url in a web view. With an empty url, type
                // is matched against 16/24, 17 or the article default. Example: type 52 with a url
                // calls goCourseVideoDetail(cat_id, 1).
                if (!Utils.isNullString(bannerBean.getUrl())) {
                    switch (bannerBean.getType()) {
                        case 51:
                            Intent intent = new Intent(getActivity(), CourseTopicListActivity.class);
                            intent.putExtra("cid", String.valueOf(bannerBean.getCat_id()));
                            startActivity(intent);
                            break;
                        case 52:
                            IntentUtil.goCourseVideoDetail(mContext, bannerBean.getCat_id(), 1);
                            break;
                        case 53:
                            Intent fcIntent = new Intent(getActivity(), FlightCollegeCourseActivity.class);
                            startActivity(fcIntent);
                            break;
                        default:
                            IntentUtil.goToWebview(mContext, bannerBean.getUrl());
                            break;
                    }
                } else {
                    switch (bannerBean.getType()) {
                        // 16 and 24 share the video-detail branch.
                        case 16:
                        case 24:
                            IntentUtil.goVideoDetail(mContext, bannerBean.getCat_id());
                            break;
                        case 17:
                            IntentUtil.goPicDetail(mContext, bannerBean.getCat_id());
                            break;
                        default:
                            // Every other type with no url opens an article, using cat_id
                            // converted to a String.
                            IntentUtil.goArticleDetail(getActivity(), String.valueOf(bannerBean.getCat_id()));
                            break;
                    }
                }
            });
            // false passes the indicator without attaching it inside the banner, since it is its
            // own view in the layout.
            mBanner.setIndicator(indicator, false);
            // Auto-advance interval of 5000 ms; start() below begins the loop with these settings.
            mBanner.setLoopTime(5000);
            mBanner.setBannerGalleryMZ(20);
            mBanner.start();
        }
    }


    /**
     * 需求广场列表
     */
    private void getNeedList() {
        Map<String, Object> params = new HashMap<>();
        // Only page 1 is ever requested, with 0 sent for city_id and tid.
        params.put("page", 1);
        params.put("city_id", 0);
        params.put("tid", 0);
        // The request is passed to addSubscription rather than left as a bare disposable.
        addSubscription(CircleTwoApiFactory.getNeedList(params).subscribe(new Consumer<NeedListBean>() {
            @Override
            public void accept(NeedListBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // addData appends, so a second call would duplicate rows; loadMoreEnd then
                        // marks the list as having no further pages.
                        needAdapter.addData(bean.getData());
                        needAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are only logged, and the list stays as it was.
                Log.i("TAG", "accept: " + throwable);

            }
        }));
    }

    private void getShopsAndUserList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        addSubscription(CircleTwoApiFactory.getShopsAndUserList(params).subscribe(new Consumer<ShopAndUserBean>() {
            @Override
            public void accept(ShopAndUserBean data) throws Exception {
                // Rows are added only for a 200 reply with a non-empty list.
                if (data.getCode() == 200 && !data.getData().isEmpty()) {
                    shopAndUserAdapter.addData(data.getData());
                    shopAndUserAdapter.loadMoreEnd();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("TAG", "accept: " + throwable);
            }
        }));
    }

    /**
     * 获取热门租赁列表
     */
    public void getLeaseList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        // First page with at most 10 hot lease items.
        params.put("limit", 10);
        addSubscription(RentOutApiFactory.getLeaseGoodsHotList(params)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            leaseGoodsHotListAdapter.addData(bean.getData());
                            // Same pattern as the demand list: append once, then mark loading as
                            // finished.
                            leaseGoodsHotListAdapter.loadMoreEnd();
                        }

                    }
                }, e -> {
                    Log.i("TAG", "accept: " + e);

                }));
    }

    /**
     * 点击整个item
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The view passed here is the row's root view, so only rows whose root has id
        // info_rental_details react.
        switch (view.getId()) {
            case R.id.info_rental_details://租赁详情
                if (LoginUtil.isLogin()) {
                    // Cast because the adapter's data is typed loosely; the row's id goes to
                    // RentalDetailActivity as the "id" extra.
                    LeaseGoodsHotListBean.DataBean bean = (LeaseGoodsHotListBean.DataBean) leaseGoodsHotListAdapter.getData().get(position);
                    Intent intent = new Intent(mContext, RentalDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                } else {
                    // Logged-out users go to login instead of the detail screen.
                    IntentUtil.goToLogin(mContext);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after super so banner events stop once the view is torn down, matching the
        // register call in initView.
        EventBusUtil.unregister(this);
    }

    /**
     * 点击item上的控件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
