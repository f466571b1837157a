/*
 * Hosts two tabs, a community page and a CloudFragment for one merchant category, above a sign
 * button and a shop button. Which button shows, and its label, depends on login state, the
 * selected tab and sign-in status. getDataInfo fetches home info, stores the shop link in
 * SPManager, updates the sign state and posts the banner list on the event bus. changeUi and
 * onStart choose the buttons. onClick picks its action by comparing button text with the labels
 * those methods set, so the labels must stay identical.
 */
package com.garteren.uav.module.work;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.WorkSearchActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.newversion.NewCommunityFragment;
import com.garteren.uav.module.shop.business.CloudFragment;
import com.garteren.uav.module.work.bean.HomeGuidebean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoHomeTwoFragment extends BaseFragment implements View.OnClickListener {

    private ViewPager viewPager;
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    private SlidingTabLayout tabLayout;
    private SuperButton mSignBtn;
    private SuperButton mShopBtn;
    /**
     * Set to true by changeSign and to false when home info reports the user has not signed in.
     * changeUi reads it to choose between the sign button and the points-shop button.
     */
    private boolean isSign = false;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_video_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = mRootView.findViewById(R.id.tableLayout);
        mSignBtn = mRootView.findViewById(R.id.btn_sign);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewPager);
        mShopBtn = mRootView.findViewById(R.id.btn_shop);
        tab_title_list.add("需求广场");
        tab_title_list.add("优质商家");

        fragment_list.add(new NewCommunityFragment());
        fragment_list.add(CloudFragment.newInstance("品牌商"));

        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), tab_title_list, fragment_list);

        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected at start.
        tabLayout.onPageSelected(0);

        mRootView.findViewById(R.id.img_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), WorkSearchActivity.class));
            }
        });

        mRootView.findViewById(R.id.btn_sign).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_shop).setOnClickListener(this);

        // Tapping a tab and swiping a page both run the same login check and changeUi, so the
        // buttons follow either kind of navigation.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                if (!LoginUtil.isLogin()) {

                    mShopBtn.setVisibility(View.GONE);
                    mSignBtn.setVisibility(View.GONE);
                } else changeUi(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (!LoginUtil.isLogin()) {
                    mShopBtn.setVisibility(View.GONE);
                    mSignBtn.setVisibility(View.GONE);
                } else changeUi(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // On every start, logged-out users see neither button. On tab 0 the buttons are set by the
        // getDataInfo response. Other tabs get the shop-tab choice made inline.
        int i1 = tabLayout.getCurrentTab();
        if (!LoginUtil.isLogin()) {

            mShopBtn.setVisibility(View.GONE);
            mSignBtn.setVisibility(View.GONE);
        } else if (i1 == 0) {
            getDataInfo();
        } else if (LoginUtil.isLogin() && LoginUtil.hasTid()) {
            Log.e("TAG", "" + LoginUtil.hasTid());
            mShopBtn.setVisibility(View.VISIBLE);
            mSignBtn.setVisibility(View.GONE);
            mShopBtn.setText("管理商铺");
        } else {
            mShopBtn.setVisibility(View.GONE);
            mSignBtn.setVisibility(View.VISIBLE);
            mSignBtn.setText("开通商铺");
        }

    }

    /**
     * Tab 1 shows the manage-shop button if the user has a tid, and the open-shop button
     * otherwise. Any other tab requests fresh home info and, before that response arrives, shows
     * buttons from the current isSign. The response may then switch them through changeSign.
     */
    private void changeUi(int i) {
        if (i == 1) {
            if (LoginUtil.isLogin() && LoginUtil.hasTid()) {
                Log.e("TAG", "" + LoginUtil.hasTid());
                mShopBtn.setVisibility(View.VISIBLE);
                mSignBtn.setVisibility(View.GONE);
                mShopBtn.setText("管理商铺");
            } else {
                mShopBtn.setVisibility(View.GONE);
                mSignBtn.setVisibility(View.VISIBLE);
                mSignBtn.setText("开通商铺");
            }
        } else {
            getDataInfo();
            if (isSign) {
                mShopBtn.setVisibility(View.VISIBLE);
                mSignBtn.setVisibility(View.GONE);
                mShopBtn.setText("积分商城");
            } else {
                mShopBtn.setVisibility(View.GONE);
                mSignBtn.setVisibility(View.VISIBLE);
                mSignBtn.setText("签到");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                // The sign button carries one of two labels. Only the label set for the unsigned
                // state triggers sign(); the other label opens the shop-opening screen.
                if ("签到".equals(mSignBtn.getText().toString())) {
                    sign();
                } else {
                    IntentUtil.goOpenShop(getActivity());
                }
                break;
            case R.id.btn_shop:
                // The points-shop label opens the score shop. Any other text opens shop
                // management.
                if ("积分商城".equals(mShopBtn.getText().toString())) {
                    IntentUtil.goScoreShop(getActivity());
                } else {
                    IntentUtil.goShopManage(getActivity());
                }
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getDataInfo();

    }

    /**
     * Data from the last successful home-info response, null until one arrives.
     */
    HomeGuidebean.DataBean data = null;

    void getDataInfo() {
        Map<String, Object> param = new HashMap<>();
        if (LoginUtil.isLogin()) {
            param.put("uid", LoginUtil.getUid());
        }
        addSubscription(MineApiFactory.getHomeInfo(param).subscribe(guidebean -> {
            if (guidebean.getCode() == 200) {
                data = guidebean.getData();
                // The shop link is saved on every successful response, whether or not the user has
                // signed in.
                SPManager.get().putString("shop_url", data.getShop_link());
                if (data.getIs_signin() == 1) {
                    changeSign();
                } else {

                    // The buttons are changed only for a logged-in user, so logged-out users keep
                    // both hidden.
                    if (LoginUtil.isLogin()) {
                        isSign = false;
                        mShopBtn.setVisibility(View.GONE);
                        mSignBtn.setVisibility(View.VISIBLE);
                        mSignBtn.setText("签到");
                    }

                }
                // Posts event code 37 with the banner list to event-bus subscribers after every
                // successful response.
                EventBusUtil.sendEvent(new MessageEvent<>(37, data.getBanner()));

            } else {
                ToastUtils.showShort(guidebean.getMsg());
            }
        }, throwable -> {

        }));


    }

    /**
     * Logged-out users are sent to login. Otherwise, a 200 reply marks the user as signed in and
     * shows a snackbar.
     */
    void sign() {
        if (LoginUtil.isLogin()) {
            addSubscription(MineApiFactory.sign(LoginUtil.getUid()).subscribe(signInResponse -> {
                        if (signInResponse.code == 200) {
                            changeSign();
                            // The snackbar appends signInResponse.msg to the message text as the
                            // points gained.
                            SnackbarUtil.LongSnackbar(mSignBtn, "签到成功，积分+" + signInResponse.msg, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                        }
                    }
                    , throwable -> {

                    }));

        } else {
            IntentUtil.goToLogin(mContext);
        }
    }

    /**
     * Moves to the signed-in state: isSign becomes true and the shop button shows the points-shop
     * label that onClick checks for.
     */
    private void changeSign() {
        isSign = true;
        mShopBtn.setVisibility(View.VISIBLE);
        mSignBtn.setVisibility(View.GONE);
        mShopBtn.setText("积分商城");
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
