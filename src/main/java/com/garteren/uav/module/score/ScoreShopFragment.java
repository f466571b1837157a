/*
 * Builds a screen with two child pages in a ViewPager, kept in step with a bottom TabLayout, plus
 * a daily sign-in button and a strip of eight day cells. initView binds the views and click
 * handlers, links tabs and pages, then calls isNeedSignIn. isNeedSignIn loads home info, saves the
 * shop link, posts the banner on the event bus, and draws the sign-in state. It highlights the day
 * cell from the sign-in date response's clock_days. Tapping the sign-in text requests the sign-in
 * date, then signs in, and highlights the cell named by the sign response's msg. Each request is
 * registered through addSubscription, and every error callback is empty.
 */
package com.garteren.uav.module.score;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.work.bean.HomeGuidebean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ScoreShopFragment extends BaseFragment implements View.OnClickListener {
    private MyFragmentPagerAdapter mAdapter;
    /**
     * Pages in position order: index 0 is the shop child page and index 1 the order page. The
     * adapter pairs each one with mTitles at the same index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ViewPager viewPager;
    private TabLayout tabShopBottom;


    /**
     * Tab titles, given to the adapter in the same order as mFragments, so both arrays must stay
     * the same length.
     */
    private String[] mTitles = {"积分商城", "兑换记录"};
    public TextView tv_sgin_in;
    /**
     * Filled only when the home-info request returns code 200, and null before that. The banner
     * event later reads from it.
     */
    private HomeGuidebean.DataBean data = null;
    public TextView tv_score;

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; this fragment makes its own network calls through MineApiFactory.
        return null;
    }


    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_score_shop;
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by view id. This listener is attached to img_close, btn_record and
        // tv_go_score in initView.
        int i = v.getId();
        if (i == R.id.img_close) {
            getActivity().finish();
        } else if (i == R.id.btn_record) {
            // Opens a web page with the current uid added to the end of the query string, used as
            // LoginUtil returns it.
            IntentUtil.goToWebview(getActivity(), "https://m.shop.example/skymall/#/integral?uid=" + LoginUtil.getUid());
        } else if (i == R.id.tv_go_score) {
            startActivity(new Intent(getActivity(), TaskCenterActivity.class));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabShopBottom = mRootView.findViewById(R.id.tab_bottom);
        tv_sgin_in = mRootView.findViewById(R.id.tv_sign_in_click);
        // The order of these two adds sets pages 0 and 1, which the tab listener selects by
        // position.
        mFragments.add(ScoreShopChildFragment.newInstance());
        mFragments.add(ScoreShopOrderFragment.newInstance());
        tv_score = mRootView.findViewById(R.id.tv_score);
        mRootView.findViewById(R.id.img_close).setOnClickListener(this);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(mTitles), mFragments);
        viewPager = mRootView.findViewById(R.id.vp);
        viewPager.setAdapter(mAdapter);
        // This method reference behaves the same as passing this, like the other two listeners.
        mRootView.findViewById(R.id.btn_record).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.tv_go_score).setOnClickListener(this);
        tabShopBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab to page. Together with onPageSelected below, this keeps tab and page matched
                // in both directions. Choosing the item that is already current fires no new
                // selection, so the two listeners do not call each other endlessly.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page to tab. This expects the TabLayout to already have a tab at every pager
                // position, 0 and 1.
                tabShopBottom.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after tv_sgin_in is bound, because its callbacks change that view's text, colour
        // and background.
        isNeedSignIn();

        tv_sgin_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid goes into the query only when logged in. When logged out, an empty map
                // is sent.
                Map<String, Object> mapSign = new HashMap<>();
                if (LoginUtil.isLogin()) { //根据用户是否登录来决定，查询哪些数据
                    mapSign.put("uid", LoginUtil.getUid());
                }
                // Only a 200 code from this first request lets the sign call go ahead. Its data is
                // never read here.
                addSubscription(MineApiFactory.getSignInDate(mapSign)
                        .subscribe(data -> {
                            if (data.getCode() == 200) {
                                // The eight day cells are looked up again on each successful tap
                                // rather than stored in fields.
                                TextView sign_in_one = mRootView.findViewById(R.id.sign_in_one);
                                TextView sign_in_two = mRootView.findViewById(R.id.sign_in_two);
                                TextView sign_in_three = mRootView.findViewById(R.id.sign_in_three);
                                TextView sign_in_four = mRootView.findViewById(R.id.sign_in_four);
                                TextView sign_in_five = mRootView.findViewById(R.id.sign_in_five);
                                TextView sign_in_six = mRootView.findViewById(R.id.sign_in_six);
                                TextView sign_in_seven = mRootView.findViewById(R.id.sign_in_seven);
                                TextView sign_in_eight = mRootView.findViewById(R.id.sign_in_eight);

                                // Passes LoginUtil.getUid() with no login check, unlike the query
                                // map above.
                                addSubscription(MineApiFactory.sign(
                                        LoginUtil.getUid()).subscribe(response -> {
                                    if (response.code == 200) {
                                        // On a 200 sign response, the button switches to the
                                        // signed look used in isNeedSignIn: orange text, the text
                                        // 已签到 and the signed background.
                                        tv_sgin_in.setTextColor(getResources().getColor(R.color.orange));
                                        tv_sgin_in.setText("已签到");
                                        Drawable drawableSgin = getResources().getDrawable(R.drawable.bg_integral_image_shop_is_sign_in);

                                        tv_sgin_in.setBackground(drawableSgin);

                                        Drawable drawableSginYel = getResources().getDrawable(R.drawable.bg_integral_sgin_in);
                                        // The msg of a successful response picks the cell. "1" to
                                        // "7" each set that cell's background and turn its text
                                        // white. Any other value only turns sign_in_eight's text
                                        // white and leaves its background alone. For example, msg
                                        // "3" highlights sign_in_three.
                                        if (response.msg.equals("1")) {
                                            sign_in_one.setBackground(drawableSginYel);
                                            sign_in_one.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("2")) {
                                            sign_in_two.setBackground(drawableSginYel);
                                            sign_in_two.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("3")) {
                                            sign_in_three.setBackground(drawableSginYel);
                                            sign_in_three.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("4")) {
                                            sign_in_four.setBackground(drawableSginYel);
                                            sign_in_four.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("5")) {
                                            sign_in_five.setBackground(drawableSginYel);
                                            sign_in_five.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("6")) {
                                            sign_in_six.setBackground(drawableSginYel);
                                            sign_in_six.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("7")) {
                                            sign_in_seven.setBackground(drawableSginYel);
                                            sign_in_seven.setTextColor(getResources().getColor(R.color.white));
                                        } else {
                                            sign_in_eight.setTextColor(getResources().getColor(R.color.white));
                                        }

                                        // The same msg is added to the end of the snackbar text,
                                        // so msg "3" reads 签到成功，积分+3. The snackbar is anchored on
                                        // tv_score and uses white and theme colours.
                                        Snackbar snackbar = SnackbarUtil.LongSnackbar(tv_score, "签到成功，积分+" + response.msg, getResources().getColor(R.color.white), getResources().getColor(R.color.theme));
                                        snackbar.show();

                                    } else {
                                        // A non-200 sign response shows its msg as a short toast,
                                        // and the button is left unchanged.
                                        ToastUtils.showShort(response.msg);
                                    }

                                }, error -> {
                                }));
                            } else {
                                // If the sign-in date request does not return 200, the sign
                                // request is never sent.
                                ToastUtils.showShort(data.getMsg());
                            }
                        }, error -> {
                        }));
            }
        });
    }

    /**
     * Loads home info for the current user, or with no uid when logged out, and applies it to the
     * screen. On success it saves the shop link, sets the sign-in button, highlights the current
     * day cell, and posts the banner event. Called once from initView.
     */
    private void isNeedSignIn() {
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) { //根据用户是否登录来决定，查询哪些数据
            map.put("uid", LoginUtil.getUid());
        }
        addSubscription(MineApiFactory.getHomeInfo(map).subscribe(guidebean -> {
                    if (guidebean.getCode() == 200) {
                        // Stores the payload in the field so the banner event below can read it.
                        data = guidebean.getData();
                        // Saves the shop link under the key "shop_url" for reading elsewhere
                        // through SPManager.
                        SPManager.get().putString("shop_url", data.getShop_link());
                        // An is_signin value of 1 means already signed in. The button then gets
                        // the same signed look as after a tap, and the day strip is loaded.
                        if (data.getIs_signin() == 1) {
                            tv_sgin_in.setTextColor(getResources().getColor(R.color.orange));
                            tv_sgin_in.setText("已签到");
                            Drawable drawableSgin = getResources().getDrawable(R.drawable.bg_integral_image_shop_is_sign_in);

                            tv_sgin_in.setBackground(drawableSgin);

                            Map<String, Object> mapSign = new HashMap<>();
                            if (LoginUtil.isLogin()) { //根据用户是否登录来决定，查询哪些数据
                                mapSign.put("uid", LoginUtil.getUid());
                            }

                            // The day strip is requested only on the already-signed path. Unsigned
                            // users see the layout's default cells.
                            addSubscription(MineApiFactory.getSignInDate(mapSign)
                                    .subscribe(data -> {
                                        if (data.getCode() == 200) {
                                            TextView sign_in_one = mRootView.findViewById(R.id.sign_in_one);
                                            TextView sign_in_two = mRootView.findViewById(R.id.sign_in_two);
                                            TextView sign_in_three = mRootView.findViewById(R.id.sign_in_three);
                                            TextView sign_in_four = mRootView.findViewById(R.id.sign_in_four);
                                            TextView sign_in_five = mRootView.findViewById(R.id.sign_in_five);
                                            TextView sign_in_six = mRootView.findViewById(R.id.sign_in_six);
                                            TextView sign_in_seven = mRootView.findViewById(R.id.sign_in_seven);
                                            TextView sign_in_eight = mRootView.findViewById(R.id.sign_in_eight);
                                            Drawable drawableSginYel = getResources().getDrawable(R.drawable.bg_integral_sgin_in);
                                            // clock_days picks the cell the same way msg does in
                                            // the tap handler. Values 1 to 7 highlight that cell;
                                            // for example, clock_days 5 colours sign_in_five. Any
                                            // other value only turns the eighth cell's text white.
                                            if (data.getData().getClock_days() == 1) {
                                                sign_in_one.setBackground(drawableSginYel);
                                                sign_in_one.setTextColor(getResources().getColor(R.color.white));
                                            } else if (data.getData().getClock_days() == 2) {
                                                sign_in_two.setBackground(drawableSginYel);
                                                sign_in_two.setTextColor(getResources().getColor(R.color.white));
                                            } else if (data.getData().getClock_days() == 3) {
                                                sign_in_three.setBackground(drawableSginYel);
                                                sign_in_three.setTextColor(getResources().getColor(R.color.white));
                                            } else if (data.getData().getClock_days() == 4) {
                                                sign_in_four.setBackground(drawableSginYel);
                                                sign_in_four.setTextColor(getResources().getColor(R.color.white));
                                            } else if (data.getData().getClock_days() == 5) {
                                                sign_in_five.setBackground(drawableSginYel);
                                                sign_in_five.setTextColor(getResources().getColor(R.color.white));
                                            } else if (data.getData().getClock_days() == 6) {
                                                sign_in_six.setBackground(drawableSginYel);
                                                sign_in_six.setTextColor(getResources().getColor(R.color.white));
                                            } else if (data.getData().getClock_days() == 7) {
                                                sign_in_seven.setBackground(drawableSginYel);
                                                sign_in_seven.setTextColor(getResources().getColor(R.color.white));
                                            } else {
                                                sign_in_eight.setTextColor(getResources().getColor(R.color.white));
                                            }
                                        } else {
                                            ToastUtils.showShort(data.getMsg());
                                        }

                                    }, error -> {
                                    }));


                        } else if (LoginUtil.isLogin()) {
                            // Logged in but not yet signed: shows the unsigned look (white 签到 text
                            // on the sign background). Logged-out users keep the layout's default
                            // button.
                            tv_sgin_in.setTextColor(getResources().getColor(R.color.white));
                            tv_sgin_in.setText("签到");
                            Drawable drawableSgin = getResources().getDrawable(R.drawable.bg_integral_sign_shop);
                            tv_sgin_in.setBackground(drawableSgin);
                        }
                        // Runs on every 200 home-info response, whether or not the user has signed
                        // in, and sends the banner list under event code 37.
                        EventBusUtil.sendEvent(new MessageEvent<>(37, data.getBanner()));
                    } else {
                        // If home info does not return 200, only its msg is shown as a toast:
                        // nothing is saved, no banner event is sent, and the button keeps its
                        // layout default.
                        ToastUtils.showShort(guidebean.getMsg());
                    }
                }, error -> {
                })
        );
    }


}
