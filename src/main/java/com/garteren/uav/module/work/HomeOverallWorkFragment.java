/*
 * Hosts the home screen's six-tab pager and decides, from the current tab, which publish screen
 * the capture button opens. initView builds the tab titles and the page fragments as two parallel
 * lists and binds them through MyFragmentPagerAdapter to the ViewPager and SlidingTabLayout. The
 * field index is written by both tab and page listeners and read by the capture button. At the end
 * of initView, isNeedSignIn requests home info, saves the shop link, posts the banner on the event
 * bus, and calls showSignIn for a logged-in user who has not signed in. showSignIn builds the
 * sign-in dialog, and its button sends the sign request.
 */
package com.garteren.uav.module.work;

import android.annotation.SuppressLint;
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
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.business.dynamiclist.DynamicFragment;
import com.garteren.uav.module.hometwo.WorkSearchActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.publish.publishcrash.PublishAirActivity;
import com.garteren.uav.module.publish.publishvideo.PublishHomePicActivity;
import com.garteren.uav.module.publish.publishvideo.PublishHomeVideoActivity;
import com.garteren.uav.module.work.bean.HomeGuidebean;
import com.garteren.uav.module.work.bean.HomeSignInData;
import com.garteren.uav.module.work.business.VrFragment;
import com.garteren.uav.module.work.business.home.VideoFragment;
import com.garteren.uav.module.work.business.home.VideoHomeFragment;
import com.garteren.uav.module.work.business.home.VideoHomePlayFragment;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeOverallWorkFragment extends BaseFragment {

    /**
     * Assigned only when showSignIn builds the dialog, so the shop button inside the dialog can
     * dismiss it.
     */
    private CustomDialog customDialog;
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    private SlidingTabLayout tabLayout;
    /**
     * Position of the page on screen, starting at 0 to match the first page selected at 103. The
     * capture button uses it to choose a publish screen.
     */
    private int index = 0;
    /**
     * Payload of the last successful home-info response. It stays null until a response with code
     * 200 arrives.
     */
    private HomeGuidebean.DataBean data = null;

    public static HomeOverallWorkFragment newInstance(Bundle bundle) {
        HomeOverallWorkFragment fragment = new HomeOverallWorkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        // Makes the status bar transparent as a side effect each time the base class asks for the
        // layout.
        StatusBarUtil.setColor(requireActivity(), getResources().getColor(R.color.transparent), 0);
        return R.layout.fragment_home_overall_work;
    }


    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = mRootView.findViewById(R.id.tableLayout);
        viewPager = mRootView.findViewById(R.id.viewPager);
        // Titles pair with fragments by position: the first title goes with the fragment added at
        // 93, and so on. A new tab needs an entry in both lists at the same index.
        tab_title_list.add("推荐");
        tab_title_list.add("视频");
        tab_title_list.add("玩机");
        tab_title_list.add("动态");
        tab_title_list.add("全景");
        tab_title_list.add("图片");
        fragment_list.add(VideoHomeFragment.newInstance(1, "new"));
        fragment_list.add(VideoFragment.newInstance(1, "recommend"));
        fragment_list.add(new VideoHomePlayFragment());
        fragment_list.add(new DynamicFragment());
        fragment_list.add(new VrFragment());
        fragment_list.add(new VideoHomePicFragment());
        // The child fragment manager makes the six pages nested children of this fragment rather
        // than of the activity.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), tab_title_list, fragment_list);
        viewPager.setAdapter(adapter);
        // A limit of 6 is at least the page count, so each page created stays alive and switching
        // tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(6);
        tabLayout.setViewPager(viewPager);
        // Gives the first tab its selected look at start.
        tabLayout.onPageSelected(0);
        mRootView.findViewById(R.id.img_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WorkSearchActivity.class));
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Records the tapped tab; the library moves the pager itself once setViewPager has
                // bound them.
                index = position;
            }

            @Override
            public void onTabReselect(int position) {
                // A second tap on the current tab only reapplies its selected look.
                tabLayout.onPageSelected(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping also updates index, so index matches the visible page whether the user
                // taps a tab or swipes.
                index = position;
                tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRootView.findViewById(R.id.img_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A guest is sent to login and no publish screen opens.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }

                // Positions 0 and 1 open video publishing and 2 opens PublishAirActivity. Any
                // other position falls to the else branch, so index 4 (the fifth page) opens
                // PublishHomePicActivity.
                if (index == 0 || index == 1) {
                    Intent intent = new Intent(getActivity(), PublishHomeVideoActivity.class);
                    startActivity(intent);
                } else if (index == 2) {
                    Intent intent = new Intent(getActivity(), PublishAirActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PublishHomePicActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Starts the home-info request once the views exist; the sign-in dialog, if any, appears
        // only after it answers.
        isNeedSignIn();

    }


    /**
     * Fetches sign-in data and shows a dialog with nine day cells, two images, a sign button and a
     * shop entry. The sign button posts the sign-in and marks the matching day cell.
     */
    private void showSignIn() {
        Map<String, Object> map = new HashMap<>();
        // For a guest the map stays empty and the request goes without a uid.
        if (LoginUtil.isLogin())
            map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getSignInDate(map).subscribe(new Consumer<HomeSignInData>() {
            @Override
            public void accept(HomeSignInData data) throws Exception {
                // Only code 200 builds the dialog; any other code shows the server message as a
                // toast.
                if (data.getCode() == 200) {

                    // Inflated with no parent because CustomDialog supplies the container at 266.
                    @SuppressLint("InflateParams")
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
                    RelativeLayout moveShop = view.findViewById(R.id.move_shop);
                    ImageView imageOne = view.findViewById(R.id.image_one);
                    ImageView imageTwo = view.findViewById(R.id.image_two);
                    // The button restyles itself from inside its own click listener after a
                    // successful sign.
                    final TextView signInClick = view.findViewById(R.id.sign_in_click);

                    List<String> imageList = data.getData().getImage_list();

                    // Images load only when exactly two URLs arrive. With any other count both
                    // ImageViews keep their layout defaults.
                    if (imageList.size() == 2) {
                        Glide.with(mContext).load(imageList.get(0)).into(imageOne);
                        Glide.with(mContext).load(imageList.get(1)).into(imageTwo);
                    }

                    signInClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends only the uid. A repeat tap sends another request, and the
                            // server's answer decides the outcome.
                            addSubscription(MineApiFactory.sign(LoginUtil.getUid()).subscribe(new Consumer<SimpleResponse>() {
                                @Override
                                public void accept(SimpleResponse response) throws Exception {
                                    if (response.code == 200) {
                                        signInClick.setBackground(getResources().getDrawable(R.drawable.bg_integral_sign_isclick));
                                        signInClick.setText("已签到");
                                        signInClick.setTextColor(getResources().getColor(R.color.theme));

                                        Drawable drawable = getResources().getDrawable(R.drawable.bg_integral_sgin_in);

                                        // msg picks the day cell to highlight: "1" to "8" mark the
                                        // matching cell, and any other value, such as "9" or "12",
                                        // marks the ninth. The same msg is shown as points, so msg
                                        // "3" marks the third cell and shows +3.
                                        if (response.msg.equals("1")) {
                                            signInOne.setBackground(drawable);
                                            signInOne.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("2")) {
                                            signInTwo.setBackground(drawable);
                                            signInTwo.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("3")) {
                                            signInThree.setBackground(drawable);
                                            signInThree.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("4")) {
                                            signInFour.setBackground(drawable);
                                            signInFour.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("5")) {
                                            signInFive.setBackground(drawable);
                                            signInFive.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("6")) {
                                            signInSix.setBackground(drawable);
                                            signInSix.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("7")) {
                                            signInSeven.setBackground(drawable);
                                            signInSeven.setTextColor(getResources().getColor(R.color.white));
                                        } else if (response.msg.equals("8")) {
                                            signInEight.setBackground(drawable);
                                            signInEight.setTextColor(getResources().getColor(R.color.white));
                                        } else {
                                            signInNine.setBackground(drawable);
                                            signInNine.setTextColor(getResources().getColor(R.color.white));
                                        }
                                        SnackbarUtil.LongSnackbar(signInClick, "签到成功，积分+" + response.msg, getResources().getColor(R.color.white), (getResources().getColor(R.color.theme))).show();

                                    } else {
                                        // On a refusal the button keeps its unsigned look and the
                                        // server message is toasted.
                                        ToastUtils.showShort(response.msg);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                // Network errors are swallowed: nothing changes and the dialog
                                // stays open.
                                @Override
                                public void accept(Throwable e) throws Exception {

                                }
                            }));
                        }
                    });


                    moveShop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            IntentUtil.goScoreShop(getActivity());
                            // The field is assigned at 266 before show(), so by the time this
                            // button can be tapped, customDialog points at this dialog.
                            customDialog.dismiss();
                        }
                    });

                    // A centered dialog at 90% of the screen width that closes on an outside
                    // touch.
                    customDialog = new CustomDialog.Builder(getActivity())
                            .setView(view)
                            .setTouchOutside(true)
                            .setItemWidth(0.9f)
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    customDialog.show();
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * Loads the home info that decides whether to prompt for sign-in and supplies the shop link
     * and banner.
     */
    private void isNeedSignIn() {

        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin())
            map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getHomeInfo(map).subscribe(new Consumer<HomeGuidebean>() {
            @Override
            public void accept(HomeGuidebean guidebean) throws Exception {

                if (guidebean.getCode() == 200) {

                    data = guidebean.getData();
                    // Saves the shop link under "shop_url" in SPManager for later reads elsewhere.
                    SPManager.get().putString("shop_url", data.getShop_link());

                    // Shows the dialog only when is_signin is not 1 and the user is logged in. A
                    // guest whose is_signin is 0 gets no dialog.
                    if (data.getIs_signin() != 1) {

                        if (LoginUtil.isLogin()) {
                            showSignIn();
                        }

                    }

                    // Posts the banner as a MessageEvent with code 37 through EventBusUtil,
                    // whatever the sign-in branch did. Only subscribers handling that code act on
                    // it.
                    EventBusUtil.sendEvent(new MessageEvent<>(37, data.getBanner()));

                } else {
                    ToastUtils.showShort(guidebean.getMsg());
                }

            }
        }, new Consumer<Throwable>() {
            // On failure nothing happens: data stays null, no banner event is sent and no dialog
            // appears.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));

    }

}
