/*
 * Shows a paged, pull-to-refresh list of teams that can be filtered by a city picked from an
 * address picker, and lets logged-in users phone a team or open team creation. getFlyList is the
 * only loader. Lazy init, swipe refresh and a city pick call it with page 1, and load-more calls
 * it with page + 1. The page field moves forward only when a later page returns items. mCity is
 * shared state that each request reads at send time, so a pick must set it before the reload.
 */
package com.garteren.uav.module.circletwo.business.team;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTaskWithAll;
import com.garteren.uav.module.circletwo.adapter.TeamListAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.TeamBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class TeamListFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "TeamListFragment";
    private RecyclerView mRlTeam;
    private TeamListAdapter teamListAdapter;
    private TextView mTvCity;
    private SwipeRefreshLayout refreshLayout;
    private SuperButton mTvEnter;
    /**
     * Empty means no city filter: getFlyList then leaves out the "city" key, and picking the 全国
     * province or the 全部 city resets it to empty.
     */
    private String mCity = "";
    /**
     * Last page shown so far. Load-more asks for page + 1, and the success handler raises page
     * only if that page has items, so a failed or empty load-more asks for the same number again
     * next time.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvCity = mRootView.findViewById(R.id.tv_city);
        // The method reference sends city taps to the same onClick that handles tv_enter, where
        // the view id picks the branch.
        mTvCity.setOnClickListener(this::onClick);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        mTvEnter = mRootView.findViewById(R.id.tv_enter);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mRlTeam = mRootView.findViewById(R.id.rl_team);
        teamListAdapter = new TeamListAdapter();
        mRlTeam.setAdapter(teamListAdapter);
        mTvEnter.setOnClickListener(this);
        teamListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_tel:
                        // A guest tapping the phone button is sent to login instead of being
                        // offered a call.
                        if (LoginUtil.isLogin()) {
                            // A blank tel makes the tap do nothing, so no permission prompt and no
                            // call for teams without a number.
                            if (!Utils.isNullString(((TeamBean.DataBean) teamListAdapter.getData().get(position)).getTel())) {
                                RxPermissions rxPermissions = new RxPermissions(getActivity());
                                // ACTION_CALL needs CALL_PHONE at run time. The intent is built
                                // only once it is granted, and a denial is silently ignored.
                                rxPermissions.request(Manifest.permission.CALL_PHONE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean b) throws Exception {
                                                if (b) {

                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_CALL);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    // The number is read again by position when the
                                                    // grant arrives, not captured at tap time.
                                                    intent.setData(Uri.parse("tel:" + teamListAdapter.getData().get(position).getTel()));
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                            }

                        } else {
                            IntentUtil.goToLogin(getActivity());
                        }
                        break;
                }
            }
        });

        teamListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with page at 2 this asks for page 3, and page becomes 3 only if
                // that response has items.
                getFlyList(page + 1);
            }
        }, mRlTeam);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset before the request, so the handler sees pageNum 1 and replaces the
                // list instead of appending to it.
                page = 1;
                getFlyList(page);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs on lazy init rather than in initView, with page still at 1.
        getFlyList(page);
    }


    /**
     * Builds the query from the page number, the optional city and a fixed sort "0". pageNum picks
     * replace (1) or append (>1) in the handlers, and the async result updates the list and
     * load-more state.
     */
    void getFlyList(int pageNum) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", pageNum);
        if (!Utils.isNullString(mCity))
            maps.put("city", mCity);
        maps.put("sort", "0");
        addSubscription(CircleTwoApiFactory.getTeamList(maps).subscribe(new Consumer<TeamBean>() {
            @Override
            public void accept(TeamBean teamBean) throws Exception {
                // Content is shown and the refresh spinner stopped for every reply, before the
                // code is checked.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (teamBean.getCode() == 200) {
                    if (teamBean.getData() != null && teamBean.getData().size() > 0) {
                        // For example, pageNum 3 with five items appends them, raises page from 2
                        // to 3 and re-arms load-more. pageNum 1 swaps the whole list.
                        if (pageNum > 1) {
                            page++;
                            teamListAdapter.addData(teamBean.getData());
                            teamListAdapter.loadMoreComplete();
                        } else {
                            teamListAdapter.replaceData(teamBean.getData());
                        }
                    } else {
                        // An empty result on any page ends load-more. On page 1 the adapter keeps
                        // whatever rows it already held.
                        teamListAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code on the first page shows the empty view, and on later pages it
                    // only ends load-more.
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        teamListAdapter.loadMoreEnd();
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                // A first-page failure only stops the spinner and toasts, leaving the status view
                // as it was. A later-page failure lets the adapter offer a retry.
                if (pageNum > 1) {
                    teamListAdapter.loadMoreFail();
                }
                ToastUtils.showShort("加载失败");
            }
        }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter: the fragment calls the API factory itself.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_team;
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_enter == v.getId()) {
            if (LoginUtil.isLogin()) {
                SPManager.get().putString("zbj","0");
                startActivity(new Intent(getActivity(), CreateTeamActivity.class));
            } else {
                IntentUtil.goToLogin(getActivity());
            }

        } else if (R.id.tv_city == v.getId()) {
            showAddress();
        }
    }

    private void showAddress() {
        AddressPickTaskWithAll task = new AddressPickTaskWithAll(getActivity());
        task.setHideCounty(true);
        task.setCallback(new AddressPickTaskWithAll.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Either name counts as "no filter", so the label shows 全部 and mCity becomes
                // empty.
                if ("全国".equals(province.getAreaName()) || "全部".equals(city.getAreaName())) {
                    mTvCity.setText("全部");
                    mCity = "";
                } else {
                    // The trailing 市 is stripped, so picking 苏州市 shows 苏州 and also sends 苏州 as the
                    // filter.
                    mTvCity.setText(city.getName().replace("市", ""));
                    mCity = city.getName().replace("市", "");
                }
                // Reload from page 1 so the new city's teams replace the old list.
                page = 1;
                getFlyList(page);
            }
        });
        task.execute("江苏", "苏州市");
    }
}
