/*
 * Shows another user's (or the viewer's own) profile page for the user id passed to newInstance.
 * initView binds the header views, hides or shows controls depending on whether the id is the
 * logged-in user's, and registers for bus events. The first fetch runs from onLazyInitView through
 * getTopData, which fills mDataBean, builds the six tab pages once, and refreshes the header.
 * onClick routes every tap and mostly waits for mDataBean before acting. Follow toggles go through
 * memFllower, which updates mDataBean and the button on success; login-related events re-run
 * getTopData until onDestroyView unregisters.
 */
package com.garteren.uav.module.mine.business.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.FensListActivity;
import com.garteren.uav.module.mine.MinehomepageActivity;
import com.garteren.uav.module.mine.MyWorkActivity;
import com.garteren.uav.module.mine.adapter.FlyAuthAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.HomepageTopBean;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.work.AgencyFragment;
import com.garteren.uav.module.work.LisenceFragment;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick handles every bound view, because the fragment itself is the OnClickListener. Most
 * branches depend on mDataBean, so taps made before the first successful header response are
 * ignored.
 */
public class HomePageOtherFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mImgLeft;
    private LinearLayout mFensLay, mAttentionLay, info_my_work, mOtherBtnLay;
    private CircleImageView mImgHead;
    private TextView mTvNick, mTvAuth, mTvNumPopularity, mTvNumProduction, mAuthTitle,
            mTvNumFens, mTvNumAttention, mTvSign;
    private RecyclerView mRlAuth;
    private SuperButton btn_medal;
    private FlyAuthAdapter flyAuthAdapter;
    private SuperTextView tv_shop, tv_team;
    private SuperButton mBtnEdit, mBtnChat, mBtnAttention;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    /**
     * Filled only once, in getTopData. A non-empty list marks the pager as already built, so later
     * reloads refresh only the header.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    /**
     * Order must match the order in which getTopData adds fragments, because the pager adapter
     * pairs titles and fragments by position.
     */
    private String[] titles = new String[]{"作品", "课程", "全景", "资料", "设备", "执照"};
    /**
     * Replaced in initView by the "id" argument and compared with LoginUtil.getUid() to choose
     * own-profile behaviour.
     */
    private String otherid = "";
    private ImageView mImgBg;
    /**
     * Stays null until a response with code 200 arrives; memFllower and several click branches
     * read it.
     */
    private HomepageTopBean.DataBean mDataBean = null;

    /**
     * The key "id" must match the key initView reads back with getArguments().
     */
    public static HomePageOtherFragment newInstance(String string) {
        Bundle args = new Bundle();
        args.putString("id", string);
        HomePageOtherFragment fragment = new HomePageOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // Returns no presenter; network calls are made directly through addSubscription in this
        // class.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_homepage_other;
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; unknown ids fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.img_left:
                // Back closes the whole host activity rather than just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_shop:
                // Three outcomes. On your own profile with a tid that is blank or "0", you go to
                // the open-shop flow. On your own profile with any other tid, you go to shop
                // management. On someone else's profile, you go to their shop detail. For example,
                // own profile with tid "0" calls goOpenShop.
                if (mDataBean == null) return;
                if (otherid.equals(LoginUtil.getUid())) {//自己
                    if (Utils.isNullString(mDataBean.getTid()) || "0".equals(mDataBean.getTid())) {
                        IntentUtil.goOpenShop(getActivity());
                    } else
                        IntentUtil.goShopManage(getActivity());
                } else
                    IntentUtil.goShopDetail(getActivity(), mDataBean.getTid());
                break;
            case R.id.tv_team://团队
                // The team page is keyed by user_tid, not by otherid.
                if (mDataBean != null)
                    IntentUtil.getToTeam(getActivity(), mDataBean.getUser_tid());
                break;
            case R.id.img_head:
                if (mDataBean != null)
                    LoginUtil.showBigpic(getActivity(), mDataBean.getAvatar());
                break;
            // Followers list: type "2", the viewed id, and the follower count as a string (12
            // becomes "12") go to FensListActivity in one bundle.
            case R.id.lay_fens:
                //查看粉丝列表
                if (mDataBean != null) {
                    Intent intent = new Intent(getActivity(), FensListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("id", otherid);
                    bundle.putString("num", String.valueOf(mDataBean.getFollowers()));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.info_my_work:
                // Only your own profile opens MyWorkActivity; on other profiles the tap does
                // nothing.
                if (otherid.equals(LoginUtil.getUid()))
                    startActivity(new Intent(getActivity(), MyWorkActivity.class));
                break;
            // Same screen as the followers list but with type "1" and the attentions count.
            case R.id.lay_attention:
                if (mDataBean != null) {
                    Intent intent = new Intent(getActivity(), FensListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("id", otherid);
                    bundle.putString("num", String.valueOf(mDataBean.getAttentions()));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // Reachable only when the edit button was made visible in initView, which happens on
            // your own profile.
            case R.id.btn_edit:
                startActivity(new Intent(getActivity(), MinehomepageActivity.class));
                break;
            case R.id.img_more:
                // Sharing needs a logged-in user; otherwise the login screen opens even if data
                // has loaded.
                if (LoginUtil.isLogin()) {
                    if (mDataBean != null) {
                        // The share payload is built from the loaded uid, avatar, introduce and
                        // nickname. The mini-program path set next carries the same uid.
                        ShareBean shareBean = new ShareBean("http://m.app.example/share/user-page.html?uid=" + mDataBean.getUid(),
                                String.valueOf(mDataBean.getUid()), mDataBean.getAvatar(), mDataBean.getIntroduce(),
                                mDataBean.getNickname(), 5);
                        shareBean.setSmaUrl("pages/users/users?uid=" + mDataBean.getUid());
                        ShareUtils.shareWithChat(mImgBg, getActivity(), shareBean);
                    }
                } else IntentUtil.goToLogin(getActivity());
                break;
            case R.id.btn_chat:
                // Chat is offered only after data loads; a logged-out user is sent to login
                // instead.
                if (mDataBean != null) {
                    if (LoginUtil.isLogin())
                        IntentUtil.goToChat(getActivity(), otherid, mDataBean.getNickname());
                    else IntentUtil.goToLogin(getActivity());
                }
                break;
            case R.id.btn_attention:
                if (mDataBean != null) {
                    if (LoginUtil.isLogin()) {
                        Map<String, Object> map = new HashMap<>();
                        // Type is chosen from the current follow state: is_follow 0 gives type 1
                        // (follow), anything else gives type 2 (unfollow). The same type goes to
                        // memFllower so it knows which state to show on success.
                        int type = 2;
                        if (mDataBean.getIs_follow() == 0) type = 1;
                        map.put("other_uid", mDataBean.getUid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", type);
                        memFllower(map, type);
                    } else IntentUtil.goToLogin(getActivity());
                }
                break;
            case R.id.btn_medal:
                // Opens the medal web page for otherid without needing login or loaded data.
                Intent intent0 = new Intent(getActivity(), WebviewH5Activity.class);
                intent0.putExtra("H5flag", "https://m.app.example/app/medal-personal.html?uid=" + otherid);
                startActivity(intent0);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Requires the fragment to have been created with arguments holding "id", as newInstance
        // does.
        otherid = getArguments().getString("id");
        // Paired with unregister in onDestroyView, so isLogin receives events only while the view
        // exists.
        EventBusUtil.register(this);
        mImgBg = mRootView.findViewById(R.id.img_bg);
        mOtherBtnLay = mRootView.findViewById(R.id.lay_other_button);
        mBtnEdit = mRootView.findViewById(R.id.btn_edit);
        // Own profile: the edit button is shown and the chat/follow row is hidden. Other profiles
        // keep the layout's default visibility.
        if (LoginUtil.getUid().equals(otherid)) {
            mBtnEdit.setVisibility(View.VISIBLE);
            mOtherBtnLay.setVisibility(View.GONE);
        }
        mImgLeft = mRootView.findViewById(R.id.img_left);
        // this::onClick behaves the same as passing this, as the later listeners do.
        mImgLeft.setOnClickListener(this::onClick);
        mAuthTitle = mRootView.findViewById(R.id.auth_title);
        tv_shop = mRootView.findViewById(R.id.tv_shop);
        tv_shop.setLeftTextIsBold(true);
        tv_team = mRootView.findViewById(R.id.tv_team);
        // The team label changes only for a logged-in viewer looking at their own profile.
        if (LoginUtil.isLogin()) {
            if (LoginUtil.getUid().equals(otherid))
                tv_team.setLeftString("我的团队");
        }
        tv_shop.setOnClickListener(this::onClick);
        tv_team.setOnClickListener(this::onClick);
        mImgHead = mRootView.findViewById(R.id.img_head);
        mImgHead.setOnClickListener(this::onClick);
        mTvNick = mRootView.findViewById(R.id.tv_nick);
        btn_medal = mRootView.findViewById(R.id.btn_medal);
        btn_medal.setOnClickListener(this::onClick);
        mTvAuth = mRootView.findViewById(R.id.tv_auth);
        mTvSign = mRootView.findViewById(R.id.tv_sign);
        mFensLay = mRootView.findViewById(R.id.lay_fens);
        info_my_work = mRootView.findViewById(R.id.info_my_work);
        mAttentionLay = mRootView.findViewById(R.id.lay_attention);
        mBtnChat = mRootView.findViewById(R.id.btn_chat);
        mBtnAttention = mRootView.findViewById(R.id.btn_attention);
        mBtnChat.setOnClickListener(this::onClick);
        mBtnAttention.setOnClickListener(this::onClick);
        mTvNumPopularity = mRootView.findViewById(R.id.tv_num_popularity);
        mTvNumProduction = mRootView.findViewById(R.id.tv_num_production);
        mTvNumFens = mRootView.findViewById(R.id.tv_num_fens);
        mTvNumAttention = mRootView.findViewById(R.id.tv_num_attention);
        mRlAuth = mRootView.findViewById(R.id.rl_auth);
        // A horizontal list whose items are replaced with the flying entries each time getTopData
        // succeeds.
        mRlAuth.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        flyAuthAdapter = new FlyAuthAdapter();
        mRlAuth.setAdapter(flyAuthAdapter);

        toolbar = mRootView.findViewById(R.id.toolbar);
        collapsingToolbarLayout = mRootView.findViewById(R.id.collapsingToolbarLayout);
        // The host activity must be a BaseActivity, or this cast throws. The toolbar then becomes
        // the action bar with the up arrow enabled.
        BaseActivity activity = ((BaseActivity) getActivity());
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabLayout = mRootView.findViewById(R.id.tableLayout);
        viewPager = mRootView.findViewById(R.id.vp);
        mAttentionLay.setOnClickListener(this);
        mFensLay.setOnClickListener(this);
        info_my_work.setOnClickListener(this);
        mBtnEdit.setOnClickListener(this);

        // img_more is not kept in a field; it is looked up once here just to attach the listener.
        mRootView.findViewById(R.id.img_more).setOnClickListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The header is first requested from the lazy-init callback, not from initView.
        getTopData();
    }

    /**
     * 获取顶部
     */
    private void getTopData() {
        Map<String, Object> map = new HashMap<>();
        // The viewed uid is always sent; my_uid is added only when someone is logged in.
        map.put("uid", otherid);
        if (LoginUtil.isLogin()) map.put("my_uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getHomepageTop(map)
                .subscribe(new Consumer<HomepageTopBean>() {
                    @Override
                    public void accept(HomepageTopBean resultBean) throws Exception {
                        // Only code 200 updates the screen; any other code shows the server
                        // message as a toast and leaves the views unchanged.
                        if (resultBean.getCode() == 200) {
                            mDataBean = resultBean.getData();
                            // Pages are built on the first success only. ProductionFragment and
                            // OtherTwoInfoFragment therefore keep the works count and data from
                            // that first response after later reloads.
                            if (fragment_list.size() == 0) {
                                fragment_list.add(ProductionFragment.newInstance(otherid, mDataBean.getWorks()));
                                fragment_list.add(OtherCourseWorkFragment.newInstance(otherid));
                                fragment_list.add(OtherVrWorkFragment.newInstance(otherid));
                                fragment_list.add(OtherTwoInfoFragment.newInstance(resultBean.getData()));
                                fragment_list.add(AgencyFragment.newInstance(otherid));
                                fragment_list.add(LisenceFragment.newInstance(otherid));
                                adapter = new MyFragmentPagerAdapter(getChildFragmentManager(),
                                        Arrays.asList(titles), fragment_list);
                                viewPager.setAdapter(adapter);
                                // With six pages, a limit of 5 keeps every page alive once
                                // created, so switching tabs does not rebuild them.
                                viewPager.setOffscreenPageLimit(5);
                                tabLayout.setViewPager(viewPager);
                                // Marks the first tab as selected so the indicator matches the
                                // pager's starting page.
                                tabLayout.onPageSelected(0);
                            }
                            // Own profile: the shop label switches on whether tid is blank or "0".
                            // Other profiles hide the shop row entirely in that case.
                            if (otherid.equals(LoginUtil.getUid())) {//自己
                                if (Utils.isNullString(mDataBean.getTid()) || "0".equals(mDataBean.getTid())) {
                                    tv_shop.setLeftString("开通商铺");
                                } else
                                    tv_shop.setLeftString("商品橱窗");
                            } else if (Utils.isNullString(mDataBean.getTid()) || "0".equals(mDataBean.getTid())) {
                                tv_shop.setVisibility(View.GONE);
                            } else {
                                tv_shop.setVisibility(View.VISIBLE);
                            }
                            // The team row shows only when user_tid is neither blank nor "0".
                            if (Utils.isNullString(mDataBean.getUser_tid()) || "0".equals(mDataBean.getUser_tid())) {
                                tv_team.setVisibility(View.GONE);
                            } else {
                                tv_team.setVisibility(View.VISIBLE);
                            }

                            // Styles the follow button from is_follow. memFllower applies the same
                            // two styles after a toggle succeeds.
                            if (mDataBean.getIs_follow() == 1) {//已关注
                                mBtnAttention.setText("已关注");
                                mBtnAttention.setTextColor(getResources().getColor(R.color.grey_b5));
                                mBtnAttention.setShapeSolidColor(0xffF2F3F5).setUseShape();
                            } else {
                                mBtnAttention.setText("关注");
                                mBtnAttention.setTextColor(getResources().getColor(R.color.white));
                                mBtnAttention.setShapeSolidColor(0xffA2C156).setUseShape();
                            }
                            HomepageTopBean.DataBean dataBean = resultBean.getData();
                            GlideUtil.load(mContext, dataBean.getBack(), mImgBg);
                            GlideUtil.loadhead(mContext, dataBean.getAvatar(), mImgHead);
                            mTvNick.setText(dataBean.getNickname());
                            // The medal count is shown with an "x" prefix, so 3 becomes "x3".
                            btn_medal.setText("x" + dataBean.getMedal());
                            mTvNumPopularity.setText(dataBean.getMood());
                            // The empty-string prefix hands setText a text value whatever type the
                            // getter returns.
                            mTvNumAttention.setText("" + dataBean.getAttentions());
                            mTvNumFens.setText("" + dataBean.getFollowers());
                            mTvNumProduction.setText("" + dataBean.getWorks());
                            mTvSign.setText(dataBean.getSig());
                            // A blank city shows the level alone. Otherwise the text is city, " I
                            // ", level; city "A" with level "L3" gives "A I L3".
                            mTvAuth.setText(Utils.isNullString(dataBean.getCity()) ? dataBean.getLvl() : dataBean.getCity() + " I " + dataBean.getLvl());
                            // A null or empty flying list hides both the auth title and the
                            // divider line.
                            if (dataBean.getFlying() != null && dataBean.getFlying().size() > 0) {
                                mAuthTitle.setVisibility(View.VISIBLE);
                                flyAuthAdapter.replaceData(dataBean.getFlying());
                                mRootView.findViewById(R.id.line_hor).setVisibility(View.VISIBLE);
                            } else {
                                mRootView.findViewById(R.id.line_hor).setVisibility(View.GONE);
                                mAuthTitle.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShort(resultBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged; the screen keeps whatever it showed before.
                        RLog.e(throwable);
                    }
                }));
    }

    /**
     * 关注/取消关注
     *
     * @param map
     */
    public void memFllower(Map<String, Object> map, int type) {
        addSubscription(HomeTwoApiFactory.memFollower(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        // Only code 200 changes the button; otherwise the server message is
                        // toasted and is_follow stays as it was.
                        if (simpleResponse.code == 200) {
                            if (type == 1) {//关注
                                mDataBean.setIs_follow(1);
                                mBtnAttention.setText("已关注");
                                mBtnAttention.setTextColor(getResources().getColor(R.color.grey_b5));
                                mBtnAttention.setShapeSolidColor(0xffF2F3F5).setUseShape();
                            } else {//取消关注
                                mDataBean.setIs_follow(0);
                                mBtnAttention.setText("关注");
                                mBtnAttention.setTextColor(getResources().getColor(R.color.white));
                                mBtnAttention.setShapeSolidColor(0xffA2C156).setUseShape();
                            }
                        } else {
                            ToastUtils.showShort(simpleResponse.msg);
                        }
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
        // Unregisters here to match the register call in initView.
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        // Only events with code 18 trigger a reload; it refreshes the header but not the
        // already-built pages.
        if (18 == event.getCode()) {
            getTopData();
        }
    }
}
