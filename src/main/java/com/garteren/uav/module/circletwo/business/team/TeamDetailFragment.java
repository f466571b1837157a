/*
 * Shows one team's profile page: it takes the team id from its arguments and fills a collapsing
 * header and a two-tab pager once the team info request returns. initView only binds views and
 * listeners. onLazyInitView then calls getTeamInfo, whose success branch stores the response in
 * mDataBean and state, builds the tab fragments and fills the header. Click handling reads those
 * two fields, so the picture and shop entries do nothing until mDataBean is set, and the "more"
 * menu offers options chosen by state. Quit and dissolve each post the same uid and tid parameters
 * and close the host activity on code 200.
 */
package com.garteren.uav.module.circletwo.business.team;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.qqtheme.framework.util.LogUtils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.business.teamtwo.MemManageFragment;
import com.garteren.uav.module.circletwo.business.teamtwo.TeamMemFragment;
import com.garteren.uav.module.circletwo.business.teamtwo.TeamProductionFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.mine.bean.TeamDetailBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.ExpandTextView;
import com.garteren.uav.widget.UavPopWindow;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TeamDetailFragment extends BaseFragment implements View.OnClickListener {

    private CollapsingToolbarLayout collapsingToolbarLayout;
    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    /**
     * Tab pages in the same order as titles: index 0 is the member fragment and index 1 the
     * production fragment. The list is filled only in the success branch of getTeamInfo.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();

    private MyFragmentPagerAdapter adapter;

    /**
     * Tab labels, matched by position to fragment_list when the pager adapter is built.
     */
    private String[] titles = new String[]{"成员", "作品"};
    /**
     * Replaced by the "id" argument in initView, then sent as "tid" in every request and appended
     * to the medal page address.
     */
    private String teamId = "";

    private ImageView mImgLeft, mImgMore, mImgBg;
    private CircleImageView mImgHead;
    private TextView mTvTitle, mTvName, mTvInfo, mTvNumMedal, tv_shop_name;
    private SuperButton mTvAuth;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private SlidingTabLayout mTableLayout;
    private AppBarLayout mAppBarlayout;
    private ViewPager mVp;
    private CoordinatorLayout mClContent;
    private Toolbar toolbar;
    private ExpandTextView tvContent;
    /**
     * Team type from the response, or -1 until getTeamInfo succeeds. showPopListView switches on
     * it, and the manage entry is ignored while it is still -1.
     */
    private int state = -1;
    /**
     * Data from the last successful team request; it is null before that, so the handlers that
     * need it return early.
     */
    private TeamDetailBean.DataBean mDataBean = null;
    private LinearLayout lay_product;

    /**
     * Stores the id under "id", the key initView reads back with getArguments().
     */
    public static TeamDetailFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        TeamDetailFragment teamDetailFragment = new TeamDetailFragment();
        teamDetailFragment.setArguments(bundle);
        return teamDetailFragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_team_detail;
    }

    /**
     * Dispatches on view id. The back arrow finishes the host activity, the medal count and team
     * icon open the same web page for this teamId, and the "more" button needs a logged-in user,
     * otherwise it sends the user to login.
     */
    @Override
    public void onClick(View v) {
        if (R.id.img_left == v.getId()) {
            getActivity().finish();
        } else if (R.id.img_more == v.getId()) {
            if (LoginUtil.isLogin()) {
                showPopListView();
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        } else if (R.id.img_team == v.getId()) {
            Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
            intent.putExtra("H5flag", "https://m.uav-team.example/app/medal-team.html?tid=" + teamId);
            startActivity(intent);
        } else if (R.id.tv_num_medal == v.getId()) {
            Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
            intent.putExtra("H5flag", "https://m.uav-team.example/app/medal-team.html?tid=" + teamId);
            startActivity(intent);
        } else if (R.id.lay_product == v.getId()) {
            // A tap before the data arrives is ignored. A user_tid of "0" opens shop creation; any
            // other value is passed as the shop id to the shop detail page.
            if (mDataBean == null) {
                return;
            }
            //检查此团队是否有开通商铺
            if ("0".equals(mDataBean.getUser_tid())) {
                IntentUtil.goOpenShop(getActivity());
            } else {
                IntentUtil.goShopDetail(getActivity(), mDataBean.getUser_tid());
            }
        } else if (R.id.img_head == v.getId()) {
            // Enlarges the team picture, using the picture address from the response, only after
            // the data has loaded.
            if (mDataBean == null) return;
            LoginUtil.showBigpic(getActivity(), mDataBean.getPic());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance.
        teamId = getArguments().getString("id");
        mImgBg = mRootView.findViewById(R.id.img_bg);
        mImgLeft = mRootView.findViewById(R.id.img_left);
        tv_shop_name = mRootView.findViewById(R.id.tv_shop_name);
        mImgLeft.setOnClickListener(this::onClick);
        toolbar = mRootView.findViewById(R.id.toolbar);
        collapsingToolbarLayout = mRootView.findViewById(R.id.collapsingToolbarLayout);
        // The cast assumes the host is a BaseActivity; the toolbar becomes its action bar with the
        // up arrow shown.
        BaseActivity baseAct = (BaseActivity) getActivity();
        baseAct.setSupportActionBar(toolbar);
        baseAct.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = mRootView.findViewById(R.id.tableLayout);
        viewPager = mRootView.findViewById(R.id.vp);

        mRootView.findViewById(R.id.img_more).setOnClickListener(this);
        tvContent = mRootView.findViewById(R.id.tv_expand);
        // Keeps the collapsed description to one visible line. The text set next is replaced by
        // the team's info once getTeamInfo succeeds.
        tvContent.setMinVisibleLines(1);
        tvContent.setContent("介绍：示例飞行团队拥有多名经验丰富的摄影师和飞机操控手，平均从业经验五年以上，拥有多年航拍经验，提供工厂企业视频图片航拍、楼盘视频图片航拍，空中现场实况直播、桥梁高速公路立交桥项目视频图片航拍");

        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mImgMore = mRootView.findViewById(R.id.img_more);
        mImgMore.setOnClickListener(this::onClick);
        mImgHead = mRootView.findViewById(R.id.img_head);
        mTvName = mRootView.findViewById(R.id.tv_name);
        mTvInfo = mRootView.findViewById(R.id.tv_info);
        mTvAuth = mRootView.findViewById(R.id.tv_auth);
        mTvNumMedal = mRootView.findViewById(R.id.tv_num_medal);
        // Looks up the same ids as collapsingToolbarLayout, tabLayout and viewPager, so each pair
        // of fields refers to one view.
        mCollapsingToolbarLayout = mRootView.findViewById(R.id.collapsingToolbarLayout);
        mTableLayout = mRootView.findViewById(R.id.tableLayout);
        mAppBarlayout = mRootView.findViewById(R.id.app_barlayout);
        mVp = mRootView.findViewById(R.id.vp);
        mClContent = mRootView.findViewById(R.id.cl_content);
        mTvNumMedal.setOnClickListener(this::onClick);
        mImgHead.setOnClickListener(this::onClick);
        lay_product = (LinearLayout) mRootView.findViewById(R.id.lay_product);
        lay_product.setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.img_team).setOnClickListener(this::onClick);
    }


    /**
     * The team request starts here, after super has run. getTeamInfo writes into views found in
     * initView, so those must already be bound.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getTeamInfo();
    }

    /**
     * Posts uid and tid. On code 200 everything below runs; any other code changes nothing and
     * leaves state at -1. Request errors are only logged.
     */
    void getTeamInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("tid", teamId);

        addSubscription(MineApiFactory.getTeamInfo(map).subscribe(teamDetailBean -> {
            if (teamDetailBean.getCode() == 200) {
                mDataBean = teamDetailBean.getData();
                state = teamDetailBean.getData().getType();
                // The member tab receives the team type as well as the team id; the production tab
                // gets only the id.
                fragment_list.add(TeamMemFragment.newInstance(teamId, teamDetailBean.getData().getType()));
                fragment_list.add(TeamProductionFragment.newInstance(teamId));
                adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(titles), fragment_list);
                viewPager.setAdapter(adapter);
                // With exactly two tabs, an offscreen limit of 2 keeps both pages alive while the
                // user swipes.
                viewPager.setOffscreenPageLimit(2);
                tabLayout.setViewPager(viewPager);
                // Marks the first tab as selected right after the pager is bound.
                tabLayout.onPageSelected(0);
                TeamDetailBean.DataBean data = teamDetailBean.getData();
                GlideUtil.loadSimple(mContext, data.getPic(), mImgHead);
                // When Utils.isNullString reports no background address, a bundled drawable is
                // shown; otherwise the image is loaded through GlideUtil.
                if (Utils.isNullString(data.getBack_img())) {
                    mImgBg.setImageResource(R.drawable.team_back);
                } else {
                    GlideUtil.loadSimple(mContext, data.getBack_img(), mImgBg);
                }
                mTvName.setText(data.getTitle());
                tvContent.setContent(data.getInfo());
                // For example, number 12 and active 80 give "人数:12人", then four spaces, the city,
                // four spaces and "活跃度:80".
                mTvInfo.setText("人数:" + data.getNumber() + "人    " + data.getCity() + "    活跃度:" + data.getActive());
                // A medal count of 5 is shown as "X5".
                mTvNumMedal.setText("X" + data.getMedal());
                // For type 3 the shop row is always shown, with its label changed to "开通商铺" when
                // user_tid is "0". For other types the row shows only when user_tid is not "0".
                // Clicks on the row are routed in onClick.
                if (data.getType() == 3) {
                    //检查此团队是否有开通商铺
                    if ("0".equals(data.getUser_tid())) {
                        tv_shop_name.setText("开通商铺");
                    }
                    lay_product.setVisibility(View.VISIBLE);
                } else {
                    if ("0".equals(data.getUser_tid())) {
                        lay_product.setVisibility(View.GONE);
                    } else {
                        lay_product.setVisibility(View.VISIBLE);
                    }
                }
                // Badge by sort: 1 shows "植" on an opaque green, 2 shows "企" on an opaque blue,
                // and any other value hides the badge.
                if (data.getSort() == 1) {
                    mTvAuth.setVisibility(View.VISIBLE);
                    mTvAuth.setText("植");
                    mTvAuth.setShapeSolidColor(0xFFA2C156).setUseShape();
                } else if (data.getSort() == 2) {
                    mTvAuth.setVisibility(View.VISIBLE);
                    mTvAuth.setShapeSolidColor(0xFF2FCBFF).setUseShape();
                    mTvAuth.setText("企");
                } else {
                    mTvAuth.setVisibility(View.GONE);
                }
            }
        }, throwable -> {
            LogUtils.error(throwable);
        }));
    }

    /**
     * Shared listener for the menu entries; every branch ends by dismissing mListPopWindow, which
     * showPopListView assigns before any entry can be tapped. The edit entry passes mDataBean to
     * CreateTeamActivity and finishes this screen.
     */
    private View.OnClickListener popClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (R.id.tv_change == view.getId()) {
                Intent intent = new Intent(getActivity(), CreateTeamActivity.class);
                intent.putExtra("data", mDataBean);
                intent.putExtra("H5flag", "https://m.uav-team.example/app/my-team.html");
                startActivity(intent);
                getActivity().finish();
            } else if (R.id.tv_manage == view.getId()) {
                // Opens member management only once state is known, passing the team type along
                // with the id.
                if (state != -1)
                    start(MemManageFragment.newInstance(teamId, state));
            } else if (R.id.tv_quit == view.getId()) {
                quitTeam();
            } else if (R.id.tv_dissolve == view.getId()) {
                dissolveTeam();
            } else if (R.id.tv_share == view.getId() && mDataBean != null) {
                ShareBean shareBean;
                if (!Utils.isNullString(mDataBean.getPic()))
                    shareBean = new ShareBean("http://m.uav-team.example/share/team-detail.html?tid=" + mDataBean.getTid(), mDataBean.getTid(), mDataBean.getPic(), mDataBean.getInfo(), mDataBean.getTitle(), 8);
                else
                    shareBean = new ShareBean("http://m.uav-team.example/share/team-detail.html?tid=" + mDataBean.getTid(), mDataBean.getTid(), "", mDataBean.getInfo(), mDataBean.getTitle(), 8);

                ShareUtils.shareWithChat(mImgBg, getActivity(), shareBean);
            }
            mListPopWindow.dissmiss();
        }
    };

    // 右上角“更多”菜单弹窗
    private UavPopWindow mListPopWindow;

    /**
     * Builds a new popup on each call. Share always has a listener; state 1 adds quit, and state 3
     * adds edit, manage and dissolve. For state 2, -1 or any other value, only share gets a
     * listener, and the other entries keep their layout visibility.
     */
    private void showPopListView() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.window_team, null);
        TextView tvChange = contentView.findViewById(R.id.tv_change);
        TextView tvManage = contentView.findViewById(R.id.tv_manage);
        TextView tvShare = contentView.findViewById(R.id.tv_share);
        TextView tvQuit = contentView.findViewById(R.id.tv_quit);
        TextView tvDissolve = contentView.findViewById(R.id.tv_dissolve);
        tvShare.setOnClickListener(popClick);
        switch (state) {
            case 1:
                tvQuit.setVisibility(View.VISIBLE);
                tvQuit.setOnClickListener(popClick);
                break;
            case 2:
                break;
            case 3:
                tvChange.setVisibility(View.VISIBLE);
                tvManage.setVisibility(View.VISIBLE);
                tvDissolve.setVisibility(View.VISIBLE);
                tvChange.setOnClickListener(popClick);
                tvManage.setOnClickListener(popClick);
                tvDissolve.setOnClickListener(popClick);
                break;
        }

        //设置contentView
        mListPopWindow = new UavPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .size(Utils.dp2px(110), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(mImgMore, Utils.dp2px(-40), -Utils.dp2px(0));
    }


    /**
     * Shows the server message as a toast for any response, and finishes the host activity only on
     * code 200. Network errors are only logged.
     */
    void quitTeam() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", LoginUtil.getUid());
        param.put("tid", teamId);
        addSubscription(CircleTwoApiFactory.quitTeam(param)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse response) throws Exception {
                        ToastUtils.showShort(response.msg);
                        if (response.code == 200) {
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    /**
     * Same parameters and handling as quitTeam, but calls the dissolve endpoint: the message is
     * always toasted and the activity finishes on code 200.
     */
    void dissolveTeam() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", LoginUtil.getUid());
        param.put("tid", teamId);
        addSubscription(CircleTwoApiFactory.dissolveTeam(param)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse response) throws Exception {
                        ToastUtils.showShort(response.msg);
                        if (response.code == 200) {
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

}
