/*
 * Lists the rental goods of one category, given by the "id" and "title" intent extras, in a
 * vertical paged list. initView binds the views and listeners, initEventAndData loads page 1, and
 * getLeaseGoodsTypeList fetches any page with type_id set to that category. The field page records
 * the last page shown. A refresh resets it to 1 and replaces the data, while load-more requests
 * page + 1, and the field moves only when that later page returns items. Tapping a row opens the
 * goods detail screen.
 */
package com.garteren.uav.module.rentout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.rentout.adapter.LeaseSelectRentalAdapter;
import com.garteren.uav.module.rentout.api.RentOutApiFactory;
import com.garteren.uav.module.rentout.bean.LeaseGoodsTypeListBean;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RentalDroneListActivity extends BaseActivity {

    private ImageView mLeftBack;
    private TextView mTitle;
    private RecyclerView mRecyclerViewLayout;
    private LeaseSelectRentalAdapter leaseSelectRentalAdapter;
    /**
     * Last page successfully appended; changed only by a refresh or by a non-empty later page.
     */
    private int page = 1;
    private SwipeRefreshLayout refreshLayout = null;
    /**
     * Category id sent as type_id; it is 0 when the intent has no "id" extra.
     */
    private int id;
    private String title;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The first load reads id, which initView takes from the intent, so it depends on initView
        // having run already.
        getLeaseGoodsTypeList(page);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rental_drone_list;
    }

    @Override
    protected void initView() {
        id = getIntent().getIntExtra("id",0);
        title = getIntent().getStringExtra("title");
        mLeftBack = findViewById(R.id.left_image);
        mTitle = findViewById(R.id.actionbar_title);
        mRecyclerViewLayout = findViewById(R.id.rental_order_recycler_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        mLayoutStatusView = findViewById(R.id.multipleStatusView);
        mTitle.setText(title);
        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RentalDroneListActivity.this.finish();
            }
        });
        leaseSelectRentalAdapter = new LeaseSelectRentalAdapter();
        mRecyclerViewLayout.setAdapter(leaseSelectRentalAdapter);

        leaseSelectRentalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with page at 2 this asks for 3. If that request fails or comes back
                // empty, page stays 2 and the next load-more asks for 3 again.
                getLeaseGoodsTypeList(page + 1);
            }
        }, mRecyclerViewLayout);

        mRecyclerViewLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

        leaseSelectRentalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row data for the tapped position; only its id is passed to the detail screen.
                LeaseGoodsTypeListBean.DataBean dataBean = (LeaseGoodsTypeListBean.DataBean) leaseSelectRentalAdapter.getData().get(position);
                Intent intent = new Intent(RentalDroneListActivity.this,RentalDetailActivity.class);
                intent.putExtra("id",dataBean.getId());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes back to the first page, whose reply replaces the list through setNewData.
                page = 1;
                getLeaseGoodsTypeList(page);
            }
        });
    }

    /**
     * 按类型获取租赁商品列表
     */
    private void getLeaseGoodsTypeList(final int page) {
        // The parameter page shadows the field. The field is updated through
        // RentalDroneListActivity.this.page below, while the parameter decides which branch a
        // reply takes.
        Map<String, Object> params = new HashMap<>();
        params.put("type_id",id);
        params.put("page", page); //页码
        params.put("limit", 10); //数量
        addSubscription(RentOutApiFactory
                .getLeaseGoodsTypeList(params)
                .subscribe(new Consumer<LeaseGoodsTypeListBean>() {
                    @Override
                    public void accept(LeaseGoodsTypeListBean mdBean) throws Exception {
                        // Every reply ends the loading state and the refresh spinner before its
                        // code is checked.
                        mLayoutStatusView.showContent();
                        refreshLayout.setRefreshing(false);

                        if (mdBean.getCode() == 200){
                            if (mdBean.getData() != null && mdBean.getData().size() > 0) {
                                // A later page is appended and advances the field; page 1 replaces
                                // the current data.
                                if (page > 1) {
                                    RentalDroneListActivity.this.page++;
                                    leaseSelectRentalAdapter.addData(mdBean.getData());
                                    leaseSelectRentalAdapter.loadMoreComplete();
                                } else {
                                    leaseSelectRentalAdapter.setNewData(mdBean.getData());
                                }
                            } else {
                                leaseSelectRentalAdapter.loadMoreEnd();
                            }
                        }else {
                            // A non-200 code on page 1 shows the empty view; on later pages it
                            // just ends load-more.
                            if (page == 1) {
                                mLayoutStatusView.showEmpty();
                            }else {
                                leaseSelectRentalAdapter.loadMoreEnd();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                        refreshLayout.setRefreshing(false);
                        // Only later pages mark load-more as failed, which lets the adapter offer
                        // a retry. A failed first page leaves the current content and the page
                        // field unchanged.
                        if (page > 1) {
                            leaseSelectRentalAdapter.loadMoreFail();
                        }
                    }
                }));
    }
}
