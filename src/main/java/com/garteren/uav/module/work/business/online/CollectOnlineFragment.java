/*
 * Lists collected needs in a paged, pull-to-refresh list, where tapping a row opens that need's
 * detail. initView registers with the event bus, wires the title bar and adapter listeners, and
 * then starts the first load. Every load goes through search(int), which shares the page field
 * with the load-more listener and replaces or appends adapter rows. The event bus registration
 * made in initView is released in onDestroyView, so the two calls must stay paired.
 */
package com.garteren.uav.module.work.business.online;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.work.adapter.NeedAdapter;
import com.garteren.uav.module.work.bean.NeedListBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectOnlineFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "OnlineFragment";
    private RecyclerView rl_result;
    private NavigationNoMargin navigationNoMargin;
    private SwipeRefreshLayout refreshLayout;
    private NeedAdapter flyListAdapter;
    /**
     * Highest page loaded so far. Load-more requests page + 1, and only a later page that returns
     * rows advances it. Example: page 1 is shown, page 2 fails, so the next load-more asks for
     * page 2 again.
     */
    private int page = 1;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_with_title_fit;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView limits isLogin to events posted
        // while the view exists.
        EventBusUtil.register(this);
        navigationNoMargin = mRootView.findViewById(R.id.navigation);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        navigationNoMargin.setTitle("收藏的需求");
        navigationNoMargin.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title button calls pop rather than finishing the host activity.
                pop();
            }
        });
        //设置状态view
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        // 设置RecycleView
        rl_result = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        rl_result.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        flyListAdapter = new NeedAdapter();
        rl_result.setAdapter(flyListAdapter);
        flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search(page + 1);
            }
        }, rl_result);

        flyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A guest who taps a child view is sent to the login screen.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                view.getId();
            }
        });
        flyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                IntentUtil.goNeedDetail(getActivity(), flyListAdapter.getData().get(position).getDid());
            }
        });
        // Pull-to-refresh resets paging and reloads page 1; both search callbacks stop the
        // spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
            }
        });
        // The first page loads once, when the view is built. After that only pull-to-refresh
        // reloads it, since no visibility hook calls search.
        search();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void search() {
        page = 1;
        search(1);
    }

    /**
     * Builds the request from the optional uid and pageNum. The reply is handled the same way for
     * every page: a later page appends and advances page, page 1 replaces the rows, and an empty
     * page ends paging.
     */
    private void search(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("page", pageNum);

        addSubscription(CircleTwoApiFactory.getCollectNeedList(map).subscribe(new Consumer<NeedListBean>() {
            @Override
            public void accept(NeedListBean bean) throws Exception {
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;
                            flyListAdapter.addData(bean.getData());
                            flyListAdapter.loadMoreComplete();
                        } else {
                            flyListAdapter.setNewData(bean.getData());
                        }
                    } else {
                        // An empty first page also clears the list, so a refresh after the last
                        // collected need disappears shows no rows.
                        if (pageNum == 1) {
                            flyListAdapter.setNewData(null);
                        }
                        flyListAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code on page 1 switches to the empty status view; on a later page
                    // it only ends paging.
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        flyListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                Log.i(TAG, "accept: " + error);
                refreshLayout.setRefreshing(false);
                // An error on a later page marks load-more as failed. An error on page 1 shows a
                // load-failed toast and keeps the current rows.
                if (pageNum > 1) {
                    flyListAdapter.loadMoreFail();
                } else {
                    ToastUtils.showShort("加载失败");
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread for each MessageEvent posted while this fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        event.getCode();
    }
}
