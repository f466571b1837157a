/*
 * Shows a paged, pull-to-refresh list of shops for one shop type, filtered by a city chosen from
 * an address picker. newInstance stores a type id and a display name as arguments; initView reads
 * them, picks one of two adapters by the name, and wires refresh, load-more and click listeners.
 * onLazyInitView makes the first request. Refresh and a city pick go through search(), which
 * resets paging, while load-more calls search(int) with the next page. The fields page, cityId,
 * mTypeId and isAll are shared by every request and decide which adapter receives the results.
 */
package com.garteren.uav.module.shop.business;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTaskWithAll;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.work.adapter.MaterialNewAdapter;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialNewFragment extends BaseFragment {
    private static final String TAG = "MaterialNewFragment";


    private RecyclerView rl_result;
    private MaterialNewAdapter brandAdapter;
    private MaterialNewAdapter flyListAdapter;
    private SuperTextView mTvLeft;

    /**
     * Type id read from the arguments and sent unchanged as st_id on every request.
     */
    private String mTypeId;
    private SwipeRefreshLayout refreshLayout;

    /**
     * The int id is stored as a string because initView reads it back with getString.
     */
    public static MaterialNewFragment newInstance(int stId, String name) {
        Bundle args = new Bundle();
        args.putString("id", String.valueOf(stId));
        args.putString("name", name);
        MaterialNewFragment fragment = new MaterialNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_cloud_filter;
    }

    private View header;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so each created view has one matching
        // teardown.
        EventBusUtil.register(this);
        mTypeId = getArguments().getString("id");
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);

        rl_result = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        header = mRootView.findViewById(R.id.header);
        // Either of two fixed name values selects brandAdapter and sets isAll; any other name
        // selects flyListAdapter. Only one adapter is created, so the other field stays null and
        // every later use branches on isAll.
        if ("品牌商".equals(getArguments().getString("name")) || "全部".equals(getArguments().getString("name"))) {
            isAll = true;
            header.setVisibility(View.VISIBLE);
            brandAdapter = new MaterialNewAdapter();
            rl_result.setAdapter(brandAdapter);
        } else {
            isAll = false;
            flyListAdapter = new MaterialNewAdapter();
            header.setVisibility(View.VISIBLE);
            rl_result.setAdapter(flyListAdapter);

        }
        // The filter text in the header opens the city picker.
        mTvLeft = header.findViewById(R.id.tv_filter);
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddress();
            }
        });
        // Pull-to-refresh reloads from the first page with the current city.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
            }
        });
        if (isAll) {

            // page + 1 reads the field, which search(int) advances only after a later page returns
            // data. With page at 1, load-more asks for page 2; on success page becomes 2, so the
            // next request asks for 3. A failed request leaves page unchanged, so the retry asks
            // for the same page.
            brandAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    search(page + 1);
                }
            }, rl_result);
            brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A row whose uid matches the logged-in user opens shop management; any other
                    // row opens that shop's detail by its sid.
                    if (brandAdapter.getData().get(position).getUid().equals(LoginUtil.getUid())) {
                        IntentUtil.goShopManage(getActivity());
                    } else {
                        IntentUtil.goShopDetail(getActivity(), String.valueOf(brandAdapter.getData().get(position).getSid()));
                    }

                }
            });
            brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the btn_in child reacts, and it uses the same owner check as a row
                    // click.
                    if (view.getId() == R.id.btn_in) {
                        if (brandAdapter.getData().get(position).getUid().equals(LoginUtil.getUid())) {
                            IntentUtil.goShopManage(getActivity());
                        } else {
                            IntentUtil.goShopDetail(getActivity(), String.valueOf(brandAdapter.getData().get(position).getSid()));
                        }
                    }
                }
            });
        } else {
            flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    search(page + 1);
                }
            }, rl_result);
            flyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // In this list the button requires login first, then opens the detail by sid
                    // without the owner check that row clicks use.
                    if (!LoginUtil.isLogin()) {
                        IntentUtil.goToLogin(getActivity());
                        return;
                    }
                    if (view.getId() == R.id.btn_in) {
                        IntentUtil.goShopDetail(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getSid()));
                    }
                }
            });
            flyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (flyListAdapter.getData().get(position).getUid().equals(LoginUtil.getUid())) {
                        IntentUtil.goShopManage(getActivity());
                    } else {
                        IntentUtil.goShopDetail(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getSid()));
                    }
                }
            });
        }

    }

    /**
     * True when the brand adapter is in use; set once in initView.
     */
    private boolean isAll = false;
    /**
     * City filter sent as city_id; "0" is sent before any pick and when the picker's whole-country
     * entry is chosen.
     */
    private String cityId = "0";

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The loading view stays until the first response or error replaces it.
        mLayoutStatusView.showLoading();
        search();
    }

    private void showAddress() {
        // The picker hides counties and is told not to add an all-city entry.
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
                // The picked name is shown on the filter, its area id replaces cityId, and the
                // list reloads from page 1.
                mTvLeft.setLeftString(city.getName());

                cityId = city.getAreaId();
                if ("全国".equals(city.getName())) {
                    cityId = "0";
                }
                search();
            }
        });
        // A fixed province and city name are passed to the task when it runs.
        task.execute("江苏", "苏州市");
    }

    private int page = 1;

    private void search() {
        // Resets the counter so later load-more requests count on from page 1.
        page = 1;
        search(1);
    }

    /**
     * The parameter shadows the field: inside the callbacks, page is the page requested and
     * this.page is the paging counter.
     */
    private void search(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("city_id", cityId);
        map.put("page", page);
        map.put("st_id", mTypeId);
        addSubscription(CircleTwoApiFactory.getShopList(map).subscribe(listBean -> {
            // Any response clears the loading view and stops the refresh spinner.
            mLayoutStatusView.showContent();
            refreshLayout.setRefreshing(false);
            if (listBean.getCode() == 200) {
                if (listBean.getData() != null && listBean.getData().size() > 0) {
                    // Later pages are appended and release the load-more state; page 1 replaces
                    // the whole list.
                    if (page > 1) {
                        this.page++;
                        if (isAll) {
                            brandAdapter.addData(listBean.getData());
                            brandAdapter.loadMoreComplete();
                        } else {
                            flyListAdapter.addData(listBean.getData());
                            flyListAdapter.loadMoreComplete();
                        }
                    } else {
                        if (isAll) {
                            brandAdapter.setNewData(listBean.getData());
                        } else {
                            flyListAdapter.setNewData(listBean.getData());
                        }
                    }
                } else {
                    // An empty data list, even on page 1, ends paging rather than showing the
                    // empty view.
                    if (isAll) {
                        brandAdapter.loadMoreEnd();
                    } else {
                        flyListAdapter.loadMoreEnd();
                    }
                }
            } else {
                // A non-200 code shows the empty view on page 1 and ends paging on a later page.
                if (page == 1) {
                    mLayoutStatusView.showEmpty();
                } else {
                    if (isAll) {
                        brandAdapter.loadMoreEnd();
                    } else {
                        flyListAdapter.loadMoreEnd();
                    }
                }
            }
        }, e -> {
            // On an error, page 1 shows the empty view; a later page reports load-more failure so
            // the adapter can offer a retry.
            Log.i(TAG, "accept: " + e);
            refreshLayout.setRefreshing(false);
            if (page == 1) {
                mLayoutStatusView.showEmpty();
            } else if (isAll) {
                brandAdapter.loadMoreFail();
            } else {
                flyListAdapter.loadMoreFail();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        switch (event.getCode()) {

        }
    }
}
