/*
 * Shows one type of a team's items from the service list request in a two-column grid, with
 * pull-to-refresh, paged load-more and a tap that opens the material detail. Both the team id and
 * the type come from the arguments that newInstance stores. getFirstData reads "type" from those
 * arguments on every request. The listeners and the response handler share the page field, and the
 * handler advances it only after a later page returns data.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.ProductListAdapter;
import com.garteren.uav.module.circletwo.bean.ServiceListBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MaterilListFragment extends BaseFragment {

    private RecyclerView mRlProduction;
    /**
     * Last page loaded. Load-more asks for one past it, and refresh resets it to 1.
     */
    private int page = 1;
    private SwipeRefreshLayout refreshLayout;
    private ProductListAdapter homeFirstAdapter;
    private String mTeamId;

    /**
     * Stores name under "id" as the team id and type under "type" for each request.
     */
    public static MaterilListFragment newInstance(String name, String type) {
        Bundle args = new Bundle();
        args.putString("id", name);
        args.putString("type", type);
        MaterilListFragment fragment = new MaterilListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTeamId = getArguments().getString("id");
        mRlProduction = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        homeFirstAdapter = new ProductListAdapter();
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        mRlProduction.setAdapter(homeFirstAdapter);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRlProduction.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page at 1, this requests page 2, and page becomes 2 only if that
                // response carries data.
                getFirstData(page + 1);
            }
        }, mRlProduction);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the counter before reloading page 1, so load-more starts over from page
                // 2.
                page = 1;
                getFirstData(page);
            }
        });
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the content view navigate, passing the gid as a string plus the
                // video id.
                if (R.id.content == view.getId()) {
                    ServiceListBean.DataBean bean = homeFirstAdapter.getData().get(position);
                    IntentUtil.goMaterialDetail(getActivity(), String.valueOf(bean.getGid()), bean.getVideo_id());
                }
            }
        });
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle_with_margin_top_left;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page loads once, on lazy init.
        getFirstData(page);
    }

    private void getFirstData(final int page2) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page2);
        params.put("tid", mTeamId);
        // The type is read from the arguments on each call rather than cached in a field.
        params.put("type", getArguments().getString("type"));
        HomeTwoApiFactory.getServiceList(params).subscribe(new Consumer<ServiceListBean>() {
            @Override
            public void accept(ServiceListBean bean) throws Exception {
                // Every response shows content and stops the spinner before its code is checked.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        // A later page with data advances page and finishes load-more; page 1
                        // replaces the list without touching the counter.
                        if (page2 > 1) {
                            MaterilListFragment.this.page++;
                            homeFirstAdapter.addData(bean.getData());
                            homeFirstAdapter.loadMoreComplete();
                        } else {
                            homeFirstAdapter.setNewData(bean.getData());
                        }
                    } else {
                        // A null data list with code 200 ends load-more.
                        homeFirstAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code on page 1 shows the default empty view; on later pages it
                    // ends load-more.
                    if (page2 == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        homeFirstAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
                refreshLayout.setRefreshing(false);
                // A failed later page marks load-more failed and keeps page, so a retry asks for
                // the same page again. A page-1 failure only logs and stops the spinner.
                if (page2 > 1) {
                    homeFirstAdapter.loadMoreFail();
                }
            }
        });
    }
}
