/*
 * Team member management shown as two tabs under one title bar: team members and join requests.
 * MemManageFragment passes its team id and state to MemListFragment and puts an InviteListFragment
 * beside it, which hides its own title bar because it has a parent fragment. MemListFragment loads
 * the whole member list in one request, keeps only ordinary members, and lets a leader remove one.
 * A successful removal posts the same code 22 event as handling a request. MemAdapter shows the
 * remove icon only when the viewer is the leader.
 */
package com.garteren.uav.module.circletwo.business.teamtwo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 成员管理（队长）：团队成员 / 入队申请
 */
public class MemManageFragment extends BaseFragment {
    /**
     * Tab titles pair by index with fragment_list: the first tab is the member list and the second
     * the requests.
     */
    private String[] titles = new String[]{"团队成员", "入队申请"};
    /**
     * Filled in initView in the same order as titles.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();

    public static MemManageFragment newInstance(String teamId, int state) {
        Bundle bundle = new Bundle();
        bundle.putString("id", teamId);
        // The state is stored under "type"; MemListFragment compares it with
        // TeamMemFragment.STATE_TEAM_LEADER to decide whether removal is allowed.
        bundle.putInt("type", state);
        MemManageFragment fragment = new MemManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_mem_tab;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        NavigationLayout navigation = mRootView.findViewById(R.id.navigation);
        navigation.setTitle("成员管理");
        navigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop returns to the previous fragment rather than closing the activity.
                pop();
            }
        });
        // Team id and state pass through unchanged to the member list.
        fragment_list.add(MemListFragment.newInstance(getArguments().getString("id"), getArguments().getInt("type")));
        // Created without arguments, so it lists requests by the current user's uid, not by this
        // team's id.
        fragment_list.add(new InviteListFragment());
        ViewPager viewPager = mRootView.findViewById(R.id.viewPager);
        // The child fragment manager makes both tabs children of this fragment. That is why
        // getParentFragment is non-null in InviteListFragment and its title bar is hidden.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(titles), fragment_list));
        SlidingTabLayout tabLayout = mRootView.findViewById(R.id.tableLayout);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * 团队成员列表，队长可移出成员
     */
    public static class MemListFragment extends BaseFragment {
        private RecyclerView mRlMem;
        private SwipeRefreshLayout refreshLayout;
        private MemAdapter memAdapter;
        private String teamId;
        /**
         * Viewer's role in the team; only STATE_TEAM_LEADER enables removal.
         */
        private int state;

