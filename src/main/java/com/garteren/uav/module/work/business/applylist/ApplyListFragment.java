/*
 * Shows a pull-to-refresh, paged list of applicants for the item identified by did, and lets a
 * logged-in user open a profile, start a chat or follow or unfollow from each row. initView wires
 * the views and listeners, then loads page 1. search(int) builds the request, and its success
 * handler either replaces the list or appends a page. The page field is shared by the load-more
 * listener and that handler. memFllower changes one row's follow flag in place after the server
 * confirms.
 */
package com.garteren.uav.module.work.business.applylist;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.FlyListAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.FlyListBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyListFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "OnlineFragment";

    private RecyclerView rl_result;
    private NavigationNoMargin navigationNoMargin;
    private SwipeRefreshLayout refreshLayout;

    private FlyListAdapter flyListAdapter;
    private String mDid;

    /**
     * Stores the id as a string under "did", which initView reads back with getString, so the
     * fragment must be built through this factory or getArguments() is null there.
     */
    public static ApplyListFragment newInstance(int did) {
        ApplyListFragment fragment = new ApplyListFragment();
        Bundle args = new Bundle();
        args.putString("did", String.valueOf(did));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_with_title_fit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so each created view registers once and is
        // released with it.
        EventBusUtil.register(this);
        mDid = getArguments().getString("did");
        navigationNoMargin = mRootView.findViewById(R.id.navigation);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        navigationNoMargin.setTitle("申请名单");
        navigationNoMargin.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        rl_result = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        rl_result.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        flyListAdapter = new FlyListAdapter();
        rl_result.setAdapter(flyListAdapter);
        // Asks for the page after the last one appended: with page at 2 it requests 3. Since page
        // only advances when that request returns rows, a failed or empty page is requested again
        // on the next load-more.
        flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search(page + 1);
            }
        }, rl_result);
        flyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps open the profile without a login check, unlike the child-view taps
                // below.
                IntentUtil.getOtherIntent(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getUid()));
            }
        });
        flyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child button needs a login; without one the user is sent to log in and no
                // request is made.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                switch (view.getId()) {
                    case R.id.img_head:
                        IntentUtil.getOtherIntent(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getUid()));
                        break;
                    case R.id.btn_chat:
                        IntentUtil.goToChat(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getUid()), flyListAdapter.getData().get(position).getNickname());
                        break;
                    case R.id.btn_attention:
                        Map<String, Object> map = new HashMap<>();
                        // 1 = follow, 2 = unfollow
                        int follow = 1;
                        // Any nonzero is_follow counts as already followed and selects the
                        // unfollow type. The same value goes to memFllower so its success handler
                        // knows which flag to set.
                        if (flyListAdapter.getData().get(position).getIs_follow() != 0) {
                            follow = 2;
                        }
                        map.put("other_uid", flyListAdapter.getData().get(position).getUid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", follow);
                        memFllower(map, follow, position);
                        break;
                }
            }
        });
        // A pull always restarts from page 1 and replaces the list.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
            }
        });
        search();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                pop();
                break;
        }
    }

    /**
     * Highest page number shown; reset to 1 by search() and only incremented by the success
     * handler for later pages.
     */
    private int page = 1;

    private void search() {
        page = 1;
        search(1);
    }

    private void search(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        // Anonymous requests simply omit uid.
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("page", pageNum);
        map.put("did", mDid);
        Disposable disposable = CircleTwoApiFactory.getApplyList(map)
                .subscribe(new Consumer<FlyListBean>() {
                    @Override
                    public void accept(FlyListBean dynamicBean) throws Exception {
                        // Runs for every response before the code is checked, so the spinner
                        // always stops.
                        mLayoutStatusView.showContent();
                        refreshLayout.setRefreshing(false);
                        if (dynamicBean.getCode() == 200) {
                            if (dynamicBean.getData() != null && dynamicBean.getData().size() > 0) {
                                for (FlyListBean.DataBean bean : dynamicBean.getData()) {
                                    // Every row fetched here gets isRed set before it reaches the
                                    // adapter.
                                    bean.isRed = true;
                                }
                                // Page 1 replaces the data and later pages append. A refresh while
                                // on page 3 sends pageNum 1, so setNewData drops the earlier
                                // pages, and search() has already reset page to 1.
                                if (pageNum > 1) {
                                    page++;
                                    flyListAdapter.addData(dynamicBean.getData());
                                    flyListAdapter.loadMoreComplete();
                                } else {
                                    flyListAdapter.setNewData(dynamicBean.getData());
                                }
                            } else {
                                // An empty page, even an empty first page, ends load-more instead
                                // of showing the empty view.
                                flyListAdapter.loadMoreEnd();
                            }
                        } else {
                            // A non-200 code shows the empty view only for page 1; later pages
                            // just end load-more.
                            if (pageNum == 1) {
                                mLayoutStatusView.showEmpty();
                            } else {
                                flyListAdapter.loadMoreEnd();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "accept: " + throwable);
                        refreshLayout.setRefreshing(false);
                        // On page 1 a failure only stops the spinner; the status view and current
                        // rows are left unchanged.
                        if (pageNum > 1) {
                            flyListAdapter.loadMoreFail();
                        }
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        int code = event.getCode();
    }

    /**
     * Sends the follow request, where type is 1 to follow and 2 to unfollow, and pos is the
     * adapter index taken at click time. On code 200 the row's is_follow becomes 1 or 0 and only
     * that row is redrawn. Otherwise the server message is toasted and the row is left unchanged,
     * and errors are only logged.
     */
    void memFllower(Map<String, Object> map, final int type, final int pos) {
        Disposable disposable = HomeTwoApiFactory.memFollower(map)
                .subscribe(new Consumer<SimpleResponse>() {
                               @Override
                               public void accept(SimpleResponse data) throws Exception {
                                   if (data.code == 200) {
                                       if (type == 1) {
                                           flyListAdapter.getData().get(pos).setIs_follow(1);
                                       } else {
                                           flyListAdapter.getData().get(pos).setIs_follow(0);
                                       }
                                       flyListAdapter.notifyItemChanged(pos);
                                   } else {
                                       ToastUtils.showShort(data.msg);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                RLog.e(throwable);
                            }
                        });
        addSubscription(disposable);
    }
}
