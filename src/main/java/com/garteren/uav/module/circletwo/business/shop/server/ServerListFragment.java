/*
 * Shows a paged list of service orders of one type for the logged-in user in a swipe-to-refresh
 * RecyclerView. The type comes from the arguments set by newInstance. initView wires the adapter
 * and its listeners, and onLazyInitView fetches the first page. Every fetch goes through
 * getFirstData, which shares the page counter with the listeners: a refresh resets it to 1,
 * load-more asks for the next page, and only a successful response with data moves the counter
 * forward.
 */
package com.garteren.uav.module.circletwo.business.shop.server;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.adapter.ServerOrderAdapter;
import com.garteren.uav.module.circletwo.bean.ServerOrderBean;
import com.garteren.uav.module.circletwo.business.shop.ClientServiceOrderFragment;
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

public class ServerListFragment extends BaseFragment {
    private RecyclerView mRlProduction;
    private ServerOrderAdapter homeFirstAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Last page loaded successfully; starts at 1 and is set back to 1 by a refresh.
     */
    private int page = 1;
    /**
     * Order type sent with every request; read once from the arguments in initView.
     */
    private String mType;


    /**
     * Stores the type under the "type" key, which initView reads back, so initView expects the
     * fragment to carry these arguments.
     */
    public static ServerListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ServerListFragment fragment = new ServerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mType = getArguments().getString("type");
        mRlProduction = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        homeFirstAdapter = new ServerOrderAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRlProduction.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        // Asks for the page after the last one loaded, e.g. page 3 requests 4; page itself only
        // changes when that response succeeds, so a failed load is retried with the same number.
        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                getFirstData(page + 1);
            }
        }, mRlProduction);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before fetching so that later load-more requests count again from page 2.
                page = 1;
                getFirstData(page);
            }
        });
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.content == view.getId()) {
                    ((RBaseFragment) getParentFragment()).start(ClientServiceOrderFragment.newInstance(homeFirstAdapter.getData().get(position).getOrder_num()));
                }

            }
        });
        // Handles three child views of a row: the invoice view opens a web page built from the
        // order number, the copy view puts the order number on the clipboard, and the content view
        // pushes the order detail through the parent fragment, which must be an RBaseFragment.
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.tv_invoice == view.getId()) {
                    Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
                    intent.putExtra("H5flag", "https://m.invoice-host.example/app/invoice-info.html?order_num=" + homeFirstAdapter.getData().get(position).getOrder_num());
                    startActivity(intent);
                } else if (R.id.tv_copy == view.getId()) {
                    Utils.copyText(getActivity(), homeFirstAdapter.getData().get(position).getOrder_num());
                } else if (R.id.content == view.getId()) {
                    ((RBaseFragment) getParentFragment()).start(ClientServiceOrderFragment.newInstance(homeFirstAdapter.getData().get(position).getOrder_num()));
                }
            }
        });
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch runs when the fragment is first shown, using page 1.
        getFirstData(page);
    }

    /**
     * Sends page, type and user id, then updates the adapter from the response; pageNum tells a
     * first-page load from a load-more.
     */
    private void getFirstData(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("type", mType);
        map.put("uid", LoginUtil.getUid());
        HomeTwoApiFactory.getServerOrder(map).subscribe(new Consumer<ServerOrderBean>() {
            @Override
            public void accept(ServerOrderBean verityBean) throws Exception {
                // Both callbacks stop the refresh spinner, so it stops whichever way the request
                // ends.
                refreshLayout.setRefreshing(false);
                if (verityBean.getCode() == 200) {
                    if (verityBean.getData() != null) {
                        // Later pages are appended and advance the counter; page 1 replaces the
                        // whole list, e.g. after a refresh.
                        if (pageNum > 1) {
                            page++;
                            homeFirstAdapter.addData(verityBean.getData());
                            homeFirstAdapter.loadMoreComplete();
                        } else {
                            homeFirstAdapter.setNewData(verityBean.getData());
                        }
                    } else {
                        // A success without data is treated as the end of the list.
                        homeFirstAdapter.loadMoreEnd();
                    }
                } else {
                    // On page 1 a non-200 code shows the empty layout; on later pages it ends
                    // load-more instead.
                    if (pageNum == 1) {
                        homeFirstAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view, null));
                    } else {
                        homeFirstAdapter.loadMoreEnd();
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
                RLog.e(throwable);
                refreshLayout.setRefreshing(false);
                // On page 1 a failure only stops the spinner and keeps the list; on later pages
                // the adapter shows a load-more failure, and page is unchanged.
                if (pageNum > 1) {
                    homeFirstAdapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    protected RBasePresenter getPresenter() {
        // No presenter; data is fetched directly through HomeTwoApiFactory.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        // This layout must contain the recyclerView and refreshLayout ids that initView looks up.
        return R.layout.fragment_recycleview_notitle;
    }
}
