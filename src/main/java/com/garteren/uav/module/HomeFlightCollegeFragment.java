/*
 * Builds the flight college home screen: an auto-scrolling banner, four shortcut tiles that open
 * CourseActivity, a search button, a registration link and a paged course list. initView binds the
 * views and listeners, then starts two independent requests: getBanner fills the carousel and
 * getFlyList(1) fills the list. The page field is shared between the load-more listener and
 * getFlyList. Load-more always asks for page + 1, and page advances only when that page comes back
 * with data. Banner and list taps both require login first, then choose a destination from a
 * numeric type field.
 */
package com.garteren.uav.module;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.adapter.ImageAdapter;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.course.CourseActivity;
import com.garteren.uav.module.course.CourseListFragment;
import com.garteren.uav.module.course.SearchFlightCollegeCourseActivity;
import com.garteren.uav.module.course.adapter.CourseListAdapter;
import com.garteren.uav.module.course.bean.CollegeBean;
import com.garteren.uav.module.course.bean.CollegeCourseBannerEntity;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FastClickUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFlightCollegeFragment extends BaseFragment {

    private Banner banner;
    private DrawableIndicator indicator;
    private ImageView img_search;
    private LinearLayout info_previous_events,info_sign_points,info_ai_questions,info_news_information;
    private RecyclerView mSelectRecyclerView;
    private CourseListAdapter courseSelectListAdapter;
    /**
     * Number of the last page shown. It starts at 1 because initView loads page 1 directly, and
     * only a non-empty later page in getFlyList increments it.
     */
    private int page = 1;
    private ImageView info_register;
    /**
     * Banner image addresses, cleared and rebuilt on every successful banner response.
     */
    private List<String> images = new ArrayList<>();
    private List<String> activityImages= new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {

        banner = mRootView.findViewById(R.id.banner);
        indicator = mRootView.findViewById(R.id.indicator);
        img_search = mRootView.findViewById(R.id.img_search);
        info_previous_events = mRootView.findViewById(R.id.info_previous_events);
        info_sign_points = mRootView.findViewById(R.id.info_sign_points);
        info_ai_questions = mRootView.findViewById(R.id.info_ai_questions);
        info_news_information = mRootView.findViewById(R.id.info_news_information);
        mSelectRecyclerView = mRootView.findViewById(R.id.rl_hot);
        info_register =mRootView.findViewById(R.id.info_register);
        // Draws a 1dp divider line between course rows.
        mSelectRecyclerView.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1f), R.color.line_color));
        mSelectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseSelectListAdapter = new CourseListAdapter();
        mSelectRecyclerView.setAdapter(courseSelectListAdapter);

        // Registration opens a fixed web page through the app's webview helper.
        info_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goToWebview(getActivity(),"https://m.signup.example/kzbm/#/");

            }
        });

        // The four tiles differ only in the string "id" extra passed to CourseActivity.
        info_previous_events.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseActivity.class);
                intent.putExtra("id","8");
                startActivity(intent);
            }
        });
        info_sign_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseActivity.class);
                intent.putExtra("id","4");
                startActivity(intent);
            }
        });
        info_ai_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseActivity.class);
                intent.putExtra("id","2");
                startActivity(intent);
            }
        });
        info_news_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseActivity.class);
                intent.putExtra("id","3");
                startActivity(intent);
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchFlightCollegeCourseActivity.class));
            }
        });
        // The listener requests the page after the last one shown. If that page is empty,
        // getFlyList calls loadMoreEnd, which stops the adapter from asking for more.
        courseSelectListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFlyList(page + 1);
            }
        }, mSelectRecyclerView);
        courseSelectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are sent to login before any row data is read.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(mContext);
                    return;
                }
                // Example: a row with jump_type 1 pushes CourseListFragment with its id as text, 2
                // opens the video detail for that numeric id, and any other value, such as 0,
                // opens the row's jump_url in the webview.
                int jumpType = courseSelectListAdapter.getData().get(position).getJump_type();
                switch (jumpType){
                    case 1:
                        start(CourseListFragment.newInstance(String.valueOf(courseSelectListAdapter.getData().get(position).getId())));
                        break;
                    case 2:
                        IntentUtil.goCourseVideoDetail(mContext,courseSelectListAdapter.getData().get(position).getId(),1);
                        break;
                    default:
                        IntentUtil.goToWebview(mContext,courseSelectListAdapter.getData().get(position).getJump_url());
                        break;
                }
            }
        });
        // The two requests update different views, so the order in which they finish does not
        // matter.
        getBanner();

        getFlyList(1);
    }
    /**
     * Loads the banner list and, when the code is 200, configures and starts the carousel. Any
     * other code shows the server message as a toast.
     */
    public void getBanner(){
        Map<String, Object> params = new HashMap<>();
        // The uid is sent here whether or not the user is logged in. getFlyList adds it only when
        // the user is logged in.
        params.put("uid", LoginUtil.getUid());
        addSubscription(CircleTwoApiFactory.getCollegeBannerListx(params).subscribe(new Consumer<CollegeCourseBannerEntity>() {
            @Override
            public void accept(CollegeCourseBannerEntity entity) throws Exception {
                if (entity.getCode() == 200) {
                    Log.i("TAG", entity.getData().getBannerhd().toString());
                    CollegeCourseBannerEntity.DataBean data = entity.getData();
                    // Clearing first keeps a repeated call from showing duplicate images.
                    images.clear();
                    activityImages.clear();
                    for (CollegeCourseBannerEntity.DataBean.BannerBean banner: data.getBanner()){
                        images.add(banner.getImg());
                    }
                    banner.setAdapter(new ImageAdapter(images));
                    // The click listener captures the same data object that built images, so
                    // carousel position i maps to data.getBanner().get(i).
                    banner.setOnBannerListener((object,position)->{
                        // Ignores rapid repeated taps so one click does not open two screens.
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        if (!LoginUtil.isLogin()) {
                            IntentUtil.goToLogin(getActivity());
                            return;
                        }
                        CollegeCourseBannerEntity.DataBean.BannerBean banner1 = data.getBanner().get(position);
                        int catid = banner1.getCatid();

                        // Example: catid 1 with artid "12" pushes CourseListFragment for "12".
                        // catid 2 with artid "37" opens video 37, so artid must be numeric text
                        // here for parseInt. Any other catid, including 99, treats artid as a web
                        // address.
                        switch (catid){
                            case 1:
                                start(CourseListFragment.newInstance(banner1.getArtid()));
                                break;
                            case 2:
                                IntentUtil.goCourseVideoDetail(mContext,Integer.parseInt(banner1.getArtid()),1);
                                break;
                            case 99:
                                IntentUtil.goToWebview(mContext,banner1.getArtid());
                                break;
                            default:
                                IntentUtil.goToWebview(mContext,banner1.getArtid());
                                break;

                        }
                    });
                    // The indicator, the 5000 ms loop interval and the gallery spacing are set
                    // before start() so the first cycle uses them.
                    banner.setIndicator(indicator,false);
                    banner.setLoopTime(5000);
                    banner.setBannerGalleryMZ(20);
                    banner.start();
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a network error the banner keeps whatever it showed before, and the error is
                // only logged.
                RLog.e(throwable);
            }
        }));
    }
    /**
     * Fetches one page of courses. Page 1 replaces the list, and higher pages are appended.
     */
    void getFlyList(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        // "source" is always 1. The uid is attached only for logged-in users.
        params.put("source", 1);
        if (LoginUtil.isLogin()){
            params.put("uid",LoginUtil.getUid());
        }
        addSubscription(CircleTwoApiFactory.getAllCourseList(params)
                .subscribe(new Consumer<CollegeBean>() {
                    @Override
                    public void accept(CollegeBean bean) throws Exception {


                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // Example: with page 1, load-more requests 2. If page 2 returns
                                // rows, page becomes 2 and the rows are appended, so the next
                                // request is 3. If it returns none, loadMoreEnd runs and page
                                // stays 1.
                                if (pageNum > 1) {
                                    page++;
                                    courseSelectListAdapter.addData(bean.getData());
                                    courseSelectListAdapter.loadMoreComplete();
                                } else {
                                    // The first page replaces the whole list and leaves the page
                                    // counter unchanged.
                                    courseSelectListAdapter.setNewData(bean.getData());
                                }
                            } else {
                                courseSelectListAdapter.loadMoreEnd();
                            }
                        } else {
                            // A non-200 code also ends loading, the same as an empty page.
                            courseSelectListAdapter.loadMoreEnd();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("TAG", "accept: "+throwable);
                        // A failure on page 1 is only logged. On later pages loadMoreFail lets the
                        // adapter retry, and since page was not advanced, the retry asks for the
                        // same page number again.
                        if (pageNum > 1) {
                            courseSelectListAdapter.loadMoreFail();
                        }
                    }
                }));
    }
    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_home_flight_college;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // There is no presenter; the fragment calls the API factory directly.
        return null;
    }
}
