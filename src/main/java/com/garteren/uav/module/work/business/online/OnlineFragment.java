/*
 * Shows a paged, pull-to-refresh list of needs filtered by city and type, and opens a need's
 * detail when a row is tapped. Filter changes, refresh and load-more all go through search(int).
 * It builds the request map from the cityId, tid and page fields and merges the reply into
 * NeedAdapter. The type options come from getDiverType and feed the type picker, while the city
 * comes from AddressPickTaskWithAll. search(int) reads mTvCity and refreshLayout, so the views
 * bound in initView must exist before any request runs.
 */
package com.garteren.uav.module.work.business.online;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.SinglePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTaskWithAll;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.work.MyNeedActivity;
import com.garteren.uav.module.work.adapter.NeedAdapter;
import com.garteren.uav.module.work.bean.NeedListBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineFragment extends BaseFragment implements View.OnClickListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rl_result;
    /**
     * Last page merged into the adapter. search() resets it to 1, and only a later page that
     * returns data advances it, so a failed load-more leaves it unchanged and the retry asks for
     * the same page again.
     */
    private int page = 1;
    /**
     * City filter sent as city_id. It is "0" until a city is picked, and search(int) also sends
     * "0" whenever the city label shows the literal it compares against.
     */
    private String cityId = "0";
    private NeedAdapter flyListAdapter;
    private TextView mTvCity;
    private TextView mTvType;
    /**
     * Type filter sent as tid. 0 is both the default and the u_id of the entry that getDiverType
     * inserts at index 0.
     */
    private int tid = 0;
    /**
     * Options for the type picker. It stays empty until getDiverType succeeds and replaces it with
     * the server's list.
     */
    private List<WheelBean> mDriveLsit = new ArrayList<>();
    /**
     * Optional type name read from the arguments. When it is set, the first search waits until
     * getDiverType finds the type with that name.
     */
    private String mTitle;
    private LinearLayout mLayCity;
    private LinearLayout mLayType;

    /**
     * Puts the title into the arguments, which initView reads back through getArguments(). An
     * instance built without arguments would fail at that read.
     */
    public static OnlineFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        OnlineFragment fragment = new OnlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String TAG = "OnlineFragment";

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, and needed for the @Subscribe method to
        // receive events.
        EventBusUtil.register(this);
        mTitle = getArguments().getString("title");
        mLayCity = mRootView.findViewById(R.id.lay_city);
        mTvCity = mRootView.findViewById(R.id.tv_city);
        mLayType = mRootView.findViewById(R.id.lay_type);
        mTvType = mRootView.findViewById(R.id.tv_type);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mLayCity.setOnClickListener(this);
        mLayType.setOnClickListener(this);
        mRootView.findViewById(R.id.btn_my_need).setOnClickListener(this);
        mRootView.findViewById(R.id.img_left).setOnClickListener(this);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        rl_result = mRootView.findViewById(R.id.recyclerView);
        rl_result.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        flyListAdapter = new NeedAdapter();
        rl_result.setAdapter(flyListAdapter);
        flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last merged one. The field itself only advances once
                // that page comes back with data.
                search(page + 1);
            }
        }, rl_result);
        flyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps require login, so a logged-out user is sent to the login screen and
                // the tap goes no further.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                switch (view.getId()) {

                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from page 1, so the reply replaces the current rows.
                search();
            }
        });

        flyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the did of the tapped row opens
                // the detail screen.
                IntentUtil.goNeedDetail(getActivity(), flyListAdapter.getData().get(position).getDid());
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With no title, the list loads at once with the default filters. With a title, the load
        // is started by getDiverType after it matches the title to a type, and if no type name
        // matches, this path sends no request.
        if (Utils.isNullString(mTitle)) search();
        getDiverType();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_left) {
            getActivity().finish();
        } else if (id == R.id.btn_my_need) {
            if (LoginUtil.isLogin()) {
                startActivity(new Intent(getActivity(), MyNeedActivity.class));
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        } else if (id == R.id.lay_type) {
            // The type picker only opens once the type list has loaded.
            if (mDriveLsit.size() > 0) {
                showCountryChoose(mDriveLsit);
            }
        } else if (id == R.id.lay_city) {
            showAddress();
        }
    }

    /**
     * Resetting to page 1 makes the reply replace the rows rather than append to them.
     */
    private void search() {
        page = 1;
        search(1);
    }

    private void showAddress() {
        AddressPickTaskWithAll task = new AddressPickTaskWithAll(getActivity());
        // Only the province and city levels are offered, because the county level is hidden.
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
                // The picked city's area id becomes the filter, and the list reloads from page 1.
                cityId = city.getAreaId();
                search();
            }
        });
        // These two values are the province and city the picker starts on.
        task.execute("江苏", "苏州市");
    }

    /**
     * Here page is the requested page and shadows the field; inside the callbacks, only
     * OnlineFragment.this.page refers to the field.
     */
    private void search(int page) {
        Map<String, Object> hashMap = new HashMap<>();
        LoginUtil.isLogin();
        hashMap.put("page", page);
        // When the label shows this literal, city_id is sent as "0" whatever cityId holds.
        hashMap.put("city_id", "全国".equals(mTvCity.getText().toString()) ? "0" : cityId);
        hashMap.put("tid", tid);
        addSubscription(CircleTwoApiFactory.getNeedList(hashMap).subscribe(new Consumer<NeedListBean>() {
            @Override
            public void accept(NeedListBean bean) throws Exception {
                // Every successful reply shows the content view and stops the refresh spinner
                // before any branching.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // Example: with the field at 2, load-more requests page 3. When data
                        // arrives, the field becomes 3 and the rows are appended. A page-1 reply
                        // instead replaces all rows.
                        if (page > 1) {
                            OnlineFragment.this.page++;
                            flyListAdapter.addData(bean.getData());
                            flyListAdapter.loadMoreComplete();
                        } else {
                            flyListAdapter.setNewData(bean.getData());
                        }
                    } else if (page == 1) {
                        flyListAdapter.setNewData(new ArrayList<>());
                        mLayoutStatusView.showEmpty();
                    } else {
                        flyListAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code is treated the same as an empty reply.
                    if (page == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        flyListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                refreshLayout.setRefreshing(false);
                // Only a load-more failure is reported to the adapter. A failed first page leaves
                // the rows and the status view as they were.
                if (page > 1) {
                    flyListAdapter.loadMoreFail();
                }
                Log.i(TAG, "accept: " + throwable);
            }
        }));
    }

    private void showCountryChoose(List<WheelBean> countryLsit) {
        final SinglePicker<WheelBean> picker = new SinglePicker<>(getActivity(), countryLsit);
        picker.setCanceledOnTouchOutside(true);
        // The picker opens on index 1, the first server entry after the one inserted at index 0.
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
            public void onItemPicked(int index, WheelBean item) {

                // The picker's selection supplies the new tid and the label, and the list then
                // reloads from page 1.
                tid = picker.getSelectedItem().u_id;

                mTvType.setText(picker.getSelectedItem().name);

                search();
            }
        });
        picker.show();
    }

    @Override
    protected RBasePresenter getPresenter() {
        // There is no presenter; requests are made here through addSubscription.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_online;
    }

    void getDiverType() {
        // Loads the options for the demand_type key. Errors are only logged, and the type picker
        // stays closed.
        addSubscription(CircleTwoApiFactory.getWheelData("demand_type").subscribe(wheelBeanBaseListResult -> {
            if (wheelBeanBaseListResult.getCode() == 200) {
                mDriveLsit = wheelBeanBaseListResult.getData();
                // An entry with u_id 0 at index 0 lets the user return to the default tid of 0.
                mDriveLsit.add(0, new WheelBean("全部", 0));
                if (!Utils.isNullString(mTitle)) {
                    for (int i = 0; i < mDriveLsit.size(); i++) {
                        // Every entry whose name equals the title sets tid, updates the label and
                        // starts a page-1 search.
                        if (mTitle.equals(mDriveLsit.get(i).name)) {
                            tid = mDriveLsit.get(i).u_id;
                            mTvType.setText(mTitle);
                            search();
                        }
                    }
                }

            }
        }, throwable -> Log.i(TAG, "accept: " + throwable)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView, so the bus stops delivering events to a
        // destroyed view.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        int code = event.getCode();
    }
}
