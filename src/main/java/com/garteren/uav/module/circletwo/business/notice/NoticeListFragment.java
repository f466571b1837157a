/*
 * Shows notices as a paged list with pull-to-refresh and load-more. A tap on a notice opens one of
 * two detail screens, and a tap on an avatar opens that user's profile. initView wires the views
 * and listeners, onLazyInitView loads page 1, and getFlyList handles the first load, refresh and
 * load-more through the shared page counter. A status view inherited from BaseFragment switches
 * between the list and an empty state when the first page fails.
 */
package com.garteren.uav.module.circletwo.business.notice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.RoadDetailActivity;
import com.garteren.uav.module.circletwo.adapter.PingMsgAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.MsgPingBean;
import com.garteren.uav.module.circletwo.business.DyDetailActivity;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class NoticeListFragment extends BaseFragment {
    private static final String TAG = "NoticeListFragment";
    private RecyclerView mRlFly;
    private PingMsgAdapter newsListAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Last page that returned data. Refresh resets it to 1, and only a later page with data
     * advances it.
     */
    private int page = 1;
    private NavigationLayout navigationLayout;

    @Override
    public void initView(Bundle bundle) {

        mRlFly = mRootView.findViewById(R.id.recyclerView);
        navigationLayout = mRootView.findViewById(R.id.navigation);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // mLayoutStatusView is declared in BaseFragment. It is looked up here so that getFlyList
        // can call showContent and showEmpty on it.
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);

        navigationLayout.setTitle("动态提醒");
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike pop(), this closes the whole hosting activity.
                getActivity().finish();
            }
        });

        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(8), R.color.line_color));
        newsListAdapter = new PingMsgAdapter();
        mRlFly.setAdapter(newsListAdapter);

        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Notices with c_type 3 open RoadDetailActivity, and every other type opens
                // DyDetailActivity. Both receive the notice's cid under the "did" extra.
                if (newsListAdapter.getData().get(position).getC_type() == 3) {
                    Intent intent = new Intent(getActivity(), RoadDetailActivity.class);
                    intent.putExtra("did", newsListAdapter.getData().get(position).getCid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DyDetailActivity.class);
                    intent.putExtra("did", newsListAdapter.getData().get(position).getCid());
                    startActivity(intent);
                }

            }
        });
        newsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the img_head child is handled; clicks on any other child view are ignored.
                if (R.id.img_head == view.getId()) {
                    IntentUtil.getOtherIntent(getActivity(), String.valueOf(newsListAdapter.getData().get(position).getUid()));
                }
            }
        });
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page after the last loaded one. page is advanced later in the
                // success handler, not here.
                getFlyList(page + 1);
            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getFlyList(page);
            }
        });

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getFlyList(page);
    }

    /**
     * Fetches one page of notices, adding uid only for a logged-in user. With code 200, non-empty
     * data is appended for pages above 1 and replaces the list for page 1, while empty data ends
     * load-more. A non-200 code shows the empty state on page 1 and ends load-more on later pages.
     */
    void getFlyList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);

        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }

        addSubscription(CircleTwoApiFactory.getNotice(map).subscribe(new Consumer<MsgPingBean>() {
            @Override
            public void accept(MsgPingBean bean) throws Exception {
                refreshLayout.setRefreshing(false);
                // Because this runs on every response, a later successful load clears an empty
                // state left by an earlier page-1 failure.
                mLayoutStatusView.showContent();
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
                // Errors mark the load-more footer as failed only for later pages. A failed first
                // load stops the spinner and leaves the status view as it was.
                if (pageNum > 1) {
                    newsListAdapter.loadMoreFail();
                }
            }
        }));
    }


    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_with_title;
    }

}
