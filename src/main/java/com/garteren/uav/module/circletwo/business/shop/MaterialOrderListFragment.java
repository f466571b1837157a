/*
 * Lists the current user's orders of one type in a two-column grid, with pull-to-refresh, paged
 * load-more and a tap that opens the order detail screen. The first page is fetched once on lazy
 * init. Refresh resets page to 1, and load-more asks for page + 1. getFirstData's response handler
 * chooses between replacing and appending, advances page only after a later page returns data, and
 * drives both the refresh spinner and the inherited status view.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.GoodDetailActivity;
import com.garteren.uav.module.circletwo.adapter.MaterialOrderListAdapter;
import com.garteren.uav.module.circletwo.bean.ClientOrderBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MaterialOrderListFragment extends BaseFragment {

    private MaterialOrderListAdapter homeFirstAdapter;
    private RecyclerView mRlProduction;
    /**
     * Last page loaded. It starts at 1 and grows by one per successful load-more.
     */
    private int page = 1;
    /**
     * Order type from the "type" argument, passed unchanged to the order request.
     */
    private String mType;
    private SwipeRefreshLayout refreshLayout;

    public static MaterialOrderListFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("type", name);
        MaterialOrderListFragment fragment = new MaterialOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mType = getArguments().getString("type");
        mRlProduction = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        homeFirstAdapter = new MaterialOrderListAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);
        // mLayoutStatusView is inherited from the base class; the response handlers switch it
        // between its content and empty states.
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRlProduction.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after pages 1 and 2 have loaded, page is 2 and this asks for page 3.
                getFirstData(page + 1);
            }
        }, mRlProduction);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the counter before reloading, so the next load-more starts again from
                // page 2.
                page = 1;
                getFirstData(page);
            }
        });
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.content == view.getId()) {
                    Intent intent1 = new Intent(getActivity(), GoodDetailActivity.class);
                    // The order item goes in as a Serializable extra under "data", so the cast
                    // needs the item type to implement Serializable.
                    intent1.putExtra("data", (Serializable) homeFirstAdapter.getData().get(position));
                    startActivity(intent1);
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
        return R.layout.fragment_recycleview_notitle;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the first page once, on lazy init; after that, reloads come only from
        // pull-to-refresh.
        getFirstData(page);
    }

    /**
     * Requests one page of orders for the logged-in user's id. A page2 of 1 replaces the list;
     * larger values append.
     */
    private void getFirstData(final int page2) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page2);
        params.put("type", mType);
        params.put("uid", LoginUtil.getUid());
        HomeTwoApiFactory.getClientrOrder(params).subscribe(new Consumer<ClientOrderBean>() {
            @Override
            public void accept(ClientOrderBean bean) throws Exception {
                // Every response first shows content and stops the refresh spinner, whatever its
                // code.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        // Only a later page with data advances page; page 1 replaces the adapter
                        // data.
                        if (page2 > 1) {
                            MaterialOrderListFragment.this.page++;
                            homeFirstAdapter.addData(bean.getData());
                            homeFirstAdapter.loadMoreComplete();
                        } else {
                            homeFirstAdapter.setNewData(bean.getData());
                        }
                    } else {
                        homeFirstAdapter.loadMoreEnd();
                    }
                } else {
                    if (page2 == 1) {
                        // A non-200 code on page 1 shows the empty-order layout; on later pages it
                        // ends load-more instead.
                        mLayoutStatusView.showEmpty(R.layout.empty_order,null);
                    } else {
                        homeFirstAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
                // On error the spinner stops. A later page marks load-more failed with page
                // unchanged, so a retry asks for the same page, while a page-1 error is only
                // logged.
                refreshLayout.setRefreshing(false);
                if (page2 > 1) {
                    homeFirstAdapter.loadMoreFail();
                }
            }
        });
    }
}