        public static MemListFragment newInstance(String teamId, int state) {
            Bundle bundle = new Bundle();
            bundle.putString("id", teamId);
            bundle.putInt("type", state);
            MemListFragment fragment = new MemListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected RBasePresenter getPresenter() {
            return null;
        }

        @Override
        protected int setFragmentLayoutRes() {
            return R.layout.fragment_recycleview_notitle;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            // Arguments are read without a null check, so this fragment must be created through
            // newInstance.
            teamId = getArguments().getString("id");
            state = getArguments().getInt("type");
            mRlMem = mRootView.findViewById(R.id.recyclerView);
            refreshLayout = mRootView.findViewById(R.id.refreshLayout);
            mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);

            mRlMem.setLayoutManager(new LinearLayoutManager(mContext));
            mRlMem.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
            // The leader check is made once here, so the adapter keeps whatever role was passed
            // in.
            memAdapter = new MemAdapter(state == TeamMemFragment.STATE_TEAM_LEADER);
            mRlMem.setAdapter(memAdapter);
            memAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    TeamMemBean.DataBean item = memAdapter.getData().get(position);
                    // The avatar opens the member's profile. The delete icon triggers kick, and
                    // MemAdapter shows it only to a leader.
                    if (R.id.img_head == view.getId()) {
                        IntentUtil.getOtherIntent(getActivity(), item.getUid());
                    } else if (R.id.img_delete == view.getId()) {
                        kick(item);
                    }
                }
            });
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh reloads the whole list; no page counter is needed because members
                    // come in one response.
                    getMembers();
                }
            });
        }

        @Override
        public void onLazyInitView(Bundle savedInstanceState) {
            super.onLazyInitView(savedInstanceState);
            getMembers();
        }

        void getMembers() {
            Map<String, Object> params = new HashMap<>();
            // Only the team id is sent; listing members does not use the viewer's uid.
            params.put("tid", teamId);
            addSubscription(MineApiFactory.getTeamMem(params).subscribe(bean -> {
                refreshLayout.setRefreshing(false);
                // Content is shown before the check, so an empty result can still switch to the
                // empty view below.
                mLayoutStatusView.showContent();
                if (bean.getCode() == 200 && bean.getData() != null) {
                    // 第一条是队长，其余 type 为 0 的是普通成员
                    ArrayList<TeamMemBean.DataBean> members = new ArrayList<>();
                    // Index 0 is always skipped. Example: with three entries, index 0 is dropped
                    // and indexes 1 and 2 are kept only if their type equals STATE_NO_TEAM. A
                    // one-entry list yields no members and shows the empty view.
                    for (int i = 1; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getType() == TeamMemFragment.STATE_NO_TEAM) {
                            members.add(bean.getData().get(i));
                        }
                    }
                    // setNewData replaces the list wholesale, so a refresh after a removal shows
                    // the server's current list.
                    memAdapter.setNewData(members);
                    if (members.isEmpty()) {
                        mLayoutStatusView.showEmpty();
                    }
                } else {
                    // A non-200 reply keeps the old rows and toasts the server's message.
                    ToastUtils.showShort(bean.getMsg());
                }
            }, throwable -> {
                RLog.e(throwable);
                // On error only the spinner stops; rows and status view stay as they were.
                refreshLayout.setRefreshing(false);
            }));
        }

        void kick(TeamMemBean.DataBean item) {
            Map<String, Object> params = new HashMap<>();
            // uid is the acting leader and other_uid is the member being removed.
            params.put("uid", LoginUtil.getUid());
            params.put("tid", teamId);
            params.put("other_uid", item.getUid());
            addSubscription(CircleTwoApiFactory.kick(params).subscribe(response -> {
                // The server's message is toasted whether or not the removal worked.
                ToastUtils.showShort(response.msg);
                if (response.code == 200) {
                    // Removed locally by reference, so no reload is needed.
                    memAdapter.getData().remove(item);
                    memAdapter.notifyDataSetChanged();
                    // Same code 22 event that InviteListFragment posts after handling a request.
                    EventBusUtil.sendEvent(new MessageEvent(22));
                }
            }, throwable -> RLog.e(throwable)));
        }
    }

    /**
     * Binds one member row. canKick is fixed at construction and decides whether the delete icon
     * is shown.
     */
    static class MemAdapter extends BaseQuickAdapter<TeamMemBean.DataBean, BaseViewHolder> {
        private final boolean canKick;

        MemAdapter(boolean canKick) {
            super(R.layout.item_team_mem);
            this.canKick = canKick;
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamMemBean.DataBean item) {
            // Registers both views for the child-click listener set in MemListFragment.
            helper.addOnClickListener(R.id.img_head);
            helper.addOnClickListener(R.id.img_delete);
            GlideUtil.loadSimple(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_head));
            helper.setText(R.id.tv_nick, item.getNickname());
            // When both city and job are present they are joined with " I ", for example "Shenzhen
            // I Pilot". Otherwise the two values are concatenated with no separator.
            if (!Utils.isNullString(item.getCity()) && !Utils.isNullString(item.getJob())) {
                helper.setText(R.id.tv_info, item.getCity() + " I " + item.getJob());
            } else {
                helper.setText(R.id.tv_info, item.getCity() + item.getJob());
            }
            ImageView imgAuth = helper.getView(R.id.img_auth);
            // The shop badge takes priority over the creator badge. With neither, the badge is
            // removed from the layout.
            if (!Utils.isNullString(item.shops_img)) {
                imgAuth.setVisibility(View.VISIBLE);
                GlideUtil.load(mContext, item.shops_img, imgAuth);
            } else if (!Utils.isNullString(item.create_img)) {
                imgAuth.setVisibility(View.VISIBLE);
                GlideUtil.load(mContext, item.create_img, imgAuth);
            } else {
                imgAuth.setVisibility(View.GONE);
            }
            // Set on every bind, so recycled rows always follow canKick.
            helper.getView(R.id.img_delete).setVisibility(canKick ? View.VISIBLE : View.GONE);
        }
    }
}
