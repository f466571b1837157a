/*
 * Shows a team's leader and members for the team id passed in, and offers an apply or invite
 * action that depends on the state passed in. newInstance packs the id and state into the
 * arguments. initView reads them back, binds the views, sets up the action button and registers
 * for bus events. onLazyInitView then starts the member request. getHotData treats the first entry
 * of the response as the leader, fills the header card from it and hands the remaining entries to
 * the list adapter. memApply sends a join request, and a bus event with code 22 reloads the
 * members.
 */
package com.garteren.uav.module.circletwo.business.teamtwo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.util.LogUtils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.TeamNewAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamMemFragment extends BaseFragment implements View.OnClickListener {
    private SuperButton tv_invite;
    /**
     * Leader entry from the last successful load. It stays null until then, which the header click
     * checks before opening a profile.
     */
    TeamMemBean.DataBean data = null;

    /**
     * The state is stored under the key "type" and should be one of the STATE_ constants. initView
     * reads it back with a default of 0, which is STATE_NO_TEAM.
     */
    public static TeamMemFragment newInstance(String id, int state) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", state);

        TeamMemFragment fragment = new TeamMemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_team_mem;
    }


    @Override
    protected RBasePresenter getPresenter() {
        // There is no presenter here: both requests are made directly through the api factories
        // and tracked with addSubscription.
        return null;
    }

    //申请加入
    public static final int STATE_NO_TEAM = 0;
    //邀请加入
    public static final int STATE_IN_TEAM = 1;
    //单纯显示数据
    public static final int STATE_OTHER_TEAM = 2;
    //邀请加入
    public static final int STATE_TEAM_LEADER = 3;
    private String teamId = "";
    private int memState = 0;
    private RecyclerView mRlMem;
    private TeamNewAdapter teamMemAdapter;
    private CircleImageView mImgHead;
    private TextView mTvNick;
    private TextView tv_num_medal;
    private TextView mTvCity;
    private TextView mTvInfo;
    private LinearLayout leaderLay;

    @Override
    public void onClick(View v) {
        // Only the action button is handled. STATE_NO_TEAM sends a join request, and every other
        // state opens the invite list through the parent fragment, which must be an RBaseFragment
        // for the cast to hold. Without a login, either branch goes to the login screen instead.
        if (R.id.tv_invite == v.getId()) {
            if (memState == STATE_NO_TEAM) {
                if (LoginUtil.isLogin()) {
                    memApply();
                } else {
                    IntentUtil.goToLogin(getActivity());
                }
            } else {
                // 进入邀请
                if (LoginUtil.isLogin()) {
                    ((RBaseFragment) getParentFragment()).start(InviteMemListFragment.newInstance(teamId));
                } else {
                    IntentUtil.goToLogin(getActivity());
                }
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so isLogin only receives events while
        // the view exists.
        EventBusUtil.register(this);
        teamId = getArguments().getString("id");
        memState = getArguments().getInt("type", 0);


        mImgHead = mRootView.findViewById(R.id.img_head);
        tv_invite = mRootView.findViewById(R.id.tv_invite);
        tv_invite.setOnClickListener(this);
        mTvNick = mRootView.findViewById(R.id.tv_nick);
        tv_num_medal = mRootView.findViewById(R.id.tv_num_medal);
        mTvCity = mRootView.findViewById(R.id.tv_city);
        mTvInfo = mRootView.findViewById(R.id.tv_info);
        leaderLay = mRootView.findViewById(R.id.lay_leader);

        mRlMem = mRootView.findViewById(R.id.rl_mem);
        // Vertical scrolling is turned off for the member list, so drags on it do not scroll the
        // list itself.
        mRlMem.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }


        });
        mRlMem.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        teamMemAdapter = new TeamNewAdapter();
        mRlMem.setAdapter(teamMemAdapter);


        // 根据STATE有两种功能：申请加入 邀请加入
        switch (memState) {
            // Button text follows the state. STATE_OTHER_TEAM hides the button, while
            // STATE_IN_TEAM and STATE_TEAM_LEADER both show the invite label. A value outside the
            // four constants leaves the button as the layout defines it.
            case STATE_NO_TEAM:
                tv_invite.setVisibility(View.VISIBLE);
                tv_invite.setText("申请加入");
                break;
            case STATE_IN_TEAM:
                tv_invite.setVisibility(View.VISIBLE);
                tv_invite.setText("邀请加入");
                break;
            case STATE_OTHER_TEAM:
                tv_invite.setVisibility(View.GONE);
                break;
            case STATE_TEAM_LEADER:
                tv_invite.setVisibility(View.VISIBLE);
                tv_invite.setText("邀请加入");
                break;
        }
        teamMemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The branch is picked by each entry's own type field, not by memState. For
                // example, an entry of type 2 sends a join request for this team, and an entry of
                // type 3 does nothing.
                int type = teamMemAdapter.getData().get(position).getType();
                switch (type) {
                    case STATE_NO_TEAM:
                        // Opens the tapped member's profile by that member's uid.
                        IntentUtil.getOtherIntent(getActivity(), teamMemAdapter.getData().get(position).getUid());
                        break;
                    case STATE_IN_TEAM:
                        if (LoginUtil.isLogin()) {
                            ((RBaseFragment) getParentFragment()).start(InviteMemListFragment.newInstance(teamId));
                        } else {
                            IntentUtil.goToLogin(getActivity());
                        }
                        break;
                    case STATE_OTHER_TEAM:
                        if (LoginUtil.isLogin()) {
                            memApply();
                        } else {
                            IntentUtil.goToLogin(getActivity());
                        }
                        break;
                    case STATE_TEAM_LEADER:

                        break;
                }

            }
        });
        leaderLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 队长数据尚未加载时不跳转
                if (data != null) {
                    IntentUtil.getOtherIntent(getActivity(), data.getUid());
                }
            }
        });


    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The member request starts on the first lazy init rather than in initView, after all
        // views are bound.
        getHotData();
    }

    private void getHotData() {
        Map<String, Object> params = new HashMap<>();
        // Only the team id is sent. The success path treats entry 0 of the returned list as the
        // leader and the rest as members.
        params.put("tid", teamId);
        addSubscription(MineApiFactory.getTeamMem(params)
                .subscribe(new Consumer<TeamMemBean>() {
                    @Override
                    public void accept(TeamMemBean teamMemBean) throws Exception {
                        if (teamMemBean.getCode() == 200) {
                            // Entry 0 becomes the leader. For example, a response of three entries
                            // fills the header from the first and leaves two rows for the list.
                            data = teamMemBean.getData().get(0);
                            GlideUtil.loadSimple(mContext, data.getAvatar(), mImgHead);


                            mTvNick.setText(data.getNickname());
                            mTvInfo.setText(data.getJob());
                            tv_num_medal.setText("x" + data.getMedal());

                            mTvCity.setText(data.getCity());

                            // The auth badge prefers shops_img and falls back to create_img. With
                            // both empty, the image view keeps whatever it already showed.
                            if (!Utils.isNullString(data.shops_img)) {
                                Glide.with(mContext).load(data.shops_img).into((ImageView) mRootView.findViewById(R.id.img_auth));
                            } else if (!Utils.isNullString(data.create_img)) {
                                Glide.with(mContext).load(data.create_img).into((ImageView) mRootView.findViewById(R.id.img_auth));
                            }

                            // Removing the leader before replaceData keeps it out of the member
                            // rows. replaceData swaps the whole list, so a reload does not
                            // duplicate rows.
                            teamMemBean.getData().remove(0);
                            teamMemAdapter.replaceData(teamMemBean.getData());

                        } else {
                            // A non-200 code hides the leader card, and the member list keeps its
                            // earlier content.
                            leaderLay.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, and the views keep what they showed before.
                        LogUtils.error(throwable);

                    }
                }));
    }

    void memApply() {
        Map<String, Object> params = new HashMap<>();
        // Sends the logged-in uid, so callers check LoginUtil.isLogin before calling this.
        params.put("uid", LoginUtil.getUid());
        params.put("tid", teamId);
        addSubscription(HomeTwoApiFactory.teamApply(params)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        // The server message is shown whatever the outcome, and no view is
                        // refreshed after applying.
                        ToastUtils.showShort(simpleResponse.msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        // Event code 22 triggers a full reload, which refills the header and replaces the list.
        if (22 == event.getCode()) {
            getHotData();
        }
    }
}
