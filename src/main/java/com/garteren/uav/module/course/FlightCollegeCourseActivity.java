/*
 * Shows the flight college course screen: a title bar, a search entry and a tabbed pager whose
 * tabs come from a course-category request. initView wires the clicks and starts that request.
 * When it succeeds, a fixed recommendation tab is put first, one CourseFragment per returned
 * category follows, and only then are the adapter, pager and tab strip bound. The title bar's
 * right button opens a two-item menu for study records or sharing. Sharing first obtains the
 * phone-state permission through RxPermissions, and explains it in a dialog when the user had
 * chosen not to be asked again.
 */
package com.garteren.uav.module.course;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.adapter.MyFragmentPagerAdapter;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.course.bean.CourseTypeListEntity;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.util.ButtonUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FlightCollegeCourseActivity extends BaseActivity {
    private NavigationNoMargin mNavigation;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private TextView et_search;
    private RelativeLayout mSearchCourseLayout;
    private MyFragmentPagerAdapter adapter;
    /**
     * Pages and their tab titles are kept index-aligned: the success callback appends to both
     * lists in the same order, and the adapter receives them together.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Request parameters for the category list; nothing is ever put in, so the request is sent
     * with an empty map.
     */
    private HashMap<String, Object> hashMap;
    /**
     * Menu labels for the right-button dialog (study records, share). The item listener in
     * createSelectDialog relies on this order, treating position 0 as records and every other
     * position as share.
     */
    private String[] mArray = new String[]{"学习记录", "分享"};

    @Override
    protected void initView() {
        mNavigation = findViewById(R.id.navigation);
        tabLayout = findViewById(R.id.tableLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        et_search = (TextView) findViewById(R.id.et_search);
        mSearchCourseLayout = (RelativeLayout) findViewById(R.id.search_course_layout);
        //点击返回键
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login and sees no menu. The fast-click check comes
                // after this, so it only throttles taps from logged-in users.
                if(!LoginUtil.isLogin()){
                    IntentUtil.goToLogin(FlightCollegeCourseActivity.this);
                    return;
                }
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                // A new dialog is built on every tap and filled with the two labels from mArray.
                createSelectDialog().setDatas(Arrays.asList(mArray)).show();
            }
        });
        mSearchCourseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FlightCollegeCourseActivity.this, SearchFlightCollegeCourseActivity.class));
            }
        });
        hashMap = new HashMap<>();
        // The pager has no adapter until this response arrives, so the tabs appear only after the
        // category request succeeds.
        addSubscription(CircleTwoApiFactory.getCourseTypeList(hashMap).subscribe(new Consumer<CourseTypeListEntity>() {
            @Override
            public void accept(CourseTypeListEntity entity) throws Exception {
                // The recommendation tab is always index 0, so category i from the response lands
                // at tab i + 1.
                titles.add("推荐");
                fragment_list.add(new CourseRecommendFragment());
                for (int i = 0; i < entity.getData().size(); i++) {
                    titles.add(entity.getData().get(i).getName());
                    fragment_list.add(CourseFragment.newInstance(entity.getData().get(i).getId()));
                }
                adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragment_list);
                viewPager.setAdapter(adapter);
                // The limit equals the category count, which is one less than the page count, so
                // every page stays alive. For example, 3 categories give 4 pages, and a limit of 3
                // keeps all of them around whichever page is selected.
                viewPager.setOffscreenPageLimit(entity.getData().size());
                tabLayout.setViewPager(viewPager);
                // Marks the first tab as selected in the strip right after binding.
                tabLayout.onPageSelected(0);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the error is only logged and shown as a toast. The screen is left
                // without tabs and nothing retries.
                Log.i("TAG", "accept: " + throwable);
                ToastUtils.showShort("课程分类加载失败，请稍后重试");
            }
        }));
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    /**
     * Builds the menu dialog; item clicks branch on position, and the dialog is dismissed after
     * either branch.
     */
    private NormalSelectionDialog createSelectDialog() {
        return new NormalSelectionDialog.Builder(mContext)
                .setlTitleVisible(false)
                .setItemHeight(44)
                .setItemWidth(0.9f)
                .setItemTextSize(14)
                .setCancelTextColor(getResources().getColor(R.color.black_28))
                .setCancleButtonText(getResources().getString(R.string.cancel))
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View btn, int position) {
                        // Position 0 opens the study-record screen; any other position starts the
                        // share flow.
                        if (position == 0) {
                            startActivity(new Intent(FlightCollegeCourseActivity.this, CourseRecordActivity.class));
                        } else {
                            // When the phone-state permission was permanently refused, an
                            // explanation dialog is shown first and the request runs only if the
                            // user confirms. Otherwise the permission is requested directly.
                            if (XXPermissions.isDoNotAskAgainPermissions(FlightCollegeCourseActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                                View view = View.inflate(FlightCollegeCourseActivity.this, R.layout.dialog_apply_for_right_share, null);
                                TextView dialog_adv_center_message = view.findViewById(R.id.dialog_adv_center_message);
                                dialog_adv_center_message.setText("使用分享功能，需要您同意电话状态权限");
                                CustomDialog customDialog = new CustomDialog.Builder(FlightCollegeCourseActivity.this)
                                        .setView(view)
                                        .setTouchOutside(true)
                                        .setItemWidth(0.8f)
                                        .setDialogGravity(Gravity.CENTER)
                                        .build();
                                customDialog.show();
                                view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        customDialog.dismiss();
                                    }
                                });
                                view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming starts the request and dismisses the
                                        // explanation dialog at once, without waiting for the
                                        // permission result.
                                        RxPermissions rxPermission = new RxPermissions(FlightCollegeCourseActivity.this);
                                        rxPermission
                                                .request(Manifest.permission.READ_PHONE_STATE)
                                                .subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {
                                                        // Sharing proceeds only when the permission is
                                                        // granted; a denial just shows a toast asking the
                                                        // user to enable it.
                                                        if (aBoolean) {
                                                            ShareBean shareBean = new ShareBean("http://m.flight-share.example/share/flight-cademy/index.html", "", "", "一站式在线无人机职业教育平台", "航拍网飞行学院", 12);
                                                            ShareUtils.shareUrl(FlightCollegeCourseActivity.this, shareBean);
                                                        } else {
                                                            ToastUtils.showShort("请开启读取电话状态权限");
                                                        }
                                                    }
                                                });
                                        customDialog.dismiss();
                                    }
                                });
                            } else {
                                // Same request and share handling as the confirm path, without the
                                // explanation dialog.
                                RxPermissions rxPermission = new RxPermissions(FlightCollegeCourseActivity.this);
                                rxPermission
                                        .request(Manifest.permission.READ_PHONE_STATE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    ShareBean shareBean = new ShareBean("http://m.flight-share.example/share/flight-cademy/index.html", "", "", "一站式在线无人机职业教育平台", "航拍网飞行学院", 12);
                                                    ShareUtils.shareUrl(FlightCollegeCourseActivity.this, shareBean);
                                                } else {
                                                    ToastUtils.showShort("请开启读取电话状态权限");
                                                }
                                            }
                                        });
                            }

                        }
                        // Closes the menu whichever item was chosen; the share flow continues in
                        // its own dialog or permission callback.
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_flight_college_course;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter; the screen calls CircleTwoApiFactory directly.
        return null;
    }
}
