/*
 * Builds the home work screen: a four-tab pager of content lists, a search button and a publish
 * button whose target screen depends on the selected tab. After wiring the views, initView
 * requests home info. A successful reply stores the shop link in SPManager and posts the banner
 * data on the event bus. When the server says the logged-in user has not signed in, sign-in data
 * is fetched and a sign-in dialog is shown. The index field is written by both the tab and page
 * listeners and read by the publish click, and customDialog is set when the dialog is built and
 * read by the dialog's own shop click.
 */
package com.garteren.uav.module.work;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.WorkSearchActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.publish.publishcrash.PublishAirActivity;
import com.garteren.uav.module.publish.publishvideo.PublishHomePicActivity;
import com.garteren.uav.module.publish.publishvideo.PublishHomeVideoActivity;
import com.garteren.uav.module.work.bean.HomeGuidebean;
import com.garteren.uav.module.work.business.home.VideoHomeFragment;
import com.garteren.uav.module.work.business.home.VideoHomePlayFragment;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWorkFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    /**
     * Position of the current tab, 0 to 3. Both the tab listener and the page listener update it,
     * so it stays right whether the user taps a tab or swipes; the publish button reads it to
     * choose an activity.
     */
    private int index = 0;
    /**
     * Assigned in showSignIn only when the dialog is built. The shop click that dismisses it lives
     * inside that dialog, so it is set before that click can run.
     */
    private CustomDialog customDialog;
    /**
     * Home info from the last reply with code 200; null until that reply arrives.
     */
    private HomeGuidebean.DataBean data = null;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_home_work;
    }

    /**
     * Creates the fragment and attaches the given bundle as its arguments.
     */
    public static HomeWorkFragment newInstance(Bundle bundle) {
        HomeWorkFragment fragment = new HomeWorkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; network calls are subscribed directly through addSubscription.
        return null;
    }

    @Override
    public void initView(Bundle bundle) {
        tabLayout = mRootView.findViewById(R.id.tableLayout);
        viewPager = mRootView.findViewById(R.id.viewPager);
        // Titles must stay in the same order as fragment_list, because the adapter pairs titles
        // and fragments by position. The first two tabs use one fragment class, told apart by the
        // number and type string passed to newInstance.
        tab_title_list.add("最新");
        tab_title_list.add("推荐");
        tab_title_list.add("玩机");
        tab_title_list.add("图片");
        fragment_list.add(VideoHomeFragment.newInstance(1, "new"));
        fragment_list.add(VideoHomeFragment.newInstance(2, "recommend"));
        fragment_list.add(new VideoHomePlayFragment());
        fragment_list.add(new VideoHomePicFragment());
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), tab_title_list, fragment_list);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected so the indicator matches the pager's starting page and
        // the initial index of 0.
        tabLayout.onPageSelected(0);
        mRootView.findViewById(R.id.img_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity( new Intent(getActivity(), WorkSearchActivity.class));
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on a tab records its position at once, without waiting for the page
                // listener.
                index = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                index = arg0;
            }
        });
        mRootView.findViewById(R.id.img_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing needs a login; users who are not logged in are sent to the login
                // screen instead.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                } else {
                    Intent intent;
                    // Tabs 0 and 1 publish video, tab 2 opens PublishAirActivity, and any other
                    // index (tab 3, pictures) publishes pictures.
                    if (index == 0 || index == 1) {
                        intent = new Intent(getActivity(), PublishHomeVideoActivity.class);
                        startActivity(intent);
                    } else if (index == 2) {
                        intent = new Intent(getActivity(), PublishAirActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), PublishHomePicActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // Runs after all views are wired, because its reply may open the sign-in dialog on top of
        // this screen.
        isNeedSignIn();
    }

    /**
     * Fetches sign-in data. On code 200 it builds a dialog with nine day cells, two images, a
     * sign-in button and a shop link, then shows it; any other code toasts the server message, and
     * request errors are ignored.
     */
    private void showSignIn() {
        Map<String, Object> map = new HashMap<>();
        // The uid is added only for a logged-in user; isNeedSignIn calls this method only in that
        // case.
        if (LoginUtil.isLogin()) map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getSignInDate(map).subscribe(data -> {
            if (data.getCode() == 200) {
                View view = View.inflate(getActivity(), R.layout.dialog_sign_in, null);
                TextView signInOne = view.findViewById(R.id.sign_in_one);
                TextView signInTwo = view.findViewById(R.id.sign_in_two);
                TextView signInThree = view.findViewById(R.id.sign_in_three);
                TextView signInFour = view.findViewById(R.id.sign_in_four);
                TextView signInFive = view.findViewById(R.id.sign_in_five);
                TextView signInSix = view.findViewById(R.id.sign_in_six);
                TextView signInSeven = view.findViewById(R.id.sign_in_seven);
                TextView signInEight = view.findViewById(R.id.sign_in_eight);
                TextView signInNine = view.findViewById(R.id.sign_in_nine);
                RelativeLayout mMoveShop = view.findViewById(R.id.move_shop);
                ImageView imageOne = view.findViewById(R.id.image_one);
                ImageView imageTwo = view.findViewById(R.id.image_two);

                TextView signInClick = view.findViewById(R.id.sign_in_click);
                List<String> image_list = data.getData().getImage_list();
                // Images load only when exactly two URLs come back; any other count leaves both
                // image views as they are.
                if (!image_list.isEmpty() && image_list.size() == 2) {
                    Glide.with(mContext).load(image_list.get(0)).into(imageOne);
                    Glide.with(mContext).load(image_list.get(1)).into(imageTwo);
                }
                signInClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the sign-in request for the current user. On code 200 the reply's
                        // msg is used both as the cell to highlight and as the points shown in the
                        // snackbar.
                        addSubscription(MineApiFactory.sign(LoginUtil.getUid()).subscribe(res -> {
                            if (res.code == 200) {
                                // Switches the button to its signed-in look so the user sees the
                                // result without the dialog being rebuilt.
                                signInClick.setBackground(getResources().getDrawable(R.drawable.bg_integral_sign_isclick));
                                signInClick.setText("已签到");
                                signInClick.setTextColor(getResources().getColor(R.color.theme));
                                Drawable drawable = getResources().getDrawable(R.drawable.bg_integral_sgin_in);
                                // Picks the cell from msg: for example, "3" fills the third cell,
                                // while any value other than "1" to "8" falls through to the
                                // ninth.
                                if (res.msg.equals("1")) {
                                    signInOne.setBackground(drawable);
                                    signInOne.setTextColor(getResources().getColor(R.color.white));
                                } else if (res.msg.equals("2")) {
                                    signInTwo.setBackground(drawable);
                                    signInTwo.setTextColor(getResources().getColor(R.color.white));
                                } else if (res.msg.equals("3")) {
                                    signInThree.setBackground(drawable);
                                    signInThree.setTextColor(getResources().getColor(R.color.white));
                                } else if (res.msg.equals("4")) {
                                    signInFour.setBackground(drawable);
                                    signInFour.setTextColor(getResources().getColor(R.color.white));
                                } else if (res.msg.equals("5")) {
                                    signInFive.setBackground(drawable);
                                    signInFive.setTextColor(getResources().getColor(R.color.white));
                                } else if (res.msg.equals("6")) {
                                    signInSix.setBackground(drawable);
                                    signInSix.setTextColor(getResources().getColor(R.color.white));
                                } else if (res.msg.equals("7")) {
                                    signInSeven.setBackground(drawable);
                                    signInSeven.setTextColor(getResources().getColor(R.color.white));
                                } else if (res.msg.equals("8")) {
                                    signInEight.setBackground(drawable);
                                    signInEight.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    signInNine.setBackground(drawable);
                                    signInNine.setTextColor(getResources().getColor(R.color.white));
                                }
                                // Shows the reward in theme-coloured text on a white bar, for
                                // example "+5" when msg is "5".
                                SnackbarUtil.LongSnackbar(signInClick, "签到成功，积分+" + res.msg, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                            } else {
                                // On a failing code the server's msg is shown as a toast and the
                                // dialog stays unchanged.
                                ToastUtils.showShort(res.msg);
                            }
                        }, error -> {

                        }));
                    }
                });
                mMoveShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // Opens the score shop and then closes the dialog, so it is not left open
                         // behind the shop screen.
                         IntentUtil.goScoreShop(getActivity());
                        customDialog.dismiss();
                    }
                });
                // The dialog takes 90% of the width, sits centered, and closes on a touch outside
                // it.
                customDialog = new CustomDialog.Builder(getActivity())
                        .setView(view)
                        .setTouchOutside(true)
                        .setItemWidth(0.9f)
                        .setDialogGravity(Gravity.CENTER).build();
                customDialog.show();
            } else {
                ToastUtils.showShort(data.getMsg());
            }
        }, error -> {

        }));
    }

    /**
     * 检测首页是否显示签到弹窗
     */
    private void isNeedSignIn() {
        // The uid is sent only when logged in, so guests still receive home info such as the
        // banner and shop link.
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getHomeInfo(map).subscribe(guidebean -> {
            if (guidebean.getCode() == 200) {
                // Keeps the reply's data in the field. The banner and shop link below come from
                // this copy.
                data = guidebean.getData();
                // Persists the shop link under the key shop_url whenever a reply with code 200
                // arrives.
                SPManager.get().putString("shop_url", data.getShop_link());
                // Opens the dialog only when is_signin is not 1 and the user is logged in. For
                // example, a flag of 0 for a logged-in user shows it, while a guest never sees it.
                if (data.getIs_signin() != 1 && LoginUtil.isLogin()) {
                    showSignIn();
                }
                // Posts the banner data under event code 37; the event is sent on every reply with
                // code 200, whether or not the dialog opens.
                EventBusUtil.sendEvent(new MessageEvent(37, data.getBanner()));
            } else {
                ToastUtils.showShort(guidebean.getMsg());
            }
        }, error -> {

        }));
    }
}
