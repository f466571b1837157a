/*
 * Shows the user's own team card and two team lists, a hot list and a nearby list, on a
 * swipe-to-refresh page. initView binds the views and wires the listeners. onLazyInitView and
 * every pull-to-refresh then run initData, which loads the team card and message banner only for a
 * logged-in user and always loads both lists. Each request is registered through addSubscription
 * and updates the views in its success callback. The nearby request adds the local city when a
 * location permission is held; otherwise it shows the status view's error page, which leads to a
 * permission prompt. dataBean is set by the team request and read by the team card's click
 * handler.
 */
package com.garteren.uav.module.circletwo.business.teamtwo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qqtheme.framework.util.LogUtils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.AllTeamActivity;
import com.garteren.uav.module.circletwo.InviteMsgActivity;
import com.garteren.uav.module.circletwo.adapter.TeamMemNewAdapter;
import com.garteren.uav.module.circletwo.business.team.CreateTeamActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.TeamDetailBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GPSUtils;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamTwoListFragment extends BaseFragment implements View.OnClickListener {
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout mLayTips;
    private TextView mTvTips;
    private TextView mTvLookTip;
    private CircleImageView mImgHead;
    private TextView mTvName;
    private TextView mTvLocation;
    private TextView mTvInfo;
    private SuperButton mBtnAuth;
    private TextView mTvNumMedal;
    private RelativeLayout mLayHaveTeam;
    private SuperButton mBtnCreateTeam;
    private RelativeLayout mLayNoTeam;
    private SuperTextView mTvCountryMore;
    private RecyclerView mRlCountry;
    private SuperTextView mTvNearMore;
    private RecyclerView mRlNear;
    private CircleImageView mImgHeadNo;
    private TextView mTvNameNo;
    private TextView mTvLevel;
    private TeamMemNewAdapter countryAdapter;
    private TeamMemNewAdapter nearAdapter;
    /**
     * Assigned only in getNearData's permission-held branch; the city itself is read through the
     * static GPSUtils.getLocalCity.
     */
    private GPSUtils gpsUtils;
    /**
     * Holds the team from the last getTeamInfo response with code 200 and stays null until then;
     * responses with codes 400 or 201 do not reset it.
     */
    TeamDetailBean.DataBean dataBean = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTips = mRootView.findViewById(R.id.tv_tips);
        mTvLookTip = mRootView.findViewById(R.id.tv_look_tip);
        mImgHead = mRootView.findViewById(R.id.img_head);
        mTvName = mRootView.findViewById(R.id.tv_name);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // mLayoutStatusView is inherited rather than declared here; getNearData switches it
        // between its error page and its content.
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        mTvLocation = mRootView.findViewById(R.id.tv_location);
        mTvInfo = mRootView.findViewById(R.id.tv_info);
        mBtnAuth = mRootView.findViewById(R.id.btn_auth);
        mTvNumMedal = mRootView.findViewById(R.id.tv_num_medal);
        mLayHaveTeam = mRootView.findViewById(R.id.lay_have_team);
        mImgHeadNo = mRootView.findViewById(R.id.img_head_no);
        mTvNameNo = mRootView.findViewById(R.id.tv_name_no);
        mTvLevel = mRootView.findViewById(R.id.tv_level);
        mBtnCreateTeam = mRootView.findViewById(R.id.btn_create_team);
        // Every clickable view registered in this method goes to the single onClick below, which
        // dispatches by view id.
        mBtnCreateTeam.setOnClickListener(this);
        mLayHaveTeam.setOnClickListener(this::onClick);
        mLayTips = mRootView.findViewById(R.id.lay_tips);
        mLayNoTeam = mRootView.findViewById(R.id.lay_no_team);
        mTvCountryMore = mRootView.findViewById(R.id.tv_country_more);
        mTvCountryMore.setOnClickListener(this::onClick);
        mRlCountry = mRootView.findViewById(R.id.rl_country);
        mTvNearMore = mRootView.findViewById(R.id.tv_near_more);
        mTvNearMore.setOnClickListener(this::onClick);
        mRlNear = mRootView.findViewById(R.id.rl_near);
        mRlNear.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        mRlCountry.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        countryAdapter = new TeamMemNewAdapter();
        nearAdapter = new TeamMemNewAdapter();
        // Vertical scrolling is switched off in both lists' layout managers, so neither
        // RecyclerView scrolls vertically by itself.
        mRlCountry.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRlNear.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRlCountry.setAdapter(countryAdapter);
        mRlNear.setAdapter(nearAdapter);
        mLayTips.setOnClickListener(this::onClick);
        // The clicked position indexes the adapter's current data, so the team id comes from the
        // rows set by the latest replaceData and is passed on as a String.
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtil.getToTeam(getActivity(), String.valueOf(countryAdapter.getData().get(position).getTid()));
            }
        });
        nearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtil.getToTeam(getActivity(), String.valueOf(nearAdapter.getData().get(position).getTid()));
            }
        });
        // Pull-to-refresh reruns the whole initData load; only getHotData's callbacks stop the
        // spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Creating a team needs a login; without one the login screen opens instead of
        // CreateTeamActivity.
        if (R.id.btn_create_team == view.getId()) {
            if (LoginUtil.isLogin()) {
                // Stores "0" under the "zbj" key through SPManager before CreateTeamActivity
                // starts.
                SPManager.get().putString("zbj", "0");
                Intent intent = new Intent(getActivity(), CreateTeamActivity.class);
                startActivity(intent);
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        } else if (R.id.lay_have_team == view.getId()) {
            // dataBean is null until getTeamInfo has succeeded, so taps on the team card before
            // then do nothing.
            if (null == dataBean) {
                return;
            }
            IntentUtil.getToTeam(getActivity(), dataBean.getTid());
        } else if (R.id.lay_tips == view.getId()) {
            Intent intent = new Intent(getActivity(), InviteMsgActivity.class);
            startActivity(intent);
        } else if (R.id.tv_country_more == view.getId()) {
            // Both "more" links open AllTeamActivity and pick its list through the "type" extra:
            // "hot" for the country list and "near" for the nearby list.
            Intent intent = new Intent(getActivity(), AllTeamActivity.class);
            intent.putExtra("type", "hot");
            startActivity(intent);
        } else if (R.id.tv_near_more == view.getId()) {
            Intent intent = new Intent(getActivity(), AllTeamActivity.class);
            intent.putExtra("type", "near");
            startActivity(intent);
        }
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_team_new;
    }


    /**
     * The first data load runs from this lazy-init hook, after the views bound in initView exist.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    /**
     * A logged-out user gets a placeholder avatar and label on the no-team card, and no team or
     * message request is sent; the hot and nearby lists load in both cases.
     */
    private void initData() {
        if (LoginUtil.isLogin()) {
            getTeamInfo();
            getTopMsg();
        } else {
            mImgHeadNo.setImageResource(R.drawable.ic_launcher);
            mTvNameNo.setText("未登录");
        }
        getHotData();
        getNearData();
    }

    /**
     * Requests both location permissions in one RxPermissions call. The Boolean is true only when
     * all requested permissions are granted; then getNearData reruns and takes its city branch.
     * Otherwise a short toast appears.
     */
    private void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            getNearData();
                        } else {
                            ToastUtils.showShort("该功能需要获取定位权限");
                        }

                    }
                });
    }

    /**
     * Fetches page 1 with type "0". Both success and error stop the refresh spinner, but rows are
     * replaced only on code 200, so any other code keeps the old list.
     */
    private void getHotData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");
        map.put("type", "0");
        addSubscription(MineApiFactory.getHeatTeam(map).subscribe(
                bean -> {
                    refreshLayout.setRefreshing(false);
                    if (bean.getCode() == 200) {
                        countryAdapter.replaceData(bean.getData());
                    }
                }, throwable -> {
                    refreshLayout.setRefreshing(false);
                    ToastUtils.showShort("加载失败，请稍后重试");
                    LogUtils.error(throwable);
                }
        ));
    }

    /**
     * With code 200 the banner is shown and its text depends on msg: "1" selects the join-request
     * text and any other value the invitation text. Any other code hides the banner, and errors
     * are only logged, leaving the banner as it was.
     */
    private void getTopMsg() {
        addSubscription(MineApiFactory.getTopNum(LoginUtil.getUid()).subscribe(
                response -> {
                    if (response.code == 200) {
                        mLayTips.setVisibility(View.VISIBLE);
                        mTvTips.setText("1".equals(response.msg) ? "有新用户申请加入你的团队" : "您收到了一条团队加入邀请");
                    } else {
                        mLayTips.setVisibility(View.GONE);
                    }
                }, throwable -> LogUtils.error(throwable)
        ));
    }

    /**
     * Sends the same page and type parameters as the hot list plus "state" "0", and adds "city"
     * only when a location permission is held.
     */
    private void getNearData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");
        map.put("type", "0");
        // Each flag is true when its permission is missing. The error branch therefore runs only
        // when neither coarse nor fine location is granted; with either one, the city branch runs.
        final boolean granted1 = getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        final boolean granted2 = getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        if (granted1 && granted2) {
            // The request further down is still sent, without a city; if it returns code 200,
            // showContent replaces this error page.
            mLayoutStatusView.showError();
            // The button inside the error layout opens a dialog. Its confirm button calls
            // requestLocationPermission and then closes it; its dismiss button only closes it.
            mLayoutStatusView.findViewById(R.id.btn_open_location).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View adviceAdopted = View.inflate(requireContext(), R.layout.dialog_apply_for_right_share, null);
                    TextView dialog_adv_center_message = adviceAdopted.findViewById(R.id.dialog_adv_center_message);
                    dialog_adv_center_message.setText("附件功能，需要您同意定位权限");
                    final CustomDialog dialog = new CustomDialog.Builder(requireContext()).
                            setView(adviceAdopted).
                            setTouchOutside(true).
                            setItemWidth(0.8f).
                            setDialogGravity(Gravity.CENTER).
                            build();
                    dialog.show();
                    adviceAdopted.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    adviceAdopted.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestLocationPermission();
                            dialog.dismiss();
                        }
                    });
                }
            });
        } else {
            // A GPSUtils instance is created before the static getLocalCity call. String.valueOf
            // turns a null city into the text "null" rather than leaving the key out.
            gpsUtils = new GPSUtils(getActivity());
            String localCity = GPSUtils.getLocalCity();
            map.put("city", String.valueOf(localCity));
        }
        map.put("state", "0");
        addSubscription(MineApiFactory.getNearTeam(map).subscribe(
                bean -> {
                    // Only code 200 changes anything. Other codes and errors leave the status view
                    // and rows untouched, and this request never stops the refresh spinner.
                    if (bean.getCode() == 200) {
                        mLayoutStatusView.showContent();
                        nearAdapter.replaceData(bean.getData());
                    }
                }, throwable -> LogUtils.error(throwable)
        ));
    }

    /**
     * Three response codes drive the header. 200 fills the have-team card. 400 and 201 both show
     * the no-team card: 400 enables the create button, and 201 disables it with a review label.
     * Any other code changes nothing.
     */
    void getTeamInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getTeamInfo(map).subscribe(
                bean -> {
                    if (bean.getCode() == 200) {
                        dataBean = bean.getData();
                        mLayHaveTeam.setVisibility(View.VISIBLE);
                        mLayNoTeam.setVisibility(View.GONE);
                        // getSort values 1 and 2 each select a one-letter badge and a fixed fill
                        // colour; any other value hides the badge.
                        if (dataBean.getSort() == 1) {
                            mBtnAuth.setVisibility(View.VISIBLE);
                            mBtnAuth.setText("植");
                            mBtnAuth.setShapeSolidColor(0xFFA2C156).setUseShape();
                        } else if (dataBean.getSort() == 2) {
                            mBtnAuth.setVisibility(View.VISIBLE);
                            mBtnAuth.setShapeSolidColor(0xFF2FCBFF).setUseShape();
                            mBtnAuth.setText("企");
                        } else {
                            mBtnAuth.setVisibility(View.GONE);
                        }
                        GlideUtil.loadhead(mContext, dataBean.getPic(), mImgHead);
                        mTvName.setText(dataBean.getTitle());
                        // For example, number 12, city A and activity 30 give the member count 12,
                        // then A, then activity 30, each part separated by four spaces.
                        mTvInfo.setText("人数:" + dataBean.getNumber() + "人" + "    " + dataBean.getCity()
                                + "    " + "活跃度:" + dataBean.getActive());
                        // The location line shows the logged-in user's stored city, not the team's
                        // city, and is hidden when isNullString reports that city as empty.
                        if (!Utils.isNullString(LoginUtil.getCity())) {
                            mTvLocation.setVisibility(View.VISIBLE);
                            mTvLocation.setText(LoginUtil.getCity());
                        } else {
                            mTvLocation.setVisibility(View.GONE);
                        }
                        mTvNumMedal.setText("x" + dataBean.getMedal());
                    } else if (bean.getCode() == 400) {
                        mBtnCreateTeam.setText("+创建团队");
                        mBtnCreateTeam.setEnabled(true);
                        setNoTeamView();

                    } else if (bean.getCode() == 201) {
                        mBtnCreateTeam.setText("审核中");
                        mBtnCreateTeam.setEnabled(false);
                        setNoTeamView();
                    }
                }, throwable -> LogUtils.error(throwable)
        ));
    }

    /**
     * Swaps the two cards and fills the no-team card from the stored login profile. Callers set
     * the create button's text and enabled state before calling it.
     */
    private void setNoTeamView() {
        mLayHaveTeam.setVisibility(View.GONE);
        mLayNoTeam.setVisibility(View.VISIBLE);
        mTvLevel.setText(LoginUtil.getLvl());
        GlideUtil.loadhead(mContext, LoginUtil.getIcon(), mImgHeadNo);
        mTvNameNo.setText(LoginUtil.getNick());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from EventBus when its view is destroyed, so isLogin gets no
        // events after that.
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread. Only events with code 22 are handled, and they reload the message
     * banner; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent code) {
        if (22 == code.getCode()) {
            getTopMsg();
        }
    }
}
