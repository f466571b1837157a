/*
 * Rental home screen showing two grids: lease categories in three columns and hot rental goods in
 * two columns, both filled by RentOutApiFactory requests started from initView. The hot-goods list
 * pages through the field page. Pull-to-refresh resets it to 1 and replaces the data, while the
 * adapter's load-more callback asks for page + 1, and getLeaseList advances page only after a
 * non-empty later page arrives. Both adapters send item clicks to the shared onItemClick, which
 * tells them apart by the clicked view id and sends users to login before opening a category or
 * goods screen. Each request's Disposable is handed to addSubscription.
 */
package com.garteren.uav.module.rentout;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.rentout.adapter.LeaseRentalAdapter;
import com.garteren.uav.module.rentout.adapter.LeaseTypeRentalAdapter;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.module.rentout.bean.LeaseGoodsHotListBean;
import com.garteren.uav.module.rentout.bean.LeaseTypeListBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RentalDroneHomeActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView leastTypeRecyclerview;
    private LeaseTypeRentalAdapter leaseTypeListAdapter;
    private RecyclerView leastGoodsHotRecyclerview;
    private LeaseRentalAdapter leaseGoodsHotListAdapter;

    private ImageView left_image;
    /**
     * Last page of hot goods successfully shown; it starts at 1 and is changed only by a refresh
     * or by getLeaseList's success path.
     */
    private int page = 1;
    private SwipeRefreshLayout refreshLayout = null;
    private ImageView orderInfo;
    private TextView etSearch;

    @Override
    protected void initView() {
        orderInfo = findViewById(R.id.order_info);
        etSearch = findViewById(R.id.et_search);
        left_image = findViewById(R.id.left_image);
        leastTypeRecyclerview = findViewById(R.id.rental_lease_type_recycler_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        // mLayoutStatusView is declared in BaseActivity; it has to be assigned here before
        // getLeaseList's callbacks call showContent or showEmpty on it.
        mLayoutStatusView = findViewById(R.id.multipleStatusView);
        leastTypeRecyclerview.setLayoutManager(new GridLayoutManager(this,3));
        leaseTypeListAdapter = new LeaseTypeRentalAdapter();
        leastTypeRecyclerview.setAdapter(leaseTypeListAdapter);
        // The activity listens on both adapters, so onItemClick must separate them by view id
        // rather than by adapter.
        leaseTypeListAdapter.setOnItemClickListener(this);
        leaseTypeListAdapter.setOnItemChildClickListener(this);


        leastGoodsHotRecyclerview = findViewById(R.id.rental_recycler_view);
        leastGoodsHotRecyclerview.setLayoutManager(new GridLayoutManager(this,2));
        leaseGoodsHotListAdapter = new LeaseRentalAdapter();
        leastGoodsHotRecyclerview.setAdapter(leaseGoodsHotListAdapter);
        leaseGoodsHotListAdapter.setOnItemClickListener(this);
        leaseGoodsHotListAdapter.setOnItemChildClickListener(this);

        // Both requests start as soon as the views are bound, from initView rather than
        // initEventAndData.
        getLeaseType();
        getLeaseList(page);

        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RentalDroneHomeActivity.this, SearchRentalActivity.class);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes getLeaseList take its setNewData branch, so the list is
                // replaced instead of appended to.
                page = 1;
                getLeaseList(page);
            }
        });

        left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RentalDroneHomeActivity.this.finish();
            }
        });

        leaseGoodsHotListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without touching page. The field moves forward only when
                // that page comes back with items, so a failed or empty request leaves it
                // unchanged and the next load-more asks for the same number again, for example
                // page 2 again.
                getLeaseList(page + 1);
            }
        }, leastGoodsHotRecyclerview);

        orderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Viewing orders needs a login; without one the user is sent to the login screen
                // instead.
                if (LoginUtil.isLogin()) {
                    Intent intent = new Intent(RentalDroneHomeActivity.this, RentalOrderActivity.class);
                    startActivity(intent);
                } else {
                    IntentUtil.goToLogin(RentalDroneHomeActivity.this);
                }
            }
        });
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    public void getLeaseType() {
        Disposable mdDisposable = RentOutApiFactory.
                getLeaseTypeList()
                .subscribe(mdBean -> {
                    // Categories are loaded once. A 200 reply with items is appended, and any
                    // other result just marks the list as finished.
                    if (mdBean.getCode() == 200) {
                        if (mdBean.getData() != null && mdBean.getData().size() > 0) {
                            leaseTypeListAdapter.addData(mdBean.getData());
                            leaseTypeListAdapter.loadMoreComplete();
                        } else {
                            leaseTypeListAdapter.loadMoreEnd();
                        }
                    } else {
                        leaseTypeListAdapter.loadMoreEnd();
                    }
                    Log.i("TAG", mdBean.getData().toString());
                }, throwable -> Log.i("TAG", "accept: " + throwable));
        addSubscription(mdDisposable);
    }

    public void getLeaseList(int vPage) {
        Map<String, Object> map = new HashMap<>();
        // Each request uses a fixed page size of 10.
        map.put("page", vPage);
        map.put("limit", 10);
        Disposable mdDisposable = RentOutApiFactory.
                getLeaseGoodsHotList(map)
                .subscribe(mdBean -> {
                    // Every reply, whatever its code, clears the loading state and stops the
                    // refresh spinner.
                    mLayoutStatusView.showContent();
                    refreshLayout.setRefreshing(false);
                    if (mdBean.getCode() == 200) {
                        if (mdBean.getData() != null && mdBean.getData().size() > 0) {
                            Log.i("TAGBean", mdBean.getData().toString());
                            // Example: with page at 1, load-more requests 2; a non-empty reply
                            // appends the items and sets page to 2, so the next request is for
                            // page 3. A first-page reply replaces the adapter data and leaves page
                            // at 1.
                            if (vPage > 1) {
                                page++;
                                leaseGoodsHotListAdapter.addData(mdBean.getData());
                                leaseGoodsHotListAdapter.loadMoreComplete();
                            } else {
                                leaseGoodsHotListAdapter.setNewData(mdBean.getData());
                            }
                        } else {
                            // An empty reply on any page tells the adapter there is nothing more
                            // to load.
                            leaseGoodsHotListAdapter.loadMoreEnd();
                        }
                    } else {
                        // A non-200 code on the first page shows the empty state view; on later
                        // pages it only ends load-more.
                        if (vPage == 1) {
                            mLayoutStatusView.showEmpty();
                        } else {
                            leaseGoodsHotListAdapter.loadMoreEnd();
                        }
                    }

                }, throwable -> {
                    Log.i("TAG", "accept: " + throwable);
                    refreshLayout.setRefreshing(false);
                    // A failed first page keeps whatever is already shown. A failed later page
                    // puts the load-more footer into its failed state so the user can retry, and
                    // page stays where it was.
                    if (vPage > 1) {
                        leaseGoodsHotListAdapter.loadMoreFail();
                    }
                });
        addSubscription(mdDisposable);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id of the clicked item view picks the target: a category layout opens the filtered
        // list, and a goods card opens the detail screen.
        int i = view.getId();
        if (R.id.rental_type_layout == i) {
            if (LoginUtil.isLogin()) {
                // Reads the row from the category adapter and passes its id and type name as the
                // "id" and "title" extras that RentalDroneListActivity reads.
                LeaseTypeListBean.DataBean dataBean = (LeaseTypeListBean.DataBean) leaseTypeListAdapter.getData().get(position);
                Intent intent = new Intent(this, RentalDroneListActivity.class);
                intent.putExtra("id", dataBean.getId());
                intent.putExtra("title", dataBean.getType_name());
                startActivity(intent);
            } else {
                IntentUtil.goToLogin(this);
            }
        } else if (R.id.info_rental_details == i) {
            if (LoginUtil.isLogin()) {
                // Passes the goods id as the "id" extra to the detail screen.
                LeaseGoodsHotListBean.DataBean dataBean = (LeaseGoodsHotListBean.DataBean) leaseGoodsHotListAdapter.getData().get(position);
                Intent intent = new Intent(this, RentalDetailActivity.class);
                intent.putExtra("id", dataBean.getId());
                startActivity(intent);
            } else IntentUtil.goToLogin(this);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rental_drone_home;
    }
}
