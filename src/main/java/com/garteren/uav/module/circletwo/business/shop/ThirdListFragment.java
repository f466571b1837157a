/*
 * Shows a paged, two-column grid of a team's items from HomeTwoApiFactory.getThirdGoods, and opens
 * an item's link in WebviewH5Activity when its content view is tapped. The first page loads on
 * lazy init, pull-to-refresh reloads page one, and load-more asks for the page after the last one
 * that arrived. getFirstData sends page and tid. Its callbacks replace or append the data, drive
 * the load-more footer, and switch the inherited status view to content, or to empty when page one
 * returns a non-200 code.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.adapter.ProductListAdapter;
import com.garteren.uav.module.circletwo.bean.ServiceListBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方服务
 */
public class ThirdListFragment extends BaseFragment {

    private ProductListAdapter homeFirstAdapter;
    /**
     * Last page that loaded successfully; refresh resets it and only an appended page raises it.
     */
    private int page = 1;
    /**
     * Team id from the "id" argument, sent as tid with every request.
     */
    private String mTeamId;
    private RecyclerView mRlProduction;
    private SwipeRefreshLayout refreshLayout;


    public static ThirdListFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ThirdListFragment fragment = new ThirdListFragment();
        fragment.setArguments(bundle);
        return fragment;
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
    public void initView(Bundle savedInstanceState) {
        mTeamId = getArguments().getString("id");
        mRlProduction = mRootView.findViewById(R.id.recyclerView);
        homeFirstAdapter = new ProductListAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);
        // Inherited field; the response handler switches this view between content and empty.
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // Two items per row.
        mRlProduction.setLayoutManager(new GridLayoutManager(getActivity(), 2 ));

        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced only once the next page has loaded
                getFirstData(page + 1);
            }
        },mRlProduction);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                 // Reset first so that load-more continues from page 2 after the refreshed first
                 // page replaces the grid.
                 page=1;
                getFirstData(page);
            }
        });
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the content child opens the page; the clicked item's link is passed
                // unchanged in the H5flag extra.
                if (R.id.content == view.getId()) {
                    Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
                    intent.putExtra("H5flag",homeFirstAdapter.getData().get(position).getLink());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first request waits for lazy init, after initView has set up the views the callbacks
        // use.
        getFirstData(page);
    }

    /**
     * The parameter page shadows the field: it is the requested page, while
     * ThirdListFragment.this.page is the last one that loaded.
     */
    private void getFirstData(final int page) {
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("page", page);
        stringStringMap.put("tid", mTeamId);
        HomeTwoApiFactory.getThirdGoods(stringStringMap).subscribe(new Consumer<ServiceListBean>() {
            @Override
            public void accept(ServiceListBean baseBean) throws Exception {
                // Every response first shows content and stops the spinner; only the page-1
                // non-200 branch below switches the view to empty.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (baseBean.getCode() == 200) {
                    if (baseBean.getData()!=null){
                    // A load-more result: the field moves to the page received (2 becomes 3 after
                    // asking for 3), and the items are appended.
                    if (page > 1) {
                        ThirdListFragment.this.page++;
                        homeFirstAdapter.addData(baseBean.getData());
                        homeFirstAdapter.loadMoreComplete();
                    } else {
                        homeFirstAdapter.setNewData(baseBean.getData());
                    }}else {
                        // A 200 reply with no data ends load-more, so no further pages are
                        // requested.
                        homeFirstAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code shows the empty state on page 1 and ends load-more on later
                    // pages.
                    if (page == 1) {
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
                // A failed later page marks load-more as failed without advancing the field, so a
                // retry requests the same page again.
                if (page > 1) {
                    homeFirstAdapter.loadMoreFail();
                }
            }
        });
    }
}
