/*
 * Shows the paged, pull-to-refresh list of users who rewarded one article, fetched through
 * HomeTwoApiFactory.getRewardMem. newInstance stores the article id in the arguments, and initView
 * reads it back and sets up the title bar, a divider, load-more, refresh and row taps.
 * onLazyInitView shows loading and fetches page 1. getFlyList shares the page counter with the
 * callbacks. On error it keeps rows already shown on page 1 instead of blanking them.
 */
package com.garteren.uav.module.hometwo.business;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.adapter.RewardListAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.RewardBean;
import com.garteren.uav.module.hometwo.bean.RewardMemBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RewardListFragment extends BaseFragment {
    private static final String TAG = "InfoAllFragment";

    private RecyclerView mRlFly;
    private RewardListAdapter newsListAdapter;
    /**
     * Last page merged. Set back to 1 on refresh and raised only when a later page returns rows.
     */
    private int page = 1;
    private SwipeRefreshLayout refreshLayout = null;
    private String aid = "";
    private NavigationLayout navigationLayout;

    public static RewardListFragment newInstance(String aid) {
        Bundle bundle = new Bundle();
        bundle.putString("aid", aid);
        RewardListFragment fragment = new RewardListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_with_title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The fragment must come from newInstance; with no arguments getArguments() is null and
        // this throws.
        aid = getArguments().getString("aid");
        mRlFly = mRootView.findViewById(R.id.recyclerView);
        navigationLayout = mRootView.findViewById(R.id.navigation);
        navigationLayout.setTitle("打赏详情");
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        // Draws a divider 1dp thick, converted with Utils.dp2px, in line_color between rows.
        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                Utils.dp2px(1), R.color.line_color));
        newsListAdapter = new RewardListAdapter();
        mRlFly.setAdapter(newsListAdapter);
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without moving the counter, so a failed or empty page is
                // requested again on the next scroll.
                getFlyList(page + 1);
            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counter is reset before the call so the reply replaces the list through
                // setNewData.
                page = 1;
                getFlyList(page);
            }
        });
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the page of the user in the tapped row by uid, not an article.
                IntentUtil.getOtherIntent(getActivity(), newsListAdapter.getData().get(position).getUid());
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading shows until the getFlyList callbacks switch the status view to content or empty.
        mLayoutStatusView.showLoading();
        getFlyList(page);
    }

    void getFlyList(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        // The id passed to newInstance is sent under the key artid.
        map.put("artid", aid);
        addSubscription(HomeTwoApiFactory.getRewardMem(map).subscribe(new Consumer<RewardMemBean>() {
                    @Override
                    public void accept(RewardMemBean bean) throws Exception {
                        mLayoutStatusView.showContent();
                        refreshLayout.setRefreshing(false);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().size()>0) {
                                // Example: page is 1, load-more asks for 2, rows arrive, page
                                // becomes 2 and the rows are appended; the next request is 3.
                                if (pageNum > 1) {
                                    ++page;
                                    newsListAdapter.addData(bean.getData());
                                    newsListAdapter.loadMoreComplete();
                                } else {
                                    // Page 1 replaces every row previously shown.
                                    newsListAdapter.setNewData(bean.getData());
                                }
                            } else {
                                // A null or empty list ends load-more on any page; on page 1 the
                                // adapter keeps its rows and content stays visible.
                                newsListAdapter.loadMoreEnd();
                            }
                        } else {
                            // A non-200 code shows the empty state only on page 1; later pages
                            // keep their rows and end load-more.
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
                        // Failures split three ways. A later page marks load-more failed. Page 1
                        // with no rows shows the empty state. Page 1 with rows already present, as
                        // after a failed refresh, keeps showing them.
                        if (pageNum > 1) {
                            newsListAdapter.loadMoreFail();
                        } else if (newsListAdapter.getData().isEmpty()) {
                            mLayoutStatusView.showEmpty();
                        } else {
                            mLayoutStatusView.showContent();
                        }
                    }
                }
        ));
    }

}
