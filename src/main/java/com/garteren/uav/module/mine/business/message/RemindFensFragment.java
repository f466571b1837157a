/*
 * Lists the logged-in user's followers with pull-to-refresh and scroll-to-end paging. Tapping a
 * row or its type button opens that user's profile, and the attention button follows or unfollows
 * them. getAllList loads page 1 from lazy init or refresh and page + 1 from load-more, advancing
 * page only when a later page returns items. memFllower sends the follow change and, on success,
 * flips the row's is_follow flag so the button redraws.
 */
package com.garteren.uav.module.mine.business.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.adapter.RemindFensAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.FensListBean;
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

public class RemindFensFragment extends BaseFragment {
    private static final String TAG = "InfoAllFragment";
    private RecyclerView mRlFly;
    private SwipeRefreshLayout refreshLayout = null;
    private RemindFensAdapter newsListAdapter;
    /**
     * Last page shown; e.g. after pages 1 and 2 load, page is 2 and the next scroll-to-end asks
     * for 3. A refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle;
    }


    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {


        mRlFly = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        newsListAdapter = new RemindFensAdapter();
        mRlFly.setAdapter(newsListAdapter);
        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));

        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtil.getOtherIntent(getActivity(),String.valueOf(newsListAdapter.getData().get(position).getUid()));
            }
        });

        newsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_attention:
                        Map<String, Object> map = new HashMap<>();
                        // 1 = follow, 2 = unfollow
                        int type;
                        // is_follow 0 maps to type 1 (follow) and anything else to type 2
                        // (unfollow); memFllower uses the same type to choose the new flag value.
                        if (newsListAdapter.getData().get(position).getIs_follow() == 0) {
                            type = 1;
                        } else {
                            type = 2;
                        }
                        map.put("other_uid", newsListAdapter.getData().get(position).getUid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", type);
                        memFllower(map, type, position);
                        break;
                    case R.id.btn_type:
                        IntentUtil.getOtherIntent(getActivity(),String.valueOf(newsListAdapter.getData().get(position).getUid()));
                        break;
                }
            }
        });
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAllList(page + 1);
            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page goes back to 1 before the reload so that later load-more requests count
                // from the fresh first page.
                page = 1;
                getAllList(page);
            }
        });
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        page = 1;
        getAllList(1);
    }

    @SuppressLint("CheckResult")
    void getAllList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("uid", LoginUtil.getUid());
        // type is fixed at 2 for this list, and my_uid is added only when LoginUtil.isLogin() is
        // true, so the request carries uid alone when no login is recorded.
        map.put("type", 2);
        if (LoginUtil.isLogin()) {
            map.put("my_uid",LoginUtil.getUid());
        }
        addSubscription(MineApiFactory.getFensList(map).subscribe(new Consumer<FensListBean>() {
            @Override
            public void accept(FensListBean bean) throws Exception {
                // The content view and spinner are reset on every success before the code is
                // inspected.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    // Page 1 data replaces the list, while a later page is appended and advances
                    // page; an empty list ends load-more.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;
                            newsListAdapter.addData(bean.getData());
                            newsListAdapter.loadMoreComplete();
                        } else {
                            newsListAdapter.setNewData(bean.getData());
                        }
                    } else {
                        newsListAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code on page 1 switches to the empty state; on later pages it ends
                    // load-more and keeps the rows already shown.
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        newsListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                // Only a later page reports load-more failure; a failed page 1 just stops the
                // spinner and leaves the status view as it was.
                if (pageNum > 1) {
                    newsListAdapter.loadMoreFail();
                }
            }
        }));
    }


    /**
     * On code 200 it writes is_follow 1 after a follow (type 1) or 0 after an unfollow, then
     * rebinds just the row at index, the position captured at click time. Any other code shows the
     * server's message and leaves the row unchanged.
     */
    void memFllower(Map<String, Object> map, int type, int index) {
        addSubscription(HomeTwoApiFactory.memFollower(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse bean) throws Exception {
                if (bean.code == 200) {
                    if (type == 1) {
                        newsListAdapter.getData().get(index).setIs_follow(1);
                    } else {
                        newsListAdapter.getData().get(index).setIs_follow(0);
                    }
                    newsListAdapter.notifyItemChanged(index);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged, so the row keeps its old follow state.
                RLog.e(throwable);
            }
        }));

    }
}
