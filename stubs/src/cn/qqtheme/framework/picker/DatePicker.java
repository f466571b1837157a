// Stand-in for AndroidPicker 1.5.x (not served): only the members the app calls (year-month-day mode).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    private int startYear = 1970;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2050;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int firstMonth;
    private int firstDay;
    private int labelTextColor;
    private OnYearMonthDayPickListener onDatePickListener;
    private NumberPicker yearView;
    private NumberPicker monthView;
    private NumberPicker dayView;

    /** Only mode 0 (year, month, day) is used by the app. */
    public DatePicker(Activity activity, int mode) {
        // The mode argument is ignored, so the columns are always year, month and day, whereas the
        // library builds only the columns its mode names.
        super(activity);
        Calendar today = Calendar.getInstance();
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * The colour is only stored and never applied to any view, since here each unit suffix is part
     * of the item text, unlike the library, which draws its unit labels in this colour.
     */
    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return fillZero(selectedMonth);
    }

    public String getSelectedDay() {
        return fillZero(selectedDay);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        yearView = newColumn(row, 1);
        monthView = newColumn(row, 1);
        dayView = newColumn(row, 1);
        selectedYear = startYear + setItems(yearView, labels(startYear, endYear, "年"), selectedYear - startYear);
        refresh();
        yearView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedYear = startYear + newVal;
            refresh();
        });
        monthView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedMonth = firstMonth + newVal;
            refresh();
        });
        dayView.setOnValueChangedListener((picker, oldVal, newVal) -> selectedDay = firstDay + newVal);
        return row;
    }

    /** Fills the month and day columns for the selected year and month, keeping the choice inside the range. */
    private void refresh() {
        firstMonth = selectedYear == startYear ? startMonth : 1;
        int lastMonth = selectedYear == endYear ? endMonth : 12;
        selectedMonth = firstMonth + setItems(monthView, labels(firstMonth, lastMonth, "月"), selectedMonth - firstMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        firstDay = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        int lastDay = selectedYear == endYear && selectedMonth == endMonth
                ? endDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        selectedDay = firstDay + setItems(dayView, labels(firstDay, lastDay, "日"), selectedDay - firstDay);
    }

    @Override
    protected void onSubmit() {
        selectedYear = startYear + yearView.getValue();
        selectedMonth = firstMonth + monthView.getValue();
        selectedDay = firstDay + dayView.getValue();
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    private static List<String> labels(int from, int to, String unit) {
        List<String> labels = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            labels.add((unit.equals("年") ? String.valueOf(i) : fillZero(i)) + unit);
        }
        return labels;
    }

    private static String fillZero(int number) {
        return String.format(Locale.US, "%02d", number);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
