/*
 * Shows one of two paged team lists, chosen by the "type" argument. "hot" loads the nationwide
 * heat list with the city controls hidden, and any other value loads teams near cityName. cityName
 * comes from GPS when a location permission is held, or from the address picker. getHotList and
 * getNearList get page 1 on lazy init and refresh and page + 1 on load-more, and page advances
 * only when a later page returns items. Without permission, a dialog offers to request it, and a
 * grant fills cityName and reloads.
 */
package com.garteren.uav.module.circletwo.business.teamtwo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTask;
import com.garteren.uav.module.circletwo.adapter.TeamMemNewAdapter;
import com.garteren.uav.module.circletwo.bean.TeamNewBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.GPSUtils;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AllTeamFragment extends BaseFragment {
    private static final String TAG = "AllTeamFragment";
    private RecyclerView mRlFly;
    /**
     * Last page shown. Both loaders raise it only after a non-empty page above 1, so a failed
     * load-more retries the same number.
     */
    private int page = 1;
    private TeamMemNewAdapter newsListAdapter;
    private SwipeRefreshLayout refreshLayout = null;
    private TextView title, right_txt;
    /**
     * "hot" selects the heat list. Any other value, null included, selects the nearby list.
     */
    private String dataType;
    private GPSUtils gpsUtils;
    /**
     * Empty until GPS or the picker sets it. getNearList sends it as "city" even when empty.
     */
    private String cityName = "";

    /**
     * initView reads the "type" argument through getArguments(), so the fragment must be built
     * here. One made without arguments would throw on that call.
     */
    public static AllTeamFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        AllTeamFragment fragment = new AllTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        dataType = getArguments().getString("type");
        title = mRootView.findViewById(R.id.title);
        mRlFly = mRootView.findViewById(R.id.recyclerView);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        right_txt = mRootView.findViewById(R.id.right_txt);
        // Hot mode hides both the city label and its right-hand container, so the picker can't be
        // opened there.
        if ("hot".equals(dataType)) {
            title.setText("全国热门飞行团队");
            right_txt.setVisibility(View.GONE);
            mRootView.findViewById(R.id.right).setVisibility(View.GONE);
        } else {
            title.setText("附近的飞行团队");
            // The dialog appears only when both coarse and fine location are denied. Holding
            // either one goes straight to reading the local city.
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The error view sits behind the dialog until a later load replaces it.
                mLayoutStatusView.showError();
                View inflate = View.inflate(requireContext(), R.layout.dialog_apply_for_right_share, null);
                TextView title = inflate.findViewById(R.id.dialog_adv_center_message);
                title.setText("附件功能，需要您同意定位权限");
                CustomDialog build = new CustomDialog.Builder(requireContext())
                        .setView(inflate)
                        .setTouchOutside(true)
                        .setItemWidth(0.8f)
                        .setDialogGravity(Gravity.CENTER)
                        .build();
                build.show();
                inflate.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        build.dismiss();
                    }
                });
                // The permission request runs before dismissing, and its result arrives later
                // through requestLocationPermission.
                inflate.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestLocationPermission();
                        build.dismiss();
                    }
                });
            } else {
                gpsUtils = new GPSUtils(getActivity());
                cityName = String.valueOf(GPSUtils.getLocalCity());
            }
        }
        // The label falls back to a prompt whenever cityName is empty, as in hot mode or when
        // permission is missing.
        right_txt.setText(Utils.isNullString(cityName) ? "选择城市" : cityName);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mRootView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddress();
            }
        });
        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(8), R.color.line_color));
        newsListAdapter = new TeamMemNewAdapter();
        mRlFly.setAdapter(newsListAdapter);
        // The list type decides the endpoint. For example, with page 2 this asks for page 3 of the
        // same list.
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if ("hot".equals(dataType)) {
                    getHotList(page + 1);
                } else {
                    getNearList(page + 1);
                }

            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to 1 before loading so the handler replaces rather than appends.
                page = 1;
                if ("hot".equals(dataType)) {
                    getHotList(page);
                } else {
                    getNearList(page);
                }
            }
        });
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The team id is turned into a string by concatenating it with "".
                IntentUtil.getToTeam(getActivity(), newsListAdapter.getData().get(position).getTid() + "");
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The loading view is shown first, and any reply or error replaces it.
        mLayoutStatusView.showLoading();
        if ("hot".equals(dataType)) {
            getHotList(page);
        } else {
            getNearList(page);
        }
    }

    /**
     * Asks for the heat list by page with type "1" and no city. It follows the same replace/append
     * rule as getNearList, and a first-page error shows the error view.
     */
    void getHotList(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("type", "1");
        addSubscription(MineApiFactory.getHeatTeam(params).subscribe(new Consumer<TeamNewBean>() {
            @Override
            public void accept(TeamNewBean bean) throws Exception {
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;
                            newsListAdapter.addData(bean.getData());
                            newsListAdapter.loadMoreComplete();
                        } else {
                            // setNewData on page 1 swaps the whole list, as after a
                            // pull-to-refresh.
                            newsListAdapter.setNewData(bean.getData());
                        }
                    } else {
                        newsListAdapter.loadMoreEnd();
                    }
                } else {
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        newsListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                if (pageNum == 1) {
                    mLayoutStatusView.showError();
                } else {
                    // A later-page failure keeps the rows already shown and lets the adapter offer
                    // a retry of page + 1.
                    newsListAdapter.loadMoreFail();
                }
            }
        }));
    }

    /**
     * Asks for nearby teams with the current cityName, type "1" and state "0". Unlike the hot
     * list, an empty first page clears the adapter and shows the empty view before ending
     * load-more.
     */
    void getNearList(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("type", "1");
        params.put("city", cityName);
        params.put("state", "0");
        addSubscription(MineApiFactory.getNearTeam(params).subscribe(new Consumer<TeamNewBean>() {
            @Override
            public void accept(TeamNewBean bean) throws Exception {
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;
                            newsListAdapter.addData(bean.getData());
                            newsListAdapter.loadMoreComplete();
                        } else {
                            newsListAdapter.setNewData(bean.getData());
                        }
                    } else {
                        if (pageNum == 1) {
                            // Clears the previous city's rows. For example, after picking a city
                            // with no teams, the old list doesn't stay on screen under the empty
                            // view.
                            newsListAdapter.setNewData(null);
                            mLayoutStatusView.showEmpty();
                        }
                        newsListAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code on page 1 shows the empty view, but the rows from the last
                    // load stay in the adapter.
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        newsListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                if (pageNum == 1) {
                    mLayoutStatusView.showError();
                } else {
                    newsListAdapter.loadMoreFail();
                }
            }
        }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_all_team;
    }

    /**
     * Lets the user pick a province and city with the county hidden, then reloads the nearby list
     * from page 1 for that city.
     */
    private void showAddress() {
        AddressPickTask task = new AddressPickTask(getActivity());
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // cityName keeps the full name for the request, while the label drops the 市
                // suffix.
                cityName = city.getName();
                right_txt.setText(city.getName().replace("市", ""));
                // Reset before reloading so the results replace the current list.
                page = 1;
                getNearList(page);
            }
        });
        task.execute("江苏", "苏州市");
    }

    /**
     * Asks for both location permissions. The Boolean is true only when every requested permission
     * is granted.
     */
    private void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                if (b) {
                    gpsUtils = new GPSUtils(getActivity());
                    // The city is read only after the grant, then the nearby list is reloaded with
                    // the current page value, which is 1 unless more pages were loaded.
                    cityName = String.valueOf(gpsUtils.getLocalCity());
                    getNearList(page);
                } else {
                    // On denial only a toast is shown, and cityName stays empty.
                    ToastUtils.showShort("该功能需要获取定位权限");
                }
            }
        });
    }
}
