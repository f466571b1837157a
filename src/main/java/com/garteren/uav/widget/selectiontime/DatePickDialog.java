/*
 * Bottom dialog for picking a start and an end date-time with five number wheels. Two Calendars
 * hold the values: the start begins a week before now and the end begins at now. Tapping one of
 * the two labels points mEditing at that Calendar and loads its fields into the wheels. Every
 * wheel change writes all the wheels back into the edited Calendar, updates its label and the
 * weekday, and reports the new Date. setType only takes effect before the dialog is first shown,
 * because onCreate reads it once.
 */
package com.garteren.uav.widget.selectiontime;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garteren.uav.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择起止日期的底部弹窗（cbk_dialog_pick_time + cbk_wheel_picker）：
 * 点“开始/结束”切换正在编辑的日期，滚轮修改它，点确定回调 OnSureLisener.onSure(开始, 结束)
 */
public class DatePickDialog extends Dialog {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, since Sunday is 1 and Saturday is 7.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private int mYearLimit = 5;
    private DateType mType = DateType.TYPE_ALL;
    private String mMessageFormat = "yyyy-MM-dd HH:mm";
    private OnChangeLisener mOnChangeLisener;
    private OnSureLisener mOnSureLisener;

    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    /**
     * Always points at mStart or mEnd itself, never at a copy, so wheel changes write straight
     * into the value the sure button reports.
     */
    private Calendar mEditing = mStart;
    private TextView mTimeStart, mTimeEnd, mWeek;
    private WheelView mYear, mMonth, mDay, mHour, mMinute;

    public DatePickDialog(Context context) {
        super(context);
        // Both values take the construction time, including seconds and milliseconds, which no
        // wheel ever sets.
        mStart.add(Calendar.DAY_OF_MONTH, -7);
    }

    public void setYearLimt(int yearLimit) {
        mYearLimit = yearLimit;
    }

    public void setType(DateType type) {
        mType = type;
    }

    public void setMessageFormat(String messageFormat) {
        mMessageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        mOnChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        mOnSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbk_dialog_pick_time);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        FrameLayout wheelLayout = findViewById(R.id.wheelLayout);
        // With attachToRoot true, inflate returns the frame itself, and the wheel ids are looked
        // up inside it.
        View picker = LayoutInflater.from(getContext()).inflate(R.layout.cbk_wheel_picker, wheelLayout, true);
        mYear = picker.findViewById(R.id.year);
        mMonth = picker.findViewById(R.id.month);
        mDay = picker.findViewById(R.id.day);
        mHour = picker.findViewById(R.id.hour);
        mMinute = picker.findViewById(R.id.minute);
        mWeek = picker.findViewById(R.id.week);
        // TYPE_YMD only hides the hour and minute wheels. onWheelChanged still reads them, so the
        // edited value keeps the hour and minute the wheels were loaded with.
        boolean showTime = mType == DateType.TYPE_ALL;
        mHour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        mMinute.setVisibility(showTime ? View.VISIBLE : View.GONE);

        // One listener serves all five wheels. It ignores which wheel moved and re-reads every
        // one.
        WheelView.OnValueChangeListener listener = (picker1, oldVal, newVal) -> onWheelChanged();
        for (WheelView wheel : new WheelView[]{mYear, mMonth, mDay, mHour, mMinute}) {
            wheel.setOnValueChangedListener(listener);
        }

        mTimeStart = findViewById(R.id.time_start);
        mTimeEnd = findViewById(R.id.time_end);
        mTimeStart.setOnClickListener(v -> edit(mStart));
        mTimeEnd.setOnClickListener(v -> edit(mEnd));
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        // Does not dismiss the dialog; the listener gets both values as strings in mMessageFormat.
        findViewById(R.id.sure).setOnClickListener(v -> {
            if (mOnSureLisener != null) {
                mOnSureLisener.onSure(format(mStart), format(mEnd));
            }
        });
        mTimeStart.setText(format(mStart));
        mTimeEnd.setText(format(mEnd));
        edit(mStart);
    }

    private void edit(Calendar calendar) {
        mEditing = calendar;
        mTimeStart.setTextColor(calendar == mStart ? Color.BLACK : Color.GRAY);
        mTimeEnd.setTextColor(calendar == mEnd ? Color.BLACK : Color.GRAY);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Years run from mYearLimit before to mYearLimit after the current year, so 5 gives an
        // 11-year span. NumberPicker.setValue does not fire the change listener. A stored year
        // outside the span is therefore clamped on the wheel only, and the Calendar changes only
        // at the next wheel move.
        mYear.setRange(thisYear - mYearLimit, thisYear + mYearLimit, calendar.get(Calendar.YEAR));
        mMonth.setRange(1, 12, calendar.get(Calendar.MONTH) + 1);
        // The day range is this Calendar's month length, for example 1 to 29 for February in a
        // leap year.
        mDay.setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mHour.setRange(0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        mMinute.setRange(0, 59, calendar.get(Calendar.MINUTE));
        mWeek.setText(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    private void onWheelChanged() {
        Calendar calendar = mEditing;
        // Day is set to 1 first so that changing the year or month cannot roll over. Otherwise,
        // with the 31st selected, moving to April would give April 31, which the lenient Calendar
        // turns into May 1. The month's real length is read only after year and month are both
        // set.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, mYear.getValue());
        // The wheel shows months 1 to 12, while Calendar counts months from 0.
        calendar.set(Calendar.MONTH, mMonth.getValue() - 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day wheel is narrowed to the new month and clamps its value; for example, day 31
        // becomes 30 after moving to June, and the clamped day is what gets stored. setValue does
        // not fire the listener, so this does not re-enter onWheelChanged.
        mDay.setRange(1, maxDay, mDay.getValue());
        calendar.set(Calendar.DAY_OF_MONTH, mDay.getValue());
        calendar.set(Calendar.HOUR_OF_DAY, mHour.getValue());
        calendar.set(Calendar.MINUTE, mMinute.getValue());
        mWeek.setText(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        (calendar == mStart ? mTimeStart : mTimeEnd).setText(format(calendar));
        if (mOnChangeLisener != null) {
            // The listener gets only the edited value, with no sign of whether it is the start or
            // the end.
            mOnChangeLisener.onChanged(calendar.getTime());
        }
    }

    private String format(Calendar calendar) {
        // A new formatter is made on each call and reads the pattern each time, so
        // setMessageFormat applies from the next label update or confirm.
        return new SimpleDateFormat(mMessageFormat, Locale.getDefault()).format(calendar.getTime());
    }
}
