/*
 * Lists team messages page by page and lets the user accept or reject each one. getInviteList
 * fetches a page for the logged-in user: page 1 replaces the list, later pages append, and the
 * page field advances only when a later page comes back non-empty. operate sends the decision to
 * one of two endpoints chosen by the item's type, then removes the row and posts a code 22 bus
 * event on success. The fragment runs either on its own with a title bar or inside a parent
 * fragment, where the bar is hidden.
 */
package com.garteren.uav.module.circletwo.business.teamtwo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.InviteMsgAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.InviteMsgBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 团队消息：入队申请与团队邀请
 */
public class InviteListFragment extends BaseFragment {
    private RecyclerView mRlInvite;
    private InviteMsgAdapter inviteMsgAdapter;
    private SwipeRefreshLayout refreshLayout;
    private NavigationLayout navigationLayout;
    /**
     * Number of the last page loaded. Load-more asks for page + 1, and only a non-empty reply
     * advances it, so a failed or empty load-more retries with the same number.
     */
    private int page = 1;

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
        mRlInvite = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        navigationLayout = mRootView.findViewById(R.id.navigation);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);

        // Inside a parent fragment the title bar is hidden. On its own, the bar shows a title and
        // the back arrow finishes the activity.
        if (getParentFragment() != null) {
            navigationLayout.setVisibility(View.GONE);
        } else {
            navigationLayout.setTitle("团队消息");
            navigationLayout.setLeftClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }

        mRlInvite.setLayoutManager(new LinearLayoutManager(mContext));
        mRlInvite.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        inviteMsgAdapter = new InviteMsgAdapter();
        mRlInvite.setAdapter(inviteMsgAdapter);

        inviteMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the sender's profile by uid.
                IntentUtil.getOtherIntent(getActivity(), String.valueOf(inviteMsgAdapter.getData().get(position).getUid()));
            }
        });
        inviteMsgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Agree sends type 1 and refuse sends type 2 to operate; other child views are
                // ignored.
                if (R.id.btn_agree == view.getId()) {
                    operate(position, 1);
                } else if (R.id.btn_refuse == view.getId()) {
                    operate(position, 2);
                }
            }
        });
        inviteMsgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page without changing page; the callback increments it on
                // success.
                getInviteList(page + 1);
            }
        }, mRlInvite);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset first so the next load-more continues from page 2.
                page = 1;
                getInviteList(page);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens here, with page still 1, rather than in initView.
        getInviteList(page);
    }

    void getInviteList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("page", pageNum);
        addSubscription(CircleTwoApiFactory.getInviteMsg(map).subscribe(bean -> {
            // The spinner is stopped and the content shown before the result is checked, so the
            // empty view set below is the last one applied.
            refreshLayout.setRefreshing(false);
            mLayoutStatusView.showContent();
            // Success needs code 200 and at least one item. Anything else is treated as no data
            // for that page.
            if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                // Example: page is 3, load-more asks for 4, and page 4 returns rows, so page
                // becomes 4 and the rows are appended.
                if (pageNum > 1) {
                    page++;
                    inviteMsgAdapter.addData(bean.getData());
                    inviteMsgAdapter.loadMoreComplete();
                } else {
                    inviteMsgAdapter.setNewData(bean.getData());
                }
            } else if (pageNum == 1) {
                // Clearing the adapter on an empty first page drops rows from an earlier load, for
                // example when a refresh finds every message already handled.
                inviteMsgAdapter.setNewData(null);
                mLayoutStatusView.showEmpty();
            } else {
                // An empty or failed-code later page ends paging, and page keeps its value.
                inviteMsgAdapter.loadMoreEnd();
            }
        }, throwable -> {
            RLog.e(throwable);
            refreshLayout.setRefreshing(false);
            // A failed first page leaves the current rows and status view as they were. Only
            // load-more shows a failure state.
            if (pageNum > 1) {
                inviteMsgAdapter.loadMoreFail();
            }
        }));
    }

    /**
     * @param type 1 同意 2 拒绝
     */
    void operate(int position, int type) {
        // The item is captured before the request, so the success callback removes this exact
        // object even if positions change meanwhile.
        InviteMsgBean.DataBean item = inviteMsgAdapter.getData().get(position);
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("id", item.getId());
        map.put("tid", item.getTid());
        map.put("type", type);
        // type 1：他人申请加入我的团队（队长处理）；否则：别人邀请我加入团队
        Observable<SimpleResponse> request = item.getType() == 1 ? MineApiFactory.oprateApply(map) : MineApiFactory.oprateInvite(map);
        addSubscription(request.subscribe(response -> {
            // The server's message is shown whether or not the code is 200.
            ToastUtils.showShort(response.msg);
            if (response.code == 200) {
                // Removed by reference for the reason above. notifyDataSetChanged then rebinds
                // every row.
                inviteMsgAdapter.getData().remove(item);
                inviteMsgAdapter.notifyDataSetChanged();
                // Switches to the empty view once the last message is handled.
                if (inviteMsgAdapter.getData().isEmpty()) {
                    mLayoutStatusView.showEmpty();
                }
                // Posts code 22 on the bus. MemManageFragment sends the same code after removing a
                // member.
                EventBusUtil.sendEvent(new MessageEvent(22));
            }
        }, throwable -> RLog.e(throwable)));
    }
}
