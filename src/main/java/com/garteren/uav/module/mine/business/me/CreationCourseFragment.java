/*
 * Shows a creator's course statistics: totals and a course list from one request, plus two line
 * charts, one of views and paid amounts and one of earnings, each over a chosen date range.
 * onLazyInitView loads the totals and both charts for seven days. Tapping a chart's range label
 * opens a popup offering seven days, thirty days or a custom range, and each choice reaches load
 * through loadDays or the date dialog, with which selecting the chart. Each chart request first
 * builds one zero entry per date from days, then fills in the counts the server returns.
 */
package com.garteren.uav.module.mine.business.me;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.bean.ProfitListEntity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.AmountArrBean;
import com.garteren.uav.module.mine.bean.CourseDetailsEntity;
import com.garteren.uav.module.mine.bean.CourseWorksEntity;
import com.garteren.uav.module.mine.bean.DataBean;
import com.garteren.uav.module.mine.bean.ViewsArrBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.LineChartInViewPager;
import com.garteren.uav.widget.LineChartManager;
import com.garteren.uav.widget.selectiontime.DatePickDialog;
import com.garteren.uav.widget.selectiontime.DateType;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创作中心-课程
 */
public class CreationCourseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 86,400,000 ms; the int product fits without overflow, and the dialog divides it by 1000 to
     * get seconds per day.
     */
    private static final long ONE_DAY_MS = 1000 * 60 * 60 * 24;
    /**
     * Tags that route a range to the course chart or the earnings chart and to their range labels.
     */
    private static final String COURSE = "course";
    private static final String EARNINGS = "earnings";
    private TextView mCourseCount, mCourseWatchCount, mCourseEarnings;
    private TextView mCourseDataTime, mCourseEarningsTime;
    private LineChartInViewPager mCourseLineChart, mEarningsLineChart;
    private RecyclerView mCourseRecyclerView;
    private CourseAdapter mCourseAdapter;
    /**
     * Holds the latest popup so its option handlers can dismiss it.
     */
    private PopupWindow mPopWindow;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_creation_course;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mCourseCount = mRootView.findViewById(R.id.course_count);
        mCourseWatchCount = mRootView.findViewById(R.id.course_watch_count);
        mCourseEarnings = mRootView.findViewById(R.id.course_earnings);
        mCourseDataTime = mRootView.findViewById(R.id.course_data_time);
        mCourseEarningsTime = mRootView.findViewById(R.id.course_earnings_time);
        mCourseLineChart = mRootView.findViewById(R.id.course_line_chart);
        mEarningsLineChart = mRootView.findViewById(R.id.earnings_line_chart);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        mCourseRecyclerView = mRootView.findViewById(R.id.course_recycler_view);
        mCourseRecyclerView.setNestedScrollingEnabled(false);
        mCourseAdapter = new CourseAdapter();
        mCourseRecyclerView.setAdapter(mCourseAdapter);
        mCourseDataTime.setOnClickListener(this);
        mCourseEarningsTime.setOnClickListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getCourseDetails();
        // Both charts start at a seven-day range, matching the label that loadDays sets.
        loadDays(COURSE, 7);
        loadDays(EARNINGS, 7);
    }

    @Override
    public void retry() {
        getCourseDetails();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.course_data_time) {
            showPopupWindow(COURSE);
        } else if (v.getId() == R.id.course_earnings_time) {
            showPopupWindow(EARNINGS);
        }
    }

    private void getCourseDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getCourseDetails(map).subscribe((CourseDetailsEntity bean) -> {
            // Failure or null data shows the empty state plus the server message; a null
            // amount_total is shown as 0.
            if (bean.getCode() == 200 && bean.getData() != null) {
                CourseDetailsEntity.DataBean data = bean.getData();
                mCourseCount.setText(data.getCourse_sum() + "");
                mCourseWatchCount.setText(data.getViews() + "");
                mCourseEarnings.setText(data.getAmount_total() == null ? "0" : data.getAmount_total());
                // An empty or null course list shows the empty state even though the totals above
                // were filled.
                if (data.getList() != null && data.getList().size() > 0) {
                    mLayoutStatusView.showContent();
                    mCourseAdapter.setNewData(data.getList());
                } else {
                    mLayoutStatusView.showEmpty();
                }
            } else {
                mLayoutStatusView.showEmpty();
                ToastUtils.showShort(bean.getMsg());
            }
        }, throwable -> RLog.e(throwable)));
    }

    private void loadDays(String which, int days) {
        // start is getBeforeCurentTimes(days - 1) parsed with pattern yyyy-MM-dd HH:mm and divided
        // by 1000 into seconds; with days 7 the argument is 6, so today plus six earlier dates
        // make seven. end is getTimeSeq read as a number, which days treats as seconds.
        long start = DateTimeUitl.getStringToDate(DateTimeUitl.getBeforeCurentTimes(days - 1), "yyyy-MM-dd HH:mm") / 1000;
        long end = Long.parseLong(DateTimeUitl.getTimeSeq());
        (COURSE.equals(which) ? mCourseDataTime : mCourseEarningsTime).setText("近" + days + "天   ▼");
        load(which, start, end);
    }

    private void load(String which, long start, long end) {
        if (COURSE.equals(which)) {
            getCourseWorksList(start, end);
        } else {
            getCourseProfitList(start, end);
        }
    }

    private void getCourseWorksList(long start, long end) {
        List<String> days = days(start, end);
        List<ViewsArrBean> views = new ArrayList<>();
        List<AmountArrBean> amounts = new ArrayList<>();
        for (String day : days) {
            views.add(new ViewsArrBean(day, 0));
            amounts.add(new AmountArrBean(day, 0));
        }
        addSubscription(MineApiFactory.getCourseWorksList(params(start, end)).subscribe((CourseWorksEntity bean) -> {
            // Nothing is drawn unless the reply is 200 with data; the zero placeholders keep dates
            // without server entries on the chart as zero.
            if (bean.getCode() != 200 || bean.getData() == null || days.isEmpty()) {
                return;
            }
            if (bean.getData().getViews_arr() != null) {
                for (ViewsArrBean item : bean.getData().getViews_arr()) {
                    // Server entries are matched by their exact yyyy-MM-dd time string; dates
                    // outside the range give -1 and are dropped, and a repeated date overwrites
                    // the earlier value.
                    int i = days.indexOf(item.getTime());
                    if (i >= 0) {
                        views.get(i).setCount(item.getCount());
                    }
                }
            }
            if (bean.getData().getAmount_arr() != null) {
                for (AmountArrBean item : bean.getData().getAmount_arr()) {
                    int i = days.indexOf(item.getTime());
                    if (i >= 0) {
                        amounts.get(i).setCount(item.getCount());
                    }
                }
            }
            // A new manager is built for each reply; views go in as the first line and paid
            // amounts are added as a second line on the same chart.
            LineChartManager manager = new LineChartManager(mCourseLineChart);
            manager.showLineChartCourseView(views, "观看数", getResources().getColor(R.color.color5473E8));
            manager.addLineCoursePay(amounts, "实付款", getResources().getColor(R.color.color52C2CF));
            manager.setMarkerView(getContext());
        }, throwable -> RLog.e(throwable)));
    }

    private void getCourseProfitList(long start, long end) {
        List<String> days = days(start, end);
        List<DataBean> earnings = new ArrayList<>();
        for (String day : days) {
            earnings.add(new DataBean(day, 0.0));
        }
        addSubscription(MineApiFactory.getCourseProfitList(params(start, end)).subscribe((ProfitListEntity bean) -> {
            // Unlike the course chart, a 200 reply with null data still redraws the earnings
            // chart, with every point at zero.
            if (bean.getCode() != 200 || days.isEmpty()) {
                return;
            }
            if (bean.getData() != null) {
                for (ProfitListEntity.DataBean item : bean.getData()) {
                    int i = days.indexOf(item.getTime());
                    if (i >= 0) {
                        earnings.get(i).setCount(item.getCount());
                    }
                }
            }
            LineChartManager manager = new LineChartManager(mEarningsLineChart);
            manager.showLineChartCourseEarnings(earnings, "课程收益", getResources().getColor(R.color.color5473E8));
            manager.setMarkerView(getContext());
        }, throwable -> RLog.e(throwable)));
    }

    private Map<String, Object> params(long start, long end) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("start_time", start);
        map.put("end_time", end);
        return map;
    }

    /**
     * Lists each yyyy-MM-dd date from start to end, both in seconds, formatted in the default time
     * zone. It steps 24 hours at a time and stops once it has added end's date or holds 32
     * entries; e.g. a start six days before end gives seven dates, and a start after end runs on
     * to the 32-entry cap.
     */
    private static List<String> days(long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<String> list = new ArrayList<>();
        String last = format.format(new Date(end * 1000));
        for (long t = start * 1000; ; t += ONE_DAY_MS) {
            String day = format.format(new Date(t));
            list.add(day);
            if (day.equals(last) || list.size() > 31) {
                break;
            }
        }
        return list;
    }

    private void showPopupWindow(String which) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_line_chart_time, null);
        // Focusable popup shown at the bottom of the root view; each of its three options
        // dismisses it after acting.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.time_seven).setOnClickListener(v -> {
            loadDays(which, 7);
            mPopWindow.dismiss();
        });
        view.findViewById(R.id.time_thrity).setOnClickListener(v -> {
            loadDays(which, 30);
            mPopWindow.dismiss();
        });
        view.findViewById(R.id.time_custom).setOnClickListener(v -> {
            showDatePickDialog(which);
            mPopWindow.dismiss();
        });
        mPopWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    private void showDatePickDialog(String which) {
        DatePickDialog dialog = new DatePickDialog(getActivity());
        dialog.setYearLimt(1);
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener((startText, endText) -> {
            // A result of 3 from getTimeCompareSize keeps the dialog open with the ordering toast.
            if (DateTimeUitl.getTimeCompareSize(startText, endText) == 3) {
                ToastUtils.showShort("开始时间请小于结束时间");
                return;
            }
            long start = DateTimeUitl.toSystemTime(startText);
            long end = DateTimeUitl.toSystemTime(endText);
            // toSystemTime values are divided by 86,400, so they are treated as seconds; gap is
            // the whole days between the picks, e.g. picks ten days apart give 10.
            long gap = (end - start) / (ONE_DAY_MS / 1000);
            // Only gaps of 7 through 30 are accepted, so at most 31 dates are plotted, below the
            // 32-entry cap in days; any other gap keeps the dialog open.
            if (gap > 6 && gap < 31) {
                (COURSE.equals(which) ? mCourseDataTime : mCourseEarningsTime).setText(startText + " ~ " + endText + "   ▼");
                load(which, start, end);
                dialog.dismiss();
            } else {
                ToastUtils.showShort("请选择7天到30天");
            }
        });
        dialog.show();
    }

    /**
     * Binds one course row: cover image, title, price, lesson count, buyer count, views and
     * profit, each read straight from the item.
     */
    private static class CourseAdapter extends BaseQuickAdapter<CourseDetailsEntity.DataBean.ListBean, BaseViewHolder> {
        CourseAdapter() {
            super(R.layout.item_creation_course);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseDetailsEntity.DataBean.ListBean item) {
            GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_pic));
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_price, "￥" + item.getMoney());
            helper.setText(R.id.tv_num, "共" + item.getCount() + "节");
            helper.setText(R.id.tv_pay, item.getSum() + "人购买");
            helper.setText(R.id.tv_watch_count, item.getViews() + "观看");
            helper.setText(R.id.tv_earnings, "收益￥" + item.getProfit());
        }
    }
}
