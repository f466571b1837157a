/*
 * Lists the user's followers page by page for one team and lets the user invite those not yet
 * marked as invited. The team id comes in through newInstance's "id" argument and is sent with
 * every request. Paging works as in InviteListFragment: page 1 replaces the list, and later pages
 * append and advance page only when non-empty. A successful invite sets the item's type to 1
 * locally, which blocks a second invite from the same row.
 */
package com.garteren.uav.module.circletwo.business.teamtwo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.InviteAdapter;
import com.garteren.uav.module.circletwo.bean.InviteListBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请粉丝加入团队
 */
public class InviteMemListFragment extends BaseFragment {
    private RecyclerView mRlInvite;
    private InviteAdapter inviteAdapter;
    private SwipeRefreshLayout refreshLayout;
    private NavigationLayout navigationLayout;
    /**
     * Team the invites are for; sent as tid in both the list request and the invite request.
     */
    private String teamId;
    /**
     * Last page loaded. Only a non-empty load-more reply advances it, so a failed load-more
     * retries the same number.
     */
    private int page = 1;

    public static InviteMemListFragment newInstance(String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", teamId);
        InviteMemListFragment fragment = new InviteMemListFragment();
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
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        teamId = getArguments().getString("id");
        mRlInvite = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        navigationLayout = mRootView.findViewById(R.id.navigation);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);

        navigationLayout.setTitle("邀请成员");
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back pops this fragment instead of finishing the activity.
                pop();
            }
        });

        mRlInvite.setLayoutManager(new LinearLayoutManager(mContext));
        mRlInvite.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        inviteAdapter = new InviteAdapter();
        mRlInvite.setAdapter(inviteAdapter);

        inviteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InviteListBean.DataBean item = inviteAdapter.getData().get(position);
                // The avatar opens the follower's profile. The invite button only acts when type
                // is not 1, so a follower already marked as invited is not sent again.
                if (R.id.img_head == view.getId()) {
                    IntentUtil.getOtherIntent(getActivity(), String.valueOf(item.getUid()));
                } else if (R.id.btn_attention == view.getId() && item.getType() != 1) {
                    invite(item);
                }
            }
        });
        inviteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without changing page; the callback increments it only on
                // a non-empty reply.
                getFollowers(page + 1);
            }
        }, mRlInvite);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset first so a later load-more continues from page 2.
                page = 1;
                getFollowers(page);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getFollowers(page);
    }

    void getFollowers(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("tid", teamId);
        map.put("page", pageNum);
        addSubscription(MineApiFactory.getInviteList(map).subscribe(bean -> {
            refreshLayout.setRefreshing(false);
            mLayoutStatusView.showContent();
            // Success needs code 200 and at least one follower. Example: page 2 is loaded,
            // load-more asks for 3, rows arrive, so page becomes 3 and the rows are appended.
            if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                if (pageNum > 1) {
                    page++;
                    inviteAdapter.addData(bean.getData());
                    inviteAdapter.loadMoreComplete();
                } else {
                    inviteAdapter.setNewData(bean.getData());
                }
            } else if (pageNum == 1) {
                mLayoutStatusView.showEmpty();
            } else {
                // An empty later page ends paging and leaves page unchanged.
                inviteAdapter.loadMoreEnd();
            }
        }, throwable -> {
            RLog.e(throwable);
            refreshLayout.setRefreshing(false);
            // Only load-more shows a failure state; a failed first page keeps the current view.
            if (pageNum > 1) {
                inviteAdapter.loadMoreFail();
            }
        }));
    }

    void invite(InviteListBean.DataBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("tid", teamId);
        map.put("other_uid", item.getUid());
        addSubscription(HomeTwoApiFactory.inviteMem(map).subscribe(response -> {
            // The server's message is shown whatever the outcome.
            ToastUtils.showShort(response.msg);
            if (response.code == 200) {
                // The row is updated in place rather than reloaded. Setting type 1 makes the click
                // handler above ignore further invite taps for it.
                item.setType(1);
                inviteAdapter.notifyDataSetChanged();
            }
        }, throwable -> RLog.e(throwable)));
    }
}
