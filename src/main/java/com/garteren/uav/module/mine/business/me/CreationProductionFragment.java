/*
 * Builds a creator dashboard screen: running totals with yesterday's change, a card for the first
 * item of the user's works list, a tile for each creator permission, and three line charts for
 * followers, views and likes, and earnings. initView only binds views and click listeners, and
 * onLazyInitView starts every network request through MineApiFactory. Each chart request first
 * calls betweenDays to rebuild a shared per-day list of zeroed buckets, then copies the server
 * counts into the buckets whose date string matches and redraws the chart with a fresh
 * LineChartManager. The range popup and the date dialog re-run those same chart requests with new
 * start and end times.
 */
package com.garteren.uav.module.mine.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.ARE_FullBottomActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.bean.CollegeMemberTypeEntity;
import com.garteren.uav.module.circletwo.bean.CreativeCenterEntity;
import com.garteren.uav.module.circletwo.bean.ProfitListEntity;
import com.garteren.uav.module.circletwo.bean.WorkEntity;
import com.garteren.uav.module.mine.MyAuthListActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ArrBeaner;
import com.garteren.uav.module.mine.bean.CreateDetailBean;
import com.garteren.uav.module.mine.bean.DataBean;
import com.garteren.uav.module.mine.bean.LineChartBean;
import com.garteren.uav.module.mine.bean.ProductionBean;
import com.garteren.uav.module.mine.bean.ViewsArrBean;
import com.garteren.uav.module.mine.business.auth.CreateAuthActivity;
import com.garteren.uav.module.mine.business.auth.CreateDetailActivity;
import com.garteren.uav.module.mine.business.auth.CreatorCourseActivity;
import com.garteren.uav.module.mine.business.auth.CreatorVideoImageActivity;
import com.garteren.uav.module.publish.publishcrash.PublishAirActivity;
import com.garteren.uav.module.publish.publishvideo.PublishVideoActivity;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.CreationPopupWindow;
import com.garteren.uav.widget.LineChartInViewPager;
import com.garteren.uav.widget.LineChartManager;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.selectiontime.DatePickDialog;
import com.garteren.uav.widget.selectiontime.DateType;
import com.garteren.uav.widget.selectiontime.OnSureLisener;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Responses arrive on subscriber callbacks that write straight into the views and lists below, so
 * those fields must be bound in initView before any request is started.
 */
