/*
 * Lists comment reminders for the logged-in user with pull-to-refresh and scroll-to-end paging,
 * and routes taps to the matching detail page or to the commenter's profile. getAllList is the
 * single loader: onLazyInitView and refresh both call it with page 1, and the load-more listener
 * calls it with page + 1. Its callbacks stop the refresh spinner, switch the status view, and
 * replace or append adapter data. The page field is shared by these callers and moves forward only
 * when a later page returns items.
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
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.adapter.RemindCommentAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.RemindCommentBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RemindCommentFragment extends BaseFragment {
    private static final String TAG = "InfoAllFragment";
    private RecyclerView mRlFly;
    private SwipeRefreshLayout refreshLayout = null;
    private RemindCommentAdapter newsListAdapter;
    /**
     * Highest page shown so far; it is reset to 1 on first load and on refresh, and raised by one
     * only when page 2 or later returns data.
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
        newsListAdapter = new RemindCommentAdapter();
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // mLayoutStatusView comes from BaseFragment; it is assigned here because getAllList
        // switches it between content and empty.
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        mRlFly.setAdapter(newsListAdapter);
        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));

        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // open the detail page matching the item's category
                switch (newsListAdapter.getData().get(position).getCatid()) {
                    // Categories 16 and 24 open the video detail and 17 the picture detail; any
                    // other catid opens the article detail, which takes the artid as a string.
                    case 16:
                    case 24:
                        IntentUtil.goVideoDetail(getActivity(), newsListAdapter.getData().get(position).getArtid());
                        break;
                    case 17:
                        IntentUtil.goPicDetail(getActivity(), newsListAdapter.getData().get(position).getArtid());
                        break;
                    default:
                        IntentUtil.goArticleDetail(getActivity(), String.valueOf(newsListAdapter.getData().get(position).getArtid()));
                        break;
                }
            }
        });

        newsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_type:
                        IntentUtil.getOtherIntent(getActivity(), newsListAdapter.getData().get(position).getUid());
                        break;
                }
            }
        });
        // Requests one page past the last shown, e.g. page 4 after pages 1 to 3 have loaded; page
        // itself changes only in the success callback.
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAllList(page + 1);
            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets page before reloading so that the next load-more after a refresh asks for
                // page 2.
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
        addSubscription(MineApiFactory.getRemindComment(map).subscribe(new Consumer<RemindCommentBean>() {
            @Override
            public void accept(RemindCommentBean bean) throws Exception {
                // The spinner and status view are reset first, so both refreshes and initial loads
                // end in the content state before the code is checked.
                refreshLayout.setRefreshing(false);
                mLayoutStatusView.showContent();
                if (bean.getCode() == 200) {
                    // Non-empty data replaces the list for page 1 and is appended for later pages;
                    // an empty list at any page ends load-more.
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
                    // A non-200 code on page 1 shows the empty state; on a later page it only ends
                    // load-more, keeping the rows already shown.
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
                // A failed first page only stops the spinner. A failed later page marks load-more
                // as failed, and page stays put so a retry asks for the same number.
                if (pageNum > 1) {
                    newsListAdapter.loadMoreFail();
                }
            }
        }));
    }


}
