/*
 * Shows a pull-to-refresh, paged list of client orders for the logged-in user, filtered by the
 * type given to newInstance. The first page is fetched on lazy init. Refresh goes back to page
 * one, and the adapter's load-more asks for the page after the last one that loaded. getFirstData
 * sends page, type and uid to HomeTwoApiFactory.getClientrOrder, and its callbacks replace or
 * append the list and set the load-more footer to complete, end or fail. Tapping an item's content
 * view pushes that order's detail screen onto the parent fragment.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.ClientOrderAdapter;
import com.garteren.uav.module.circletwo.bean.ClientOrderBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表
 */
public class ServiceOrderListFragment extends BaseFragment {

    /**
     * Holds the loaded orders; getFirstData replaces or appends its data, and the click handler
     * reads order numbers back from it by position.
     */
    private ClientOrderAdapter homeFirstAdapter;
    /**
     * Number of the last page that loaded successfully, starting at 1; refresh resets it and only
     * a successful appended page raises it.
     */
    private int page = 1;
    /**
     * Order type from the "type" argument, sent with every request.
     */
    private String mType;
    private RecyclerView mRlProduction;
    private SwipeRefreshLayout refreshLayout;


    public static ServiceOrderListFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", id);
        ServiceOrderListFragment fragment = new ServiceOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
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
    public void initView(Bundle savedInstanceState) {
        mType = getArguments().getString("type");
        mRlProduction = mRootView.findViewById(R.id.recyclerView);
        homeFirstAdapter = new ClientOrderAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // One-pixel-high (1dp) line in line_color between vertical rows.
        mRlProduction.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));

        // For example, after page 2 has loaded this asks for page 3.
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
                 // Reset before the request so later load-more calls continue from page 2 once the
                 // refreshed first page replaces the list.
                 page=1;
                getFirstData(page);
            }
        });
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the content child navigates. The parent fragment must be an RBaseFragment
                // for the cast to succeed, and the detail screen gets the clicked row's order
                // number.
                if (R.id.content == view.getId()) {
                    ((RBaseFragment)getParentFragment()).start(ClientServiceOrderFragment.newInstance(homeFirstAdapter.getData().get(position).getOrder_num()));
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Fetched here rather than in initView, which has already created the adapter and refresh
        // layout that the callbacks use.
        getFirstData(page);
    }
    /**
     * The parameter page shadows the field: it is the page being requested, while
     * ServiceOrderListFragment.this.page is the last one that loaded.
     */
    private void getFirstData(final int page) {
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("page", page);
        stringStringMap.put("type", mType);
        stringStringMap.put("uid", LoginUtil.getUid());
        HomeTwoApiFactory.getClientrOrder(stringStringMap).subscribe(new Consumer<ClientOrderBean>() {
            @Override
            public void accept(ClientOrderBean baseBean) throws Exception {
                // Stops the spinner on every response, successful or not.
                refreshLayout.setRefreshing(false);
                if (baseBean.getCode() == 200) {
                    if (baseBean.getData()!=null){
                    // A page above 1 is a load-more: the field moves to the page just received
                    // (asking for 3 turns 2 into 3), the rows are appended and the footer is
                    // reset.
                    if (page > 1) {
                        ServiceOrderListFragment.this.page++;
                        homeFirstAdapter.addData(baseBean.getData());
                        homeFirstAdapter.loadMoreComplete();
                    } else {
                        // Page 1, from lazy init or refresh, replaces all earlier pages.
                        homeFirstAdapter.setNewData(baseBean.getData());
                    }}else {
                        // A 200 reply with no data ends load-more, so no further pages are
                        // requested.
                        homeFirstAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code shows the empty-order layout on page 1 and ends load-more on
                    // later pages.
                    if (page == 1) {
                        View view = getLayoutInflater().inflate(R.layout.empty_order, null);
                        homeFirstAdapter.setEmptyView(view);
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
                // A failed first page only stops the spinner. A failed later page marks load-more
                // as failed and leaves the field unchanged, so a retry asks for the same page
                // again.
                if (page > 1) {
                    homeFirstAdapter.loadMoreFail();
                }
            }
        });
    }
}
