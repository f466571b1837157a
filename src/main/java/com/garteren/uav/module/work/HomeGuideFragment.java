/*
 * Runs a home screen fragment that loads home data and opens other screens when the user taps.
 * getDataInfo fetches the data on the first lazy init, on pull-to-refresh and on a code-16 event,
 * then fills the banner, the marquee, the shop image and the sign-in button. The fetched DataBean
 * is kept in the data field, and the marquee, banner and shop-image click handlers read it later.
 * Every tapped view goes through the single onClick, which branches on view id. initView registers
 * with the event bus and onDestroyView unregisters, so event delivery lasts as long as the view.
 */
package com.garteren.uav.module.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.course.FlightCollegeCourseActivity;
import com.garteren.uav.module.hometwo.InfoActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.CloudActivity;
import com.garteren.uav.module.work.bean.HomeGuidebean;
import com.garteren.uav.module.work.business.OnlineActivity;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.MarqueeView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FastClickUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeGuideFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout mAreaFly, mAreaDy, mAreaAttention, mAreaPinpai, mAreaJingxiao, mAreaZhibao, mAreaHangpai, mAreaZulin, mAreaJinazhi;
    private MarqueeView marqueeView;
    /**
     * Holds the banner image URLs, rebuilt from data.getBanner() on each successful fetch in the
     * same order, so a banner position also indexes data.getBanner().
     */
    private List<String> mData = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    private Banner mBanner;
    private TextView mTvLisence, mTvAct, mTvBaoxian, mTvHangjia;
    private SuperButton mSignBtn;
    /**
     * Stays null until a response with code 200 arrives, so the click handlers check it for null
     * before using it.
     */
    HomeGuidebean.DataBean data = null;
    private ImageView mImgShop;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getDataInfo();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering here lets isLogin receive events; the matching unregister is in
        // onDestroyView.
        EventBusUtil.register(this);
        marqueeView = mRootView.findViewById(R.id.marqueeView);
        mSignBtn = mRootView.findViewById(R.id.btn_sign);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.theme, R.color.black);
        mBanner = mRootView.findViewById(R.id.banner);
        mImgShop = mRootView.findViewById(R.id.img_shop);
        // Passing this::onClick and passing this both end in the same onClick method.
        mRootView.findViewById(R.id.lay_cloud).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.lay_need).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.lay_fly).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.img_my_shop).setOnClickListener(this::onClick);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                               @Override
                                               public void onItemClick(int position, TextView textView) {
                                                   // Position indexes data.getArr(), the same list
                                                   // given to startWithList. The null and size checks
                                                   // skip clicks before any load and on an empty list.
                                                   if (data != null) {
                                                       if (data.getArr().size() > 0) {
                                                           IntentUtil.goArticleDetail(getActivity(), String.valueOf(data.getArr().get(position).getArtid()));
                                                       }
                                                   }
                                               }
                                           }
        );

        mSignBtn.setOnClickListener(this);
        mImgShop.setOnClickListener(this::onClick);

        mAreaFly = mRootView.findViewById(R.id.area_fly);
        mAreaDy = mRootView.findViewById(R.id.area_dy);
        mAreaAttention = mRootView.findViewById(R.id.area_attention);
        mAreaPinpai = mRootView.findViewById(R.id.area_pinpai);
        mAreaJingxiao = mRootView.findViewById(R.id.area_jingxiao);
        mAreaZhibao = mRootView.findViewById(R.id.area_zhibao);
        mAreaHangpai = mRootView.findViewById(R.id.area_hangpai);
        mAreaZulin = mRootView.findViewById(R.id.area_zulin);
        mAreaJinazhi = mRootView.findViewById(R.id.area_jinazhi);

        mTvLisence = mRootView.findViewById(R.id.tv_lisence);
        mTvAct = mRootView.findViewById(R.id.tv_act);
        mTvBaoxian = mRootView.findViewById(R.id.tv_baoxian);
        mTvHangjia = mRootView.findViewById(R.id.tv_hangjia);
        mTvAct.setOnClickListener(this::onClick);
        mTvBaoxian.setOnClickListener(this::onClick);
        mTvHangjia.setOnClickListener(this::onClick);
        mTvLisence.setOnClickListener(this::onClick);
        mAreaAttention.setOnClickListener(this);
        mAreaDy.setOnClickListener(this);
        mAreaFly.setOnClickListener(this::onClick);
        mAreaHangpai.setOnClickListener(this::onClick);
        mAreaJinazhi.setOnClickListener(this::onClick);
        mAreaJingxiao.setOnClickListener(this::onClick);
        mAreaPinpai.setOnClickListener(this::onClick);
        mAreaZhibao.setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.img_fly).setOnClickListener(this::onClick);
        mAreaZulin.setOnClickListener(this::onClick);

        // Each pull reloads everything; both fetch callbacks stop the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataInfo();
            }
        });
    }

    @Override
    protected RBasePresenter getPresenter() {
        // There is no presenter; network calls go straight through MineApiFactory and
        // addSubscription.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_home_guide;
    }

    @Override
    public void onClick(View view) {
        // Ids matched by none of the branches do nothing.
        int id = view.getId();
        if (id == R.id.tv_lisence) {
            IntentUtil.goToWebview(getActivity(), "https://m.dronehub.example/kzbm/#/");
        } else if (id == R.id.img_fly) {
            startActivity(new Intent(getActivity(), FlightCollegeCourseActivity.class));
        } else if (id == R.id.tv_act) {
            IntentUtil.goToWebview(getActivity(), "https://m.dronehub.example/app/match-event-list.html");
        } else if (id == R.id.tv_baoxian) {
            IntentUtil.goToWebview(getActivity(), "https://m.dronehub.example/other/insurance");
        } else if (id == R.id.tv_hangjia) {
            Intent intent = new Intent(getActivity(), InfoActivity.class);
            // The type extra is passed as the string "19", not an int.
            intent.putExtra("type", "19");
            startActivity(intent);
        } else if (id == R.id.area_dy) {
            // The integer differs per area: area_dy passes 0, area_fly 1 and area_attention 2.
            IntentUtil.goDyDetail(getActivity(), 0);
        } else if (id == R.id.area_attention) {
            IntentUtil.goDyDetail(getActivity(), 2);
        } else if (id == R.id.area_fly) {//飞行员
            IntentUtil.goDyDetail(getActivity(), 1);
        } else if (id == R.id.area_pinpai) {
            // Three areas pass a category label to goCloudDetail and three pass one to
            // goOnlineDetail. The label is the only thing that differs between them.
            IntentUtil.goCloudDetail(getActivity(), "品牌商");
        } else if (id == R.id.area_jingxiao) {
            IntentUtil.goCloudDetail(getActivity(), "经销商");
        } else if (id == R.id.area_zhibao) {
            IntentUtil.goCloudDetail(getActivity(), "植保商");
        } else if (id == R.id.area_hangpai) {
            IntentUtil.goOnlineDetail(getActivity(), "航拍摄影");
        } else if (id == R.id.area_zulin) {
            IntentUtil.goOnlineDetail(getActivity(), "器材租赁");
        } else if (id == R.id.area_jinazhi) {
            IntentUtil.goOnlineDetail(getActivity(), "兼职招聘");
        } else if (id == R.id.btn_sign) {
            sign();
        } else if (id == R.id.img_my_shop) {
            // A logged-out user goes to login. A logged-in user goes to shop management if
            // LoginUtil.hasTid() is true, and otherwise to opening a shop.
            if (LoginUtil.isLogin()) {
                if (LoginUtil.hasTid()) {
                    IntentUtil.goShopManage(mContext);
                } else {
                    IntentUtil.goOpenShop(mContext);
                }
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        } else if (id == R.id.lay_fly) {
            startActivity(new Intent(getActivity(), DyAndFlyerActivity.class));
        } else if (id == R.id.lay_cloud) {
            startActivity(new Intent(getActivity(), CloudActivity.class));
        } else if (id == R.id.lay_need) {
            startActivity(new Intent(getActivity(), OnlineActivity.class));
        } else if (id == R.id.img_shop) {
            // Does nothing until a fetch has succeeded, because the link comes from data.
            if (data != null)
            IntentUtil.goToWebview(mContext,data.getShop_link());
        }
    }

    void getDataInfo() {
        // uid is added only when logged in; otherwise an empty map is sent.
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        addSubscription(MineApiFactory.getHomeInfo(map).subscribe(guidebean -> {
            // The spinner is stopped before the code check, so it stops for every response code as
            // well as on error.
            refreshLayout.setRefreshing(false);
            if (guidebean.getCode() == 200) {
                data = guidebean.getData();
                // The button is only ever hidden here, never shown again. Once hidden, it stays
                // hidden even if a later response reports is_signin 0.
                if (data.getIs_signin() == 1) {
                    mSignBtn.setVisibility(View.GONE);
                }
                // Clearing first keeps a refresh from adding the images a second time.
                mData.clear();
                for (HomeGuidebean.DataBean.BannerBean bean : data.getBanner()) {
                    mData.add(bean.getImg());
                }
                mBanner.setAdapter(new ImageAdapter(mData));
                // The listener reads the data field at click time, so a tap after a refresh uses
                // the newest banner list.
                mBanner.setOnBannerListener((object, position1) -> {
                    // Ignores a tap that FastClickUtil.isFastClick() reports as too fast.
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    HomeGuidebean.DataBean.BannerBean bean = data.getBanner().get(position1);
                    // A non-empty URL wins over type. With an empty URL, type 16 or 24 opens the
                    // video detail with cat_id, 17 opens the picture detail, and any other type,
                    // such as 5, opens the article with cat_id as a string.
                    if (!Utils.isNullString(bean.getUrl())) {
                        IntentUtil.goToWebview(mContext, bean.getUrl());
                    } else {
                        switch (bean.getType()) {
                            case 16://视频
                            case 24:
                                IntentUtil.goVideoDetail(mContext, bean.getCat_id());
                                break;
                            case 17://图片
                                IntentUtil.goPicDetail(mContext, bean.getCat_id());
                                break;
                            default://图文
                                IntentUtil.goArticleDetail(getActivity(), String.valueOf(bean.getCat_id()));
                                break;
                        }
                    }
                });
                // A new indicator is set and start is called again on each successful fetch.
                mBanner.setIndicator(new CircleIndicator(mContext));
                mBanner.start();
                // The marquee items come from data.getArr(), which the marquee click handler
                // indexes by position.
                marqueeView.startWithList(data.getArr());
                GlideUtil.loadSimple(mContext, data.getShop_img(), mImgShop);
            } else {
                // For a non-200 code the server message is shown, and data keeps its earlier
                // value, so the old content stays on screen.
                ToastUtils.showShort(guidebean.getMsg());
            }
        }, throwable -> {
            // On error only the spinner is stopped, and data keeps its earlier value.
            refreshLayout.setRefreshing(false);
        }));
    }

    void sign() {
        // A user who is not logged in is sent to login and no request is made.
        if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(mContext);
            return;
        }
        addSubscription(MineApiFactory.sign(LoginUtil.getUid()).subscribe(simpleResponse -> {
            // On code 200 the button is hidden and msg is appended to the snackbar text as the
            // points gained. Other codes and errors change nothing and show no message.
            if (simpleResponse.code == 200) {
                mSignBtn.setVisibility(View.GONE);
                SnackbarUtil.LongSnackbar(mBanner, "签到成功，积分+" + simpleResponse.msg,
                        getResources().getColor(R.color.white),
                        getResources().getColor(R.color.theme))
                        .show();
            }
        }, throwable -> {
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, because getDataInfo's result handling updates views. Only code
     * 16 triggers a reload; every other event code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        if (16 == event.getCode()) {
            getDataInfo();
        }
    }
}
