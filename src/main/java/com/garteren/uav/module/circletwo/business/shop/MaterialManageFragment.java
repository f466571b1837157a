/*
 * Shows a team's materials in a two-column grid where the user can switch delete mode on and off
 * and remove items one at a time. getFirstData fetches the data page by page. It runs from page 1
 * each time the fragment becomes visible and when an event with code 24 arrives, and the adapter's
 * load-more callback asks for later pages. The listeners and the response handler share page and
 * showDelete: page advances only after a later page arrives, and showDelete is copied onto every
 * loaded item so new rows match the current mode. A delete tap stores mPosition before calling
 * dyDelete, which reads it.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.ProductListAdapter;
import com.garteren.uav.module.circletwo.bean.ServiceListBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialManageFragment extends BaseFragment {

    private RecyclerView mRlProduction;
    /**
     * Last page shown. Load-more asks for page + 1, and the response handler raises this only when
     * that page comes back with data.
     */
    private int page = 1;
    private SwipeRefreshLayout refreshLayout;
    private ProductListAdapter homeFirstAdapter;
    private TextView tv_manage;
    /**
     * Whether delete buttons are shown. tv_manage toggles it, it is reset to false whenever the
     * fragment becomes visible, and it is stamped onto each item as it loads.
     */
    private boolean showDelete = false;
    /**
     * Team id taken from the "id" argument and sent as tid on list and delete requests.
     */
    private String mTeamId;
    /**
     * Row index of the last delete tap. It is set just before dyDelete, which uses it to capture
     * the item to remove.
     */
    private int mPosition;

    /**
     * Stores name under "id", which initView reads back as the team id.
     */
    public static MaterialManageFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("id", name);
        MaterialManageFragment fragment = new MaterialManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so isLogin gets events only while the
        // view exists.
        EventBusUtil.register(this);
        mTeamId = getArguments().getString("id");
        mRlProduction = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        tv_manage = (TextView) mRootView.findViewById(R.id.tv_manage);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off; reloads come from onSupportVisible and the code 24 event
        // instead.
        refreshLayout.setEnabled(false);
        mRlProduction.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeFirstAdapter = new ProductListAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);
        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page at 3, reaching the end requests page 4, and page becomes 4
                // only if that response has data.
                getFirstData(page + 1);
            }
        }, mRlProduction);
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A delete sends the user id, team id and the item's gid. The position goes into
                // mPosition because dyDelete looks the item up again by that index.
                if (R.id.img_delete == view.getId()) {
                    Map<String, Object> params = new HashMap<>();
                    mPosition = position;
                    params.put("uid", LoginUtil.getUid());
                    params.put("tid", mTeamId);
                    params.put("gid", homeFirstAdapter.getData().get(position).getGid());
                    dyDelete(params);
                } else if (R.id.content == view.getId()) {
                    ServiceListBean.DataBean bean = homeFirstAdapter.getData().get(position);
                    // Tapping the card body opens the material detail with the item's gid as a
                    // string and its video id.
                    IntentUtil.goMaterialDetail(getActivity(), String.valueOf(bean.getGid()), bean.getVideo_id());
                }
            }
        });
        tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips delete mode, rewrites the flag on every loaded item and swaps the button
                // text. The adapter is refreshed once at the end so every row redraws.
                if (showDelete) {
                    for (ServiceListBean.DataBean temp : homeFirstAdapter.getData()) {
                        temp.setShowDelete(false);
                    }
                    tv_manage.setText("管理");
                    showDelete = false;
                } else {
                    for (ServiceListBean.DataBean temp : homeFirstAdapter.getData()) {
                        temp.setShowDelete(true);
                    }
                    tv_manage.setText("完成");
                    showDelete = true;
                }
                homeFirstAdapter.notifyDataSetChanged();
            }
        });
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
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, delete mode is cleared and the list reloads from
        // page 1, so setNewData replaces whatever was shown.
        tv_manage.setText("管理");
        showDelete = false;
        page = 1;
        getFirstData(1);
    }

    /**
     * Fetches one page of the team's list with a fixed type of 2. A page2 of 1 replaces the list;
     * higher values append to it.
     */
    private void getFirstData(final int page2) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page2);
        params.put("tid", mTeamId);
        params.put("type", 2);
        HomeTwoApiFactory.getServiceList(params).subscribe(new Consumer<ServiceListBean>() {
            @Override
            public void accept(ServiceListBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        // Items take on the current delete mode so appended rows match the rows
                        // already shown.
                        for (ServiceListBean.DataBean temp : bean.getData()) {
                            temp.setShowDelete(showDelete);
                        }
                        // A later page with data advances page and finishes load-more. Page 1
                        // replaces the data and leaves the counter alone.
                        if (page2 > 1) {
                            MaterialManageFragment.this.page++;
                            homeFirstAdapter.addData(bean.getData());
                            homeFirstAdapter.loadMoreComplete();
                        } else {
                            homeFirstAdapter.setNewData(bean.getData());
                        }
                    } else {
                        // A null data list with code 200 ends load-more, and page stays where it
                        // was.
                        homeFirstAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code shows the empty layout on page 1 and ends load-more on later
                    // pages.
                    if (page2 == 1) {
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
                // On failure of a later page, load-more is marked failed and page is unchanged, so
                // a retry asks for the same page. A page-1 failure is only logged.
                if (page2 > 1) {
                    homeFirstAdapter.loadMoreFail();
                }
            }
        });
    }

    public void dyDelete(Map<String, Object> params) {
        // The item is captured before the request, so a success removes that object rather than
        // whatever sits at mPosition when the response arrives.
        final ServiceListBean.DataBean item = homeFirstAdapter.getData().get(mPosition);
        // The request is handed to addSubscription from the base class.
        addSubscription(MineApiFactory
                .deleteService(params)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        // Only code 200 removes the row. Any other code shows the server message
                        // as a toast and leaves the list as it is.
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
                })
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread and reloads from page 1 only for events whose code is 24; all other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        if (24 == event.getCode()) {
            page = 1;
            getFirstData(1);
        }
    }
}
