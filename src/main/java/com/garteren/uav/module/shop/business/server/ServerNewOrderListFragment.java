/*
 * Shows a paged list of the seller's new service orders, fetched from the server with the page
 * number and the logged-in user's id. The first load happens on lazy init, and swipe-to-refresh
 * reloads page 1 into a fresh list. Load-more requests the page after the field `page`, and that
 * field only moves forward once the later page has arrived. Row taps open order details, and child
 * taps copy the order number or open a chat with the buyer. The top "lay_hexiao" button starts the
 * verify screen.
 */
package com.garteren.uav.module.shop.business.server;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.scan.VerifyFragment;
import com.garteren.uav.module.shop.adapter.ServerOrderNewAdapter;
import com.garteren.uav.module.shop.bean.ServerOrderListBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ServerNewOrderListFragment extends BaseFragment {
    /**
     * Holds the last page that loaded successfully and is shared by the refresh and load-more
     * listeners. Example: at 1, load-more asks for 2; if that fails the field stays 1, so the
     * retry asks for 2 again.
     */
    private int page = 1;
    private RecyclerView mRlProduction;
    private NavigationNoMargin navigationNoMargin;
    private ServerOrderNewAdapter homeFirstAdapter;
    private SwipeRefreshLayout refreshLayout;


    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_new_server_order_list;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRlProduction = mRootView.findViewById(R.id.recyclerView);
        homeFirstAdapter = new ServerOrderNewAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);
        navigationNoMargin = mRootView.findViewById(R.id.navigation);
        navigationNoMargin.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        mRootView.findViewById(R.id.lay_hexiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new VerifyFragment());
            }
        });
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mRlProduction.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without touching `page`; the success callback advances
                // it.
                getFirstData(page + 1);
            }
        }, mRlProduction);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the counter first so that the request below replaces the list instead of
                // appending to it.
                page = 1;
                getFirstData(page);
            }
        });
        homeFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose type is 4 open a detail screen; taps on other rows do nothing.
                if (homeFirstAdapter.getData().get(position).getType() == 4) {
                    IntentUtil.goServerOrderDetail(getActivity(), homeFirstAdapter.getData().get(position).getOrder_num());
                }
            }
        });
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_copy:
                        Utils.copyText(getActivity(), homeFirstAdapter.getData().get(position).getOrder_num());
                        break;
                    case R.id.tv_buyer:
                        // Chat needs a session; the buyer's numeric id is turned into a string for
                        // the chat call.
                        if (LoginUtil.isLogin()) {
                            IntentUtil.goToChat(getActivity(), homeFirstAdapter.getItem(position).getOuid() + "", homeFirstAdapter.getItem(position).getNickname());
                        } else
                            IntentUtil.goToLogin(getActivity());
                        break;
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Uses the field's current value, which is 1 on a fresh fragment.
        getFirstData(page);
    }

    /**
     * The parameter hides the field, so inside the callbacks `page` means the requested page, not
     * the stored counter.
     */
    private void getFirstData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("uid", LoginUtil.getUid());
        HomeTwoApiFactory.getServerNewOrder(params).subscribe(new Consumer<ServerOrderListBean>() {
            @Override
            public void accept(ServerOrderListBean bean) throws Exception {
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        // Any page after the first is appended; page 1 replaces the whole list
                        // through setNewData.
                        if (page > 1) {
                            // only advance the current page once a later page has loaded
                            ServerNewOrderListFragment.this.page++;
                            homeFirstAdapter.addData(bean.getData());
                            homeFirstAdapter.loadMoreComplete();
                        } else {
                            homeFirstAdapter.setNewData(bean.getData());
                        }
                    } else {
                        // A 200 response with null data ends load-more, even when page 1 was
                        // requested.
                        homeFirstAdapter.loadMoreEnd();
                    }
                } else {
                    // A failed code on the first page shows the empty view; on later pages it only
                    // stops load-more.
                    if (page == 1) {
                        homeFirstAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view, null));
                    } else
                        homeFirstAdapter.loadMoreEnd();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
                refreshLayout.setRefreshing(false);
                // Network errors on page 1 only stop the refresh spinner; later pages mark
                // load-more as failed so it can be retried.
                if (page > 1) {
                    homeFirstAdapter.loadMoreFail();
                }
            }
        });
    }
}
