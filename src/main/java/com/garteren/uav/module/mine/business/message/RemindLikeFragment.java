/*
 * Shows the signed-in user's like reminders as a paged list with pull-to-refresh and load-more.
 * initView wires the adapter and its listeners, onLazyInitView fetches page 1, and every later
 * fetch goes through getAllList, which both the refresh and load-more listeners call. The field
 * page holds the last page that loaded with data. Load-more asks for page + 1, and only a
 * non-empty later page advances it, while refresh resets it to 1. Tapping a row opens a detail
 * screen chosen by the item's catid, and tapping the nick or count opens the list of likers.
 */
package com.garteren.uav.module.mine.business.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.adapter.RemindLikeAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.RemindCommentBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 点赞提醒列表
 */


public class RemindLikeFragment extends BaseFragment {


    private static final String TAG = "InfoAllFragment";

    private RecyclerView mRlFly;
    private RemindLikeAdapter newsListAdapter;
    private SwipeRefreshLayout refreshLayout = null;
    /**
     * Last page shown; starts at 1 and only advances inside getAllList after a non-empty response
     * for a page above 1.
     */
    private int page = 1;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRlFly = mRootView.findViewById(R.id.recyclerView);

        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // getAllList later switches this inherited status view to content or empty.
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        newsListAdapter = new RemindLikeAdapter();
        mRlFly.setAdapter(newsListAdapter);
        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, 1, Utils.dp2px(1), R.color.line_color));
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Routing by catid: 16 or 24 open the video detail, 17 the picture detail, and any
                // other value the article detail, with artid passed as a string.
                int catid = newsListAdapter.getData().get(position).getCatid();
                switch (catid) {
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
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_nick:
                    case R.id.tv_num:
                        // Both the nick and the count views open LikeListActivity, passing the
                        // tapped item's art_type, artid and artcid in a bundle.
                        RemindCommentBean.DataBean bean = newsListAdapter.getData().get(position);
                        Intent likeLisiIntent = new Intent(getActivity(), LikeListActivity.class);
                        Bundle assets = new Bundle();
                        assets.putInt("type", bean.getArt_type());
                        assets.putString("artid", String.valueOf(bean.getArtid()));
                        assets.putString("artcid", bean.getArtcid());
                        likeLisiIntent.putExtras(assets);
                        startActivity(likeLisiIntent);
                        break;
                }
            }
        });

        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last loaded one. For example, with page 3 loaded
                // this requests 4, and the field becomes 4 only if that response has data.
                getAllList(page + 1);
            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before fetching so that the next load-more starts again from page 2.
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


    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * The parameter page shadows the field, so the lambdas test the requested page while this.page
     * names the stored one.
     */
    void getAllList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getRemindLike(params).subscribe(bean -> {
            // Any answer, whatever its code, clears the loading view and stops the refresh spinner
            // before the payload is examined.
            mLayoutStatusView.showContent();
            refreshLayout.setRefreshing(false);
            if (bean.getCode() == 200) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    if (page > 1) {
                        this.page++;
                        newsListAdapter.addData(bean.getData());
                        newsListAdapter.loadMoreComplete();
                    } else {
                        // Page 1 replaces the whole list instead of appending, which is how a
                        // refresh discards old rows.
                        newsListAdapter.setNewData(bean.getData());

                    }
                } else {
                    // An empty data list ends load-more for page 1 as well as for later pages. The
                    // empty status view is shown only for a non-200 code on page 1.
                    newsListAdapter.loadMoreEnd();
                }
            } else {
                if (page == 1)
                    mLayoutStatusView.showEmpty();
                else
                    newsListAdapter.loadMoreEnd();
            }
        }, e -> {
            // On error the spinner stops. A failed later page is marked so load-more can retry,
            // while a failed page 1 leaves the list as it was.
            Log.i(TAG, "accept: " + e);
            refreshLayout.setRefreshing(false);
            if (page > 1)
                newsListAdapter.loadMoreFail();
        }));
    }
}
