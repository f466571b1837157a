/*
 * Lists the user's goods orders page by page, with pull-to-refresh and load-more. initView binds
 * the adapter and its listeners, and the first load waits until onLazyInitView. Each request goes
 * through getFirstData. The page field advances only after a later page loads successfully, so a
 * refresh or a retry always knows which page to ask for next. Tapping an order's content or state
 * view opens that order's detail screen.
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
import com.garteren.uav.module.circletwo.adapter.GoodOrderAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.shop.bean.ClientGoodOrderBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class GoodOrderListFragment extends BaseFragment {


    private GoodOrderAdapter homeFirstAdapter;

    private RecyclerView mRlProduction;
    private SwipeRefreshLayout refreshLayout;
    private String mType;

    /**
     * Number of the last page loaded successfully. A refresh resets it to 1.
     */
    private int page = 1;

    public static GoodOrderListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        GoodOrderListFragment fragment = new GoodOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mType = getArguments().getString("type");
        mRlProduction = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        homeFirstAdapter = new GoodOrderAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRlProduction.addItemDecoration(new MyRecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, Utils.dp2px(1f), R.color.line_color));
        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page + 1 is requested without changing page. page only moves forward in the
                // success callback.
                getFirstData(page + 1);

            }
        }, mRlProduction);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset before the request so that the next load-more asks for page 2.
                page = 1;
                getFirstData(page);
            }
        });
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the content and state children react to taps. The item's order_num is
                // passed on to the detail screen.
                if (R.id.content == view.getId() || R.id.tv_state == view.getId()) {
                    IntentUtil.goClientOrderDetail(getActivity(), homeFirstAdapter.getData().get(position).getOrder_num());
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch happens here rather than in initView.
        getFirstData(page);
    }

    /**
     * Requests one page for the logged-in uid. pageNum is final because the callbacks use it to
     * tell a first load from an appended one.
     */
    private void getFirstData(final int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("uid", LoginUtil.getUid());
        HomeTwoApiFactory.getClientrGoodOrder(params)
                .subscribe(new Consumer<ClientGoodOrderBean>() {
                    @Override
                    public void accept(ClientGoodOrderBean beans) throws Exception {
                        // The refresh spinner stops on every reply, whatever its code.
                        refreshLayout.setRefreshing(false);
                        if (beans.getCode() == 200) {
                            if (beans.getData() != null) {
                                // Example: page is 1, load-more asks for 2, and on success page
                                // becomes 2 and the rows are appended. The next request then asks
                                // for 3.
                                if (pageNum > 1) {
                                    page++;
                                    homeFirstAdapter.addData(beans.getData());
                                    homeFirstAdapter.loadMoreComplete();
                                } else {
                                    // A first page replaces the whole list. page is left as it is,
                                    // already 1.
                                    homeFirstAdapter.setNewData(beans.getData());
                                }
                            } else {
                                // A 200 reply with null data is treated as the end of the list.
                                homeFirstAdapter.loadMoreEnd();
                            }
                        } else {
                            // For a non-200 reply, a first page shows the empty_order layout,
                            // while later pages end the load-more.
                            if (pageNum == 1) {
                                homeFirstAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_order, null));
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
                        // Only a later page is marked as failed. Because page did not advance, a
                        // retry asks for the same number again.
                        if (pageNum > 1) {
                            homeFirstAdapter.loadMoreFail();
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

}
