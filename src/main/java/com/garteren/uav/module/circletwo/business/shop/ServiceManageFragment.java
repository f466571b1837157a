/*
 * Lists one team's services in a paged RecyclerView, lets the user delete them, and opens an
 * item's detail page on tap. The team id comes from the fragment arguments. Each time the fragment
 * becomes visible, the list resets to page 1 in normal mode, and the adapter's load-more callback
 * fetches the page after the last one merged. Fetched items take the current delete-mode flag
 * before they are shown. A delete tap stores the row position, and dyDelete removes that row only
 * when the server replies 200.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.ShopProductAdapter;
import com.garteren.uav.module.circletwo.bean.ServiceListBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceManageFragment extends BaseFragment {
    private RecyclerView mRlProduction;
    private ShopProductAdapter homeFirstAdapter;
    private SwipeRefreshLayout refreshLayout;
    private TextView tv_manage;

    /**
     * Last page merged into the adapter. It advances only when a later page returns data, so a
     * failed load-more retries the same page number.
     */
    private int page = 1;
    /**
     * Current delete mode; it is copied onto every fetched item and decides the tv_manage label.
     */
    private boolean showDelete = false;

    private String mTeamId;
    /**
     * Position of the tapped delete icon, read by dyDelete to pick the item to remove.
     */
    private int mPosition;

    /**
     * The team id travels in the arguments under "id" and is read back in initView.
     */
    public static ServiceManageFragment newInstance(String TeamId) {
        Bundle args = new Bundle();
        args.putString("id", TeamId);

        ServiceManageFragment fragment = new ServiceManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_pro;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so isLogin only runs while the view exists.
        EventBusUtil.register(this);
        mTeamId = getArguments().getString("id");
        mRlProduction = mRootView.findViewById(R.id.recyclerView);
        tv_manage = mRootView.findViewById(R.id.tv_manage);

        mRlProduction.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);

        // Swipe-to-refresh stays off; reloads come from onSupportVisible, load-more and the event
        // handler.
        refreshLayout.setEnabled(false);//设置为不可刷新

        homeFirstAdapter = new ShopProductAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);

        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page 2 loaded, this asks for page 3, and page moves to 3 only if
                // that reply has data.
                getFirstData(page + 1);
            }
        }, mRlProduction);

        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.img_delete == view.getId()) {
                    Map<String, Object> params = new HashMap<>();
                    mPosition = position;
                    params.put("uid", LoginUtil.getUid());
                    params.put("tid", mTeamId);
                    params.put("gid", homeFirstAdapter.getData().get(position).getGid());
                    dyDelete(params);
                } else if (R.id.content == view.getId()) {
                    // The detail page gets the gid as a string plus the item's video id.
                    ServiceListBean.DataBean dataBean = homeFirstAdapter.getData().get(position);
                    IntentUtil.goMaterialDetail(getActivity(), String.valueOf(dataBean.getGid()), dataBean.getVideo_id());
                }
            }
        });

        tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on every loaded item and the label together, then redraws all
                // rows.
                if (showDelete) {
                    for (ServiceListBean.DataBean bean : homeFirstAdapter.getData()) {
                        bean.setShowDelete(false);
                    }
                    tv_manage.setText("管理");
                    showDelete = false;
                } else {
                    for (ServiceListBean.DataBean bean : homeFirstAdapter.getData()) {
                        bean.setShowDelete(true);
                    }
                    tv_manage.setText("完成");
                    showDelete = true;
                }
                homeFirstAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Becoming visible always leaves delete mode and refetches from page 1, replacing the
        // loaded list.
        tv_manage.setText("管理");
        showDelete = false;
        page = 1;
        getFirstData(1);
    }

    private void getFirstData(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("tid", mTeamId);
        // The type filter is fixed at 1 for every page requested here.
        params.put("type", 1);
        HomeTwoApiFactory.getServiceList(params)
                .subscribe(new Consumer<ServiceListBean>() {
                    @Override
                    public void accept(ServiceListBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {

                                // Keeps new rows in step with the current mode; without this, rows
                                // loaded after pressing the toggle would lack the delete icon
                                // until the toggle is pressed again.
                                for (ServiceListBean.DataBean dataBean : bean.getData()) {
                                    dataBean.setShowDelete(showDelete);
                                }

                                // A later page is appended and load-more closes as complete; page
                                // 1 replaces the whole list instead.
                                if (pageNum > 1) {
                                    page++;
                                    homeFirstAdapter.addData(bean.getData());
                                    homeFirstAdapter.loadMoreComplete();
                                } else {
                                    homeFirstAdapter.setNewData(bean.getData());
                                }
                            } else {
                                // A 200 reply with no data ends load-more, even when it answers
                                // page 1.
                                homeFirstAdapter.loadMoreEnd();
                            }
                        } else {
                            // A non-200 reply shows the empty view on page 1 and ends load-more on
                            // later pages.
                            if (pageNum == 1) {
                                homeFirstAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view, null));
                            } else {
                                homeFirstAdapter.loadMoreEnd();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                        // A failed first page is only logged; a failed later page marks load-more
                        // as failed so it can be retried.
                        if (pageNum > 1) {
                            homeFirstAdapter.loadMoreFail();
                        }
                    }
                });
    }


    /*删除服务*/
    public void dyDelete(Map<String, Object> params) {
        // The item is captured before the request, so the later removal targets that object even
        // if rows move meanwhile.
        final ServiceListBean.DataBean item = homeFirstAdapter.getData().get(mPosition);
        addSubscription(MineApiFactory.deleteService(params)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        // Only a 200 reply removes the row; otherwise the server message is
                        // toasted, and network errors are only logged.
                        if (bean.code == 200) {
                            homeFirstAdapter.getData().remove(item);
                            homeFirstAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(bean.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        // Only event code 24 triggers a reload from page 1; delete mode and the label are left as
        // they are.
        if (24 == event.getCode()) {
            page = 1;
            getFirstData(1);
        }
    }
}