public class CreationProductionFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout productionLayoutHave;
    private LinearLayout productionLayoutNull;
    private LineChartInViewPager fansLineChart, productionLineChart, earningsLineChart;
    private LineChartManager fansChartManager, productionChartManager, earningsChartManager;
    private NestedScrollView mContainer;
    private CreationPopupWindow mMoreWindow;
    private ImageView mVideoImage, mInformationIamge, mCourseImage;
    private TextView mFansLineTime, mProductionLineTime, mEarningsLineTime, tvMyVideoImage, tvMyInformation, tvCourse, mAboutCreation, productionType, productionCity;
    private PopupWindow mPopWindow;
    private TextView productionTitle, productionTime;
    private NiceImageView imgBg;
    private TextView infoCertification, productionCount, yesterdayProductionChange, fansCount, yesterdayFansChange, browseCount, yesterdayBrowseChange;
    private TextView earningsCount, yesterdayEarningsChange, allProduction, pageViewCount, giveLikeCount, commentCount, mProductionEarningsCount;
    /**
     * 获取时间实例
     */
    private Calendar calendar = null;
    /**
     * 一天的毫秒数
     */
    private static final long ONE_DAY_MS = 1000 * 60 * 60 * 24;
    /**
     * One bucket per calendar day of the earnings chart's current range, holding a double count
     * that starts at 0.0; betweenDays("earningsTime") replaces the contents and getIndexProfitList
     * fills them.
     */
    private List<DataBean> listEarnings = new ArrayList<>();
    /**
     * Follower buckets for the current fans range; each entry carries both that day's net change
     * and the running total worked out backward in getFollowersList.
     */
    private List<ArrBeaner> listFans = new ArrayList<>();
    /**
     * View-count buckets. They are rebuilt together with listLikeCount from the same dates, so
     * index i in both lists refers to the same day.
     */
    private List<ViewsArrBean> listViewCount = new ArrayList<>();
    /**
     * Like-count buckets, parallel to listViewCount.
     */
    private List<ViewsArrBean> listLikeCount = new ArrayList<>();
    /**
     * Holds 0 until the member-type response stores its flag. getFirstData reads it only when its
     * own response arrives, so the stored value is used only if the member-type response came back
     * first.
     */
    private int is_creation;
    /**
     * Set by the same member-type response. It decides whether the earnings text is shown for
     * works whose catid is 24, 17 or 16.
     */
    private int is_video_power;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_creation_production;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is supplied; every request is made directly through MineApiFactory inside
        // this fragment.
        return null;
    }

    /**
     * Only looks up views and wires the fixed click targets. Loading is left to onLazyInitView, so
     * nothing here depends on server data.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mContainer = mRootView.findViewById(R.id.fl_tab_container);
        infoCertification = mRootView.findViewById(R.id.info_certification);
        tvMyVideoImage = mRootView.findViewById(R.id.tv_my_video_image);
        tvMyInformation = mRootView.findViewById(R.id.tv_my_information);
        tvCourse = mRootView.findViewById(R.id.tv_course);
        productionCount = mRootView.findViewById(R.id.production_count);
        yesterdayProductionChange = mRootView.findViewById(R.id.yesterday_production_change);
        fansCount = mRootView.findViewById(R.id.fans_count);
        yesterdayFansChange = mRootView.findViewById(R.id.yesterday_fans_change);
        browseCount = mRootView.findViewById(R.id.browse_count);
        yesterdayBrowseChange = mRootView.findViewById(R.id.yesterday_browse_change);
        earningsCount = mRootView.findViewById(R.id.earnings_count);
        yesterdayEarningsChange = mRootView.findViewById(R.id.yesterday_earnings_change);
        allProduction = mRootView.findViewById(R.id.all_production);
        pageViewCount = mRootView.findViewById(R.id.page_view_count);
        giveLikeCount = mRootView.findViewById(R.id.give_like_count);
        commentCount = mRootView.findViewById(R.id.comment_count);
        fansLineChart = mRootView.findViewById(R.id.fans_line_chart);
        productionLineChart = mRootView.findViewById(R.id.production_line_chart);
        earningsLineChart = mRootView.findViewById(R.id.earnings_line_chart);
        productionTitle = mRootView.findViewById(R.id.production__title);
        imgBg = mRootView.findViewById(R.id.img_bg);
        productionType = mRootView.findViewById(R.id.production_type);
        productionCity = mRootView.findViewById(R.id.production_city);
        productionTime = mRootView.findViewById(R.id.production_time);
        productionLayoutHave = mRootView.findViewById(R.id.production_layout_have);
        productionLayoutNull = mRootView.findViewById(R.id.production__layout_null);
        mVideoImage = mRootView.findViewById(R.id.video_image);
        mInformationIamge = mRootView.findViewById(R.id.information_iamge);
        mCourseImage = mRootView.findViewById(R.id.course_image);
        mProductionEarningsCount = mRootView.findViewById(R.id.production_earnings_count);
        mFansLineTime = mRootView.findViewById(R.id.fans_line_time);
        mProductionLineTime = mRootView.findViewById(R.id.production_line_time);
        mEarningsLineTime = mRootView.findViewById(R.id.earnings_line_time);
        mAboutCreation = mRootView.findViewById(R.id.about_creation);
        calendar = Calendar.getInstance();
        // These six views all route to onClick, which switches on the view id. The three
        // permission images get their listeners later, and only when the member-type response
        // shows the permission is missing.
        infoCertification.setOnClickListener(this);
        allProduction.setOnClickListener(this);
        mFansLineTime.setOnClickListener(this);
        mProductionLineTime.setOnClickListener(this);
        mEarningsLineTime.setOnClickListener(this);
        mAboutCreation.setOnClickListener(this);
    }

    /**
     * The six requests start one after another, but their responses may come back in any order;
     * each callback touches only its own views and lists, apart from the two shared flags.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getCollegeMemberType();
        getCreativeCenter();
        getFirstData();
        // The past-time string is parsed with the "yyyy-MM-dd HH:mm" pattern into milliseconds and
        // then divided by 1000 to give seconds. The argument 6 goes with the 7-day label, as 29
        // goes with the 30-day one, because betweenDays counts both end days. For example, a start
        // on day D-6 and an end on day D give 7 buckets.
        long timeStartFans = DateTimeUitl.getStringToDate(DateTimeUitl.getBeforeCurentTimes(6), "yyyy-MM-dd HH:mm") / 1000;
        String timeEndFans = DateTimeUitl.getTimeSeq();
        // All three charts get the same start and end strings. Each method parses them as longs
        // and multiplies them by 1000, so they must be epoch seconds.
        getFollowersList(timeStartFans + "", timeEndFans);
        getIndexWorksList(timeStartFans + "", timeEndFans);
        getIndexProfitList(timeStartFans + "", timeEndFans);
        // These labels describe the default range just requested; showPopupWindow and the date
        // dialog overwrite them when the user picks another range.
        mFansLineTime.setText("近7天   ▼");
        mProductionLineTime.setText("近7天   ▼");
        mEarningsLineTime.setText("近7天   ▼");
    }

    /**
     * Asks for page 1 with a limit of 1 and type 4, then fills the single work card from the first
     * returned item, or shows the empty placeholder.
     */
    private void getFirstData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("page", 1);
        map.put("limit", 1);
        map.put("type", 4);
        addSubscription(MineApiFactory.getAllListMyProduction(map).subscribe(new Consumer<ProductionBean>() {
            @Override
            public void accept(ProductionBean bean) throws Exception {
                // Anything other than code 200, like an empty list, falls through to the
                // placeholder branch, whose click opens the publish menu.
                if (bean.getCode() == 200) {
                    if (bean.getData().size() != 0) {
                        productionLayoutHave.setVisibility(View.VISIBLE);
                        productionLayoutNull.setVisibility(View.GONE);
                        productionTitle.setText(bean.getData().get(0).getTitle());
                        productionType.setText(bean.getData().get(0).getTitle_name());
                        // The image is tested with equals(""), so an empty string hides the cover
                        // and any other value is loaded with GlideUtil.
                        if (bean.getData().get(0).getImg().equals("")) {
                            imgBg.setVisibility(View.GONE);
                        } else {
                            imgBg.setVisibility(View.VISIBLE);
                            GlideUtil.loadSimple(mContext, bean.getData().get(0).getImg(), imgBg);
                        }
                        // Only the first label's name is shown; with no labels the text is cleared
                        // rather than left as it was.
                        if (bean.getData().get(0).getLabel().size() == 0) {
                            productionCity.setText("");
                        } else {
                            productionCity.setText(bean.getData().get(0).getLabel().get(0).getName());
                        }
                        productionTime.setText(DateTimeUitl.getTime(bean.getData().get(0).getTime() + ""));
                        pageViewCount.setText(bean.getData().get(0).getViews() + "浏览量");
                        giveLikeCount.setText(bean.getData().get(0).getGood() + "点赞");
                        commentCount.setText(bean.getData().get(0).getComment() + "评论");
                        // Works with catid 24, 17 or 16 show their profit only when is_video_power
                        // is 1, and all others only when is_creation is 1. For example, catid 24
                        // with is_video_power 0 shows empty text even when the profit is non-zero.
                        if (bean.getData().get(0).catid == 24 || bean.getData().get(0).catid == 17 || bean.getData().get(0).catid == 16) {
                            if (is_video_power == 1) {
                                mProductionEarningsCount.setText(bean.getData().get(0).getProfit() + "收益");
                            } else {
                                mProductionEarningsCount.setText("");
                            }
                        } else {
                            if (is_creation == 1) {
                                mProductionEarningsCount.setText(bean.getData().get(0).getProfit() + "收益");
                            } else {
                                mProductionEarningsCount.setText("");
                            }

                        }
                    } else {
                        // Same handling as a failed response: the card is hidden and tapping the
                        // placeholder calls showMoreWindow.
                        productionLayoutHave.setVisibility(View.GONE);
                        productionLayoutNull.setVisibility(View.VISIBLE);
                        productionLayoutNull.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showMoreWindow();
                            }
                        });
                    }
                } else {
                    productionLayoutHave.setVisibility(View.GONE);
                    productionLayoutNull.setVisibility(View.VISIBLE);
                    productionLayoutNull.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMoreWindow();
                        }
                    });
                }
            }
        }, new Consumer<Throwable>() {
            // A failed request changes no views.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * Loads the three permission flags, stores two of them for getFirstData, and styles each
     * permission tile as granted or not.
     */
    private void getCollegeMemberType() {
        Map<String, Object> map = new HashMap();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory
                .getCollegeMemberType(map).subscribe(new Consumer<CollegeMemberTypeEntity>() {
                    @Override
                    public void accept(CollegeMemberTypeEntity collegeMemberTypeEntity) throws Exception {
                        if (collegeMemberTypeEntity.getCode() == 200) {
                            // Only these two flags are stored. The course flag is used here and
                            // read again by quitCourse from a fresh request.
                            is_creation = collegeMemberTypeEntity.getData().getIs_creation();
                            is_video_power = collegeMemberTypeEntity.getData().getIs_video_power();
                            //课程
                            if (1 == collegeMemberTypeEntity.getData().getIs_course_power()) {
                                // A granted tile gets the coloured icon, hides its caption and
                                // adds 30 pixels of bottom padding. No click listener is attached
                                // in this branch.
                                Glide.with(getContext()).load(R.drawable.creation_icon_kecheng).into(mCourseImage);
                                tvCourse.setVisibility(View.GONE);
                                mCourseImage.setPadding(0, 0, 0, 30);
                            } else {
                                tvCourse.setVisibility(View.VISIBLE);
                                tvCourse.setText("未认证");
                                Glide.with(getContext()).load(R.drawable.creation_icon_kecheng_nor).into(mCourseImage);
                                // Only a missing permission makes the tile clickable; the click
                                // checks the status again on the server before it navigates.
                                mCourseImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        quitCourse();
                                    }
                                });
                            }
                            //资讯
                            if (1 == collegeMemberTypeEntity.getData().getIs_creation()) {
                                Glide.with(getContext()).load(R.drawable.creation_icon_zixun).into(mInformationIamge);
                                mInformationIamge.setPadding(0, 0, 0, 30);
                                tvMyInformation.setVisibility(View.GONE);
                            } else {
                                tvMyInformation.setVisibility(View.VISIBLE);
                                tvMyInformation.setText("未认证");
                                Glide.with(getContext()).load(R.drawable.creation_icon_zixun_nor).into(mInformationIamge);
                                mInformationIamge.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        quitPush();
                                    }
                                });
                            }
                            //视频
                            if (1 == collegeMemberTypeEntity.getData().getIs_video_power()) {
                                Glide.with(getContext()).load(R.drawable.creation_icon_video).into(mVideoImage);
                                mVideoImage.setPadding(0, 0, 0, 30);
                                tvMyVideoImage.setVisibility(View.GONE);
                            } else {
                                tvMyVideoImage.setVisibility(View.VISIBLE);
                                tvMyVideoImage.setText("未认证");

                                Glide.with(getContext()).load(R.drawable.creation_icon_video_nor).into(mVideoImage);
                                mVideoImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        quitVideoImage();
                                    }
                                });
                            }
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, so the tiles keep the icons and captions from
                        // the layout.
                        RLog.e(throwable);
                    }
                }));
    }

    /**
     * Fills the four total counters and their yesterday captions, but only when the response code
     * is 200.
     */
    private void getCreativeCenter() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory
                .getCreativeCenter(map).subscribe(new Consumer<CreativeCenterEntity>() {
                    @Override
                    public void accept(CreativeCenterEntity creativeCenterEntity) throws Exception {
                        if (creativeCenterEntity.getCode() == 200) {
                            fansCount.setText(creativeCenterEntity.getData().getFollowers() + "");
                            // The "+" sign is part of the fixed prefix and is written whatever the
                            // sign of the returned value.
                            yesterdayFansChange.setText("昨日:+" + creativeCenterEntity.getData().getYesterday_followers());
                            productionCount.setText(creativeCenterEntity.getData().getArticles_sum() + "");
                            yesterdayProductionChange.setText("昨日:+" + creativeCenterEntity.getData().getYesterday_articles_sum());
                            browseCount.setText(creativeCenterEntity.getData().getViews() + "");
                            yesterdayBrowseChange.setText("昨日:+" + creativeCenterEntity.getData().getYesterday_views());
                            earningsCount.setText(creativeCenterEntity.getData().getAmount_total() + "");
                            yesterdayEarningsChange.setText("昨日:+" + creativeCenterEntity.getData().getYesterday_amount());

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
     * Charts the follower total and daily net change for the range given as second-based timestamp
     * strings.
     */
    private void getFollowersList(String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        // The buckets must be rebuilt before the request so that the response is merged into this
        // range's days and not the previous one's.
        betweenDays(Long.parseLong(startTime) * 1000, Long.parseLong(endTime) * 1000, "fansTime");
        map.put("uid", LoginUtil.getUid());
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        addSubscription(MineApiFactory
                .getFollowersList(map).subscribe(new Consumer<LineChartBean>() {
                    @Override
                    public void accept(LineChartBean lineChartBean) throws Exception {
                        if (lineChartBean.getCode() == 200) {
                            // Starts from the current follower total, which is walked backward
                            // through the days below.
                            int count = lineChartBean.getData().getFollowers();
                            // A server entry is copied only into the bucket whose "yyyy-MM-dd"
                            // string equals its time, and server days outside the range are
                            // dropped. Because the inner loop runs backward, the lowest-index
                            // duplicate is the last one written and so wins.
                            for (int s = listFans.size() - 1; s >= 0; s--) {
                                for (int m = lineChartBean.getData().getArr().size() - 1; m >= 0; m--) {
                                    if (listFans.get(s).getTime().equals(lineChartBean.getData().getArr().get(m).getTime())) {
                                        listFans.get(s).setVariationFansCount(lineChartBean.getData().getArr().get(m).getCount());
                                    }
                                }
                            }
                            // Goes from the last day back to the first. The total for day q is the
                            // count before subtracting that day's change. Example: total 100, last
                            // two changes 3 then 5. The last day gets 100 with count 95, and the
                            // one before gets 95 with count 92.
                            for (int q = listFans.size() - 1; q >= 0; q--) {
                                count = count - listFans.get(q).getVariationFansCount();
                                listFans.get(q).setTotalFansCount(count + listFans.get(q).getVariationFansCount());
                            }
                            // A new manager is built on each response, so redrawing after a range
                            // change replaces the earlier lines on the same chart view.
                            fansChartManager = new LineChartManager(fansLineChart);
                            fansChartManager.showLineChart(listFans, "总粉丝数", getResources().getColor(R.color.color5473E8));
                            fansChartManager.addLine(listFans, "净增粉丝数", getResources().getColor(R.color.color52C2CF));
                            fansChartManager.setMarkerView(getContext());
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
     * Charts daily views and likes for the range and draws the series with the higher peak first.
     */
    private void getIndexWorksList(String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        betweenDays(Long.parseLong(startTime) * 1000, Long.parseLong(endTime) * 1000, "productionTime");
        map.put("uid", LoginUtil.getUid());
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        addSubscription(MineApiFactory
                .getIndexWorksList(map).subscribe(new Consumer<WorkEntity>() {
                    @Override
                    public void accept(WorkEntity workEntity) throws Exception {
                        if (workEntity.getCode() == 200) {
                            // Forward loops, so when a date appears twice in the response the
                            // later entry wins, unlike the follower merge.
                            for (int s = 0; s < listViewCount.size(); s++) {
                                for (int m = 0; m < workEntity.getData().getViews_arr().size(); m++) {
                                    if (listViewCount.get(s).getTime().equals(workEntity.getData().getViews_arr().get(m).getTime())) {
                                        listViewCount.get(s).setCount(workEntity.getData().getViews_arr().get(m).getCount());
                                    }
                                }
                            }
                            for (int s = 0; s < listLikeCount.size(); s++) {
                                for (int m = 0; m < workEntity.getData().getLike_arr().size(); m++) {
                                    if (listLikeCount.get(s).getTime().equals(workEntity.getData().getLike_arr().get(m).getTime())) {
                                        listLikeCount.get(s).setCount(workEntity.getData().getLike_arr().get(m).getCount());
                                    }
                                }
                            }
                            try {
                                // minBean holds the entry with the largest view count and maxBean
                                // the entry with the largest like count, both found with a stream
                                // max over getCount.
                                ViewsArrBean minBean = listViewCount.stream()
                                        .max(Comparator.comparing(ViewsArrBean::getCount))
                                        .get();
                                ViewsArrBean maxBean = listLikeCount.stream()
                                        .max(Comparator.comparing(ViewsArrBean::getCount))
                                        .get();
                                // Views go first only when their peak is strictly higher. On a
                                // tie, for example both peaks at 12, likes go first and
                                // setMarkerViewWork is used instead of setMarkerView.
                                if (minBean.getCount() > maxBean.getCount()) {
                                    productionChartManager = new LineChartManager(productionLineChart);
                                    productionChartManager.showLineChartWork(listViewCount, "浏览数", getResources().getColor(R.color.color5473E8));
                                    productionChartManager.addLineWork(listLikeCount, "点赞数", getResources().getColor(R.color.color52C2CF));
                                    productionChartManager.setMarkerView(getContext());
                                } else {
                                    productionChartManager = new LineChartManager(productionLineChart);
                                    productionChartManager.showLineChartWork(listLikeCount, "点赞数", getResources().getColor(R.color.color52C2CF));
                                    productionChartManager.addLineWork(listViewCount, "浏览数", getResources().getColor(R.color.color5473E8));
                                    productionChartManager.setMarkerViewWork(getContext());
                                }
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }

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
     * Charts one daily earnings line for the range, with the same bucket-then-merge steps as the
     * other charts.
     */
    private void getIndexProfitList(String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        betweenDays(Long.parseLong(startTime) * 1000, Long.parseLong(endTime) * 1000, "earningsTime");
        map.put("uid", LoginUtil.getUid());
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        addSubscription(MineApiFactory
                .getIndexProfitList(map).subscribe(new Consumer<ProfitListEntity>() {
                    @Override
                    public void accept(ProfitListEntity profitListEntity) throws Exception {
                        if (profitListEntity.getCode() == 200) {
                            // Days the server leaves out stay at the 0.0 set by betweenDays, so
                            // the line still has one point per day.
                            for (int s = 0; s < listEarnings.size(); s++) {
                                for (int m = 0; m < profitListEntity.getData().size(); m++) {
                                    if (listEarnings.get(s).getTime().equals(profitListEntity.getData().get(m).getTime())) {
                                        listEarnings.get(s).setCount(profitListEntity.getData().get(m).getCount());
                                    }
                                }
                            }
                            // Only one series is drawn, through showLineChartCourseEarnings, and
                            // there is no peak comparison.
                            earningsChartManager = new LineChartManager(earningsLineChart);
                            earningsChartManager.showLineChartCourseEarnings(listEarnings, "总收益", getResources().getColor(R.color.color5473E8));
                            earningsChartManager.setMarkerView(getContext());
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
     * Runs when the information tile is tapped without the permission. The detail request decides
     * where to go next.
     */
    void quitPush() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.createDetail(map).
                subscribe((CreateDetailBean bean) -> {
                    // Codes 200 and 201 open CreateDetailActivity with the code passed as an
                    // extra, code 202 opens CreateAuthActivity, and any other code, like a
                    // failure, does nothing.
                    if (bean.getCode() == 201 || bean.getCode() == 200) {
                        Intent intent = new Intent(getContext(), CreateDetailActivity.class);
                        intent.putExtra("type", "quitPush");
                        intent.putExtra("code", bean.getCode());
                        startActivity(intent);
                    } else if (bean.getCode() == 202) {
                        Intent intent = new Intent(getContext(), CreateAuthActivity.class);
                        startActivity(intent);
                    }

                }, throwable -> {

                }));
    }

    /**
     * Fetches the member type again instead of using the stored is_video_power, so navigation
     * follows the server's current value.
     */
    void quitVideoImage() {
        Map<String, Object> map = new HashMap();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory
                .getCollegeMemberType(map).subscribe(new Consumer<CollegeMemberTypeEntity>() {
                    @Override
                    public void accept(CollegeMemberTypeEntity collegeMemberTypeEntity) throws Exception {
                        if (collegeMemberTypeEntity.getCode() == 200) {
                            // A value of 1 or 2 opens the detail screen with that value as "code".
                            // Any other value opens CreatorVideoImageActivity, and a non-200
                            // response does nothing.
                            if (1 == collegeMemberTypeEntity.getData().getIs_video_power() || 2 == collegeMemberTypeEntity.getData().getIs_video_power()) {
                                Intent intent = new Intent(getContext(), CreateDetailActivity.class);
                                intent.putExtra("type", "quitVideoImage");
                                intent.putExtra("code", collegeMemberTypeEntity.getData().getIs_video_power());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), CreatorVideoImageActivity.class);
                                startActivity(intent);
                            }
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
     * Same flow as quitVideoImage but driven by the course flag, with "quitCourse" as the type
     * extra and CreatorCourseActivity as the fallback.
     */
    void quitCourse() {
        Map<String, Object> map = new HashMap();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory
                .getCollegeMemberType(map).subscribe(new Consumer<CollegeMemberTypeEntity>() {
                    @Override
                    public void accept(CollegeMemberTypeEntity collegeMemberTypeEntity) throws Exception {
                        if (collegeMemberTypeEntity.getCode() == 200) {
                            if (1 == collegeMemberTypeEntity.getData().getIs_course_power() || 2 == collegeMemberTypeEntity.getData().getIs_course_power()) {
                                Intent intent = new Intent(getContext(), CreateDetailActivity.class);
                                intent.putExtra("type", "quitCourse");
                                intent.putExtra("code", collegeMemberTypeEntity.getData().getIs_course_power());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), CreatorCourseActivity.class);
                                startActivity(intent);
                            }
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
     * The three chart-time views pass a key string that showPopupWindow and showDatePickDialog
     * compare with equals to choose which chart to reload.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.info_certification) {
            startActivity(new Intent(getActivity(), MyAuthListActivity.class));
        } else if (id == R.id.all_production) {
            startActivity(new Intent(getActivity(), AllVideoWorkActivity.class));
        } else if (id == R.id.fans_line_time) {
            showPopupWindow("fansLineTime");
        } else if (id == R.id.production_line_time) {
            showPopupWindow("productionLineTime");
        } else if (id == R.id.earnings_line_time) {
            showPopupWindow("earningsLineTime");
        } else if (id == R.id.about_creation) {
            // The page address is passed to the web view activity under the "H5flag" extra.
            Intent intent = new Intent(getContext(), WebviewH5Activity.class);
            intent.putExtra("H5flag", "https://m.app.example/app/creative-des.html");
            startActivity(intent);
        }
    }

    /**
     * 发布
     */
    private void showMoreWindow() {
        // The popup is created and initialised with the scroll container only once, then reused on
        // later taps.
        if (mMoreWindow == null) {
            mMoreWindow = new CreationPopupWindow(getActivity());
            mMoreWindow.init(mContainer);
        }
        // The callback is set again on every call, replacing the earlier one. Types other than 1,
        // 3 and 5 are ignored, and each of the three handled types adds the same "IntentType"
        // extra.
        mMoreWindow.setWindowCallback((type, result) -> {
            switch (type) {
                case 1:
                    Intent intent = new Intent(getActivity(), PublishVideoActivity.class);
                    intent.putExtra("IntentType", "IntentType");
                    startActivity(intent);
                    break;
                case 3:
                    Intent intent1 = new Intent(getActivity(), ARE_FullBottomActivity.class);
                    intent1.putExtra("IntentType", "IntentType");
                    startActivity(intent1);
                    break;
                case 5:
                    Intent intent2 = new Intent(getActivity(), PublishAirActivity.class);
                    intent2.putExtra("IntentType", "IntentType");
                    startActivity(intent2);
                    break;

            }
        });
        mMoreWindow.showMoreWindow(mContainer);
    }

    /**
     * Opens a date-range dialog and, if a valid range is confirmed, reloads the chart named by the
     * key string.
     */
    private void showDatePickDialog(DateType type, String fans) {
        final DatePickDialog dialog = new DatePickDialog(getActivity());
        //设置上下年分限制
        dialog.setYearLimt(1);
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            // These fields belong to this single listener and live across its onSure calls. If a
            // parse fails, the earlier dates stay in use, or null on the first call.
            private Date dateStart, dateEnd;

            @Override
            public void onSure(String startText, String endText) {
                // A result of 3 is answered only with a toast asking for the start to come before
                // the end; no chart is reloaded.
                int date = DateTimeUitl.getTimeCompareSize(startText, endText);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    dateStart = simpleDateFormat.parse(startText);
                    dateEnd = simpleDateFormat.parse(endText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int gapCount = DateTimeUitl.getGapCount(dateStart, dateEnd);
                String timeSeqEnd = DateTimeUitl.getTimeSeq();//时间戳格式
                if (date == 3) {
                    Toast.makeText(getContext(), "开始时间请小于结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    // Only gaps from 7 to 30 are accepted. For example, a gap of 6 or 31 gets the
                    // toast, while 7 or 30 reloads the chart.
                    if (gapCount > 6 && gapCount < 31) {
                        if (fans.equals("fansLineTime")) {
                            mFansLineTime.setText(startText + " ~ " + endText + "   ▼");
                            // The converted value goes straight to the chart method, which
                            // multiplies it by 1000, so toSystemTime has to return epoch seconds
                            // for the buckets to line up.
                            long timeStart = DateTimeUitl.toSystemTime(startText);
                            long timeEnd = DateTimeUitl.toSystemTime(endText);
                            getFollowersList(timeStart + "", timeEnd + "");
                        } else if (fans.equals("productionLineTime")) {
                            mProductionLineTime.setText(startText + " ~ " + endText + "   ▼");
                            long timeStart = DateTimeUitl.toSystemTime(startText);
                            long timeEnd = DateTimeUitl.toSystemTime(endText);
                            getIndexWorksList(timeStart + "", timeEnd + "");
                        } else if (fans.equals("earningsLineTime")) {
                            mEarningsLineTime.setText(startText + " ~ " + endText + "   ▼");
                            long timeStart = DateTimeUitl.toSystemTime(startText);
                            long timeEnd = DateTimeUitl.toSystemTime(endText);
                            getIndexProfitList(timeStart + "", timeEnd + "");
                        }
                        // The dialog is closed only after a valid range. On a rejected range it
                        // stays open so the user can adjust the dates.
                        dialog.dismiss();
                    } else {
                        Toast.makeText(getContext(), "请选择7天到30天", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Picks made in the dialog only take effect through the onSure listener above.
        dialog.show();
    }

    /**
     * Rebuilds the zeroed bucket list for the chart named by timeName, one entry per calendar day
     * from startDate to endDate inclusive, both in milliseconds.
     */
    private void betweenDays(long startDate, long endDate, String timeName) {
        //设置开始时间
        Date date1 = new Date(startDate);
        Date date2 = new Date(endDate);
        // Both ends are cut to midnight in the default time zone, so the time of day does not
        // change the day count.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        //设置日历中时
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        //设置日历中分
        calendar1.set(Calendar.MINUTE, 0);
        //设置日历中秒
        calendar1.set(Calendar.SECOND, 0);
        //设置日历中毫秒
        calendar1.set(Calendar.MILLISECOND, 0);
        //设置结束时间
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        //设置日历中时
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        //设置日历中分
        calendar2.set(Calendar.MINUTE, 0);
        //设置日历中秒
        calendar2.set(Calendar.SECOND, 0);
        //设置日历中毫秒
        calendar2.set(Calendar.MILLISECOND, 0);
        //获得两个时间毫秒时间差异
        long diff = calendar2.getTimeInMillis() - calendar1.getTimeInMillis();
        //计算差多少天
        int day = (int) (diff / ONE_DAY_MS);
        //输出时间
        if (day > 0) {
            // Example: day D-6 at 14:30 and day D at 09:00 both become midnight, diff is 6 ×
            // 86,400,000, so day is 6 and the loop below adds 7 buckets. An unknown timeName
            // changes no list.
            if (timeName.equals("fansTime")) {
                listFans.clear();
                for (int i = 0; i <= day; i++) {
                    // i * ONE_DAY_MS is computed in long, and the "yyyy-MM-dd" label is the string
                    // the merge loops compare with the server's time values.
                    String customFormatTime = getCustonFormatTime(calendar1.getTimeInMillis() + i * ONE_DAY_MS, "yyyy-MM-dd");
                    ArrBeaner arrBeaner = new ArrBeaner();
                    arrBeaner.setTime(customFormatTime);
                    arrBeaner.setTotalFansCount(0);
                    arrBeaner.setVariationFansCount(0);
                    listFans.add(arrBeaner);
                }
            } else if (timeName.equals("earningsTime")) {
                listEarnings.clear();
                for (int i = 0; i <= day; i++) {
                    String customFormatTime = getCustonFormatTime(calendar1.getTimeInMillis() + i * ONE_DAY_MS, "yyyy-MM-dd");
                    // Earnings buckets start at 0.0, so days missing from the response are still
                    // plotted.
                    listEarnings.add(new DataBean(customFormatTime, 0.0));
                }
            } else if (timeName.equals("productionTime")) {
                listViewCount.clear();
                listLikeCount.clear();
                // Views and likes get identical dates in the same order, which keeps the two lists
                // parallel by index.
                for (int i = 0; i <= day; i++) {
                    String customFormatTime = getCustonFormatTime(calendar1.getTimeInMillis() + i * ONE_DAY_MS, "yyyy-MM-dd");
                    listViewCount.add(new ViewsArrBean(customFormatTime, 0));
                    listLikeCount.add(new ViewsArrBean(customFormatTime, 0));
                }
            }
        } else {
            // A same-day or reversed range only logs and leaves every list as it was, so the next
            // response is merged into the previous range's buckets.
            Log.i("打印日期", getCustonFormatTime(startDate, "yyyy-MM-dd"));
        }
    }

    /**
     * Makes a new formatter on each call, using the default locale and time zone, and formats the
     * millisecond time with the given pattern.
     */
    public static String getCustonFormatTime(long timeLong, String sampleRate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(sampleRate);
        String dateStr = simpleDateFormat.format(new Date(timeLong));
        return dateStr;
    }

    /**
     * Shows the 7-day, 30-day and custom choices for the chart named by the key; a new popup is
     * inflated on every call.
     */
    private void showPopupWindow(String time) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_line_chart_time, null);
        // The last argument makes the popup focusable, so it takes touches until one of the
        // choices dismisses it.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);
        TextView timeSeven = view.findViewById(R.id.time_seven);
        TextView timeThrity = view.findViewById(R.id.time_thrity);
        TextView timeCustom = view.findViewById(R.id.time_custom);
        timeSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time.equals("fansLineTime")) {
                    // Same start as onLazyInitView: the time from getBeforeCurentTimes(6), parsed
                    // with the minute pattern and converted to seconds, gives 7 day buckets.
                    long timeStartFans = DateTimeUitl.getStringToDate(DateTimeUitl.getBeforeCurentTimes(6), "yyyy-MM-dd HH:mm") / 1000;
                    String timeEndFans = DateTimeUitl.getTimeSeq();
                    getFollowersList(timeStartFans + "", timeEndFans);
                    mFansLineTime.setText("近7天   ▼");
                } else if (time.equals("productionLineTime")) {
                    long timeStartFans = DateTimeUitl.getStringToDate(DateTimeUitl.getBeforeCurentTimes(6), "yyyy-MM-dd HH:mm") / 1000;
                    String timeEndFans = DateTimeUitl.getTimeSeq();
                    getIndexWorksList(timeStartFans + "", timeEndFans);
                    mProductionLineTime.setText("近7天   ▼");
                } else if (time.equals("earningsLineTime")) {
                    long timeStartFans = DateTimeUitl.getStringToDate(DateTimeUitl.getBeforeCurentTimes(6), "yyyy-MM-dd HH:mm") / 1000;
                    String timeEndFans = DateTimeUitl.getTimeSeq();
                    getIndexProfitList(timeStartFans + "", timeEndFans + "");
                    mEarningsLineTime.setText("近7天   ▼");
                }
                mPopWindow.dismiss();
            }
        });
        timeThrity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time.equals("fansLineTime")) {
                    // 29 days back plus today gives the 30 buckets shown by the 30-day label.
                    long timeStartFans = DateTimeUitl.getStringToDate(DateTimeUitl.getBeforeCurentTimes(29), "yyyy-MM-dd HH:mm") / 1000;
                    String timeEndFans = DateTimeUitl.getTimeSeq();
                    getFollowersList(timeStartFans + "", timeEndFans);
                    mFansLineTime.setText("近30天   ▼");
                } else if (time.equals("productionLineTime")) {
                    long timeStartFans = DateTimeUitl.getStringToDate(DateTimeUitl.getBeforeCurentTimes(29), "yyyy-MM-dd HH:mm") / 1000;
                    String timeEndFans = DateTimeUitl.getTimeSeq();
                    getIndexWorksList(timeStartFans + "", timeEndFans);
                    mProductionLineTime.setText("近30天   ▼");
                } else if (time.equals("earningsLineTime")) {
                    long timeStartFans = DateTimeUitl.getStringToDate(DateTimeUitl.getBeforeCurentTimes(29), "yyyy-MM-dd HH:mm") / 1000;
                    String timeEndFans = DateTimeUitl.getTimeSeq();
                    getIndexProfitList(timeStartFans + "", timeEndFans + "");
                    mEarningsLineTime.setText("近30天   ▼");
                }
                mPopWindow.dismiss();
            }
        });
        // Only opens the dialog for the same key. The chart label and data change later, in
        // onSure.
        timeCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time.equals("fansLineTime")) {
                    showDatePickDialog(DateType.TYPE_YMD, "fansLineTime");
                } else if (time.equals("productionLineTime")) {
                    showDatePickDialog(DateType.TYPE_YMD, "productionLineTime");
                } else if (time.equals("earningsLineTime")) {
                    showDatePickDialog(DateType.TYPE_YMD, "earningsLineTime");
                }
                mPopWindow.dismiss();
            }
        });
        View rootview = mRootView;
        // The popup is anchored to the bottom of the fragment's root view.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }
}
