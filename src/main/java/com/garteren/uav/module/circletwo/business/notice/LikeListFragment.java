/*
 * Shows a paged list of the users who liked the item given by the cid argument, with
 * pull-to-refresh, load-more, and a tap that opens the tapped user's profile. initView wires the
 * views and listeners, onLazyInitView fetches the first page, and getFlyList serves the first
 * load, refresh and load-more alike. The page field is the state they share: refresh resets it to
 * 1, load-more asks for page + 1, and only a later page that returns data advances it.
 */
package com.garteren.uav.module.circletwo.business.notice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.LikeListAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.LikeListBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class LikeListFragment extends BaseFragment {
    private static final String TAG = "InfoAllFragment";
    private RecyclerView mRlFly;
    private LikeListAdapter newsListAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Last page that came back with data. Only the success handler advances it, so an empty or
     * failed load-more is asked for again with the same number.
     */
    private int page = 1;
    private NavigationLayout navigationLayout;
    private String cid;

    /**
     * initView reads the id back with getArguments(), so instances need to come from this factory.
     */
    public static LikeListFragment newInstance(String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        LikeListFragment fragment = new LikeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle bundle) {
        cid = getArguments().getString("cid");

        mRlFly = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        navigationLayout = mRootView.findViewById(R.id.navigation);

        navigationLayout.setTitle("点赞详情");
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        newsListAdapter = new LikeListAdapter();
        mRlFly.setAdapter(newsListAdapter);

        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtil.getOtherIntent(getActivity(), String.valueOf(newsListAdapter.getData().get(position).getUid()));

            }
        });
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last loaded one without changing page. For example,
                // with page at 2 this requests 3, and page becomes 3 only when that response
                // carries data.
                getFlyList(page + 1);
            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page first means that, once the list is replaced, the next load-more
                // asks for page 2 again.
                page = 1;
                getFlyList(page);
            }
        });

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
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getFlyList(page);
    }

    /**
     * Requests one page of likes for cid, adding uid only when someone is logged in. On code 200
     * with data, a page above 1 is appended and advances page, while page 1 replaces the whole
     * list. Empty data or any other code calls loadMoreEnd, which stops further load-more
     * requests.
     */
    void getFlyList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("cid", cid);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }

        addSubscription(CircleTwoApiFactory.getLikeList(map).subscribe(new Consumer<LikeListBean>() {
            @Override
            public void accept(LikeListBean bean) throws Exception {
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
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
                    newsListAdapter.loadMoreEnd();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                // Only a load-more request has a footer to mark as failed so the user can retry. A
                // failed first load or refresh just stops the spinner and keeps the current rows.
                if (pageNum > 1) {
                    newsListAdapter.loadMoreFail();
                }
            }
        }));
    }

}
