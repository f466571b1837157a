/*
 * Shows a paged, pull-to-refresh list of articles for one category, fetched through
 * InformationApiFactory.getOtherInfoList. newInstance stores the category in the arguments, and
 * initView reads it back and wires the title bar, the list, refresh and load-more. onLazyInitView
 * triggers the first fetch. Every fetch goes through getFlyList, which shares the page counter
 * with the callbacks and picks the adapter and status-view reaction from the page number and the
 * response code.
 */
package com.garteren.uav.module.hometwo.business;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.infomation.adapter.NewsAdapter;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.infomation.bean.InfoListBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class InfoFragment extends BaseFragment {
    private static final String TAG = "InfoAllFragment";

    private RecyclerView mRlFly;
    private NewsAdapter newsListAdapter;
    /**
     * Last page merged into the list. A refresh resets it to 1, and only a later page that comes
     * back with rows advances it.
     */
    private int page = 1;
    private SwipeRefreshLayout refreshLayout = null;
    private String type = "";
    private NavigationLayout navigationLayout;

    public static InfoFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_with_title_top_margin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRlFly = mRootView.findViewById(R.id.recyclerView);
        // Requires construction through newInstance; without arguments getArguments() is null and
        // this line throws.
        type = getArguments().getString("type");
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        navigationLayout = mRootView.findViewById(R.id.navigation);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        // Exactly "19" selects the first title; any other value, including null, gets the second.
        navigationLayout.setTitle("19".equals(type) ? "航家说" : "VR全景");
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        newsListAdapter = new NewsAdapter();
        mRlFly.setAdapter(newsListAdapter);
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the article detail, passing the tapped row's artid as a string.
                IntentUtil.goArticleDetail(getActivity(), String.valueOf(newsListAdapter.getData().get(position).getArtid()));
            }
        });
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the counter without advancing it, so a failed or empty
                // request leaves page unchanged and the next scroll asks for the same number
                // again.
                getFlyList(page + 1);
            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the call sends the response down the page-1 branch, which
                // replaces the whole list.
                page = 1;
                getFlyList(page);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The loading state stays until the getFlyList callbacks switch to content or empty.
        mLayoutStatusView.showLoading();
        getFlyList(page);
    }

    void getFlyList(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("type", type);
        addSubscription(InformationApiFactory.getOtherInfoList(map).subscribe(new Consumer<InfoListBean>() {
                    @Override
                    public void accept(InfoListBean bean) throws Exception {
                        mLayoutStatusView.showContent();
                        refreshLayout.setRefreshing(false);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().size()>0) {
                                // Example: with page at 1, load-more requests 2; when rows arrive
                                // page becomes 2 and they are appended, so the next request is for
                                // 3.
                                if (pageNum > 1) {
                                    ++page;
                                    newsListAdapter.addData(bean.getData());
                                    newsListAdapter.loadMoreComplete();
                                } else {
                                    newsListAdapter.replaceData(bean.getData());
                                }
                            } else {
                                // A null or empty list ends load-more on any page. On page 1 the
                                // status view is left on content and the adapter keeps whatever it
                                // already held.
                                newsListAdapter.loadMoreEnd();
                            }
                        } else {
                            // A non-200 code shows the empty state only for the first page; on
                            // later pages the loaded rows stay and load-more is ended rather than
                            // marked failed.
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
                        // Any request error on page 1 shows the empty state even if rows were
                        // shown before, as after a failed pull-to-refresh; on later pages
                        // load-more is marked failed.
                        if (pageNum == 1) {
                            mLayoutStatusView.showEmpty();
                        } else {
                            newsListAdapter.loadMoreFail();
                        }
                    }
                }
        ));
    }

}
