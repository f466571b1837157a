/*
 * Drives the creation centre reached from the Mine tab, under Robolectric, against the ApiServer's
 * in-memory tables. Each test seeds rows such as follows, views, courses and purchases, then opens
 * the centre on one ViewPager tab through openCentre. It then polls with Screens.idleUntil until
 * the counts, chart data and list rows that load in the background appear. The statistics test
 * also checks the per-day chart entries and the link to all works. The date test checks the two
 * validation toasts of the custom-range dialog, and the course test checks the course count and
 * earnings.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.hometwo.AliyunPlayerSkinActivity;
import com.garteren.uav.module.mine.business.me.AllVideoWorkActivity;
import com.garteren.uav.module.mine.business.me.MyCreationCenterFragment;
import com.garteren.uav.server.ApiServer;
import com.garteren.uav.widget.selectiontime.DatePickDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreationTest {

    /**
     * Builds an insertion-ordered map from alternating key and value arguments; for example,
     * row("uid", fan, "time", now) gives {uid=fan, time=now}. Keys must be Strings at even
     * positions, and an odd argument count throws ArrayIndexOutOfBoundsException when the last key
     * is read.
     */
    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Mine tab → 创作中心; returns the page of the given tab (0 works, 1 courses). */
    private static View openCentre(int tab, FragmentActivity[] holder) {
        // The Mine tab has to be open so its association entry can start the centre; the click
        // only records an intent.
        View mine = MineTabTest.openMineTab();
        mine.findViewById(R.id.tv_association).performClick();
        // Robolectric does not launch started activities itself, so the recorded next intent is
        // taken from the tab's host activity and started by hand.
        FragmentActivity centre = MineScreens.start(shadowOf((Activity) mine.getContext()).getNextStartedActivity());
        // The centre is handed back through the one-element array because the return value is
        // already the page view, and callers need the activity to read what it starts next.
        holder[0] = centre;
        ViewPager pager = top(centre, MyCreationCenterFragment.class).findViewById(R.id.viewPager);
        // Selecting the tab before asking the adapter for the item makes instantiateItem return
        // the fragment the pager already holds for that position, so its view is the page on
        // screen.
        pager.setCurrentItem(tab);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
    }

    @Test
    public void creationCentreShowsMyStatisticsAndCharts() {
        // The server handle is kept so the test can seed tables directly instead of going through
        // screens.
        ApiServer server = Screens.server();
        String fan = Screens.signIn("新粉丝");
        String me = HomepageTest.pilot("创作者");
        // Times are stored as Unix seconds in strings, the form the seeded rows use.
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        // With the creator as other_uid, this row makes the fan the creator's one follower.
        server.table("follow").add(row("uid", fan, "other_uid", me, "time", now));
        // a view of the work yesterday, and one now: the fan opens the work
        int artid = (int) server.table("articles").stream().filter(a -> me.equals(a.get("uid"))).findFirst().get().get("artid");
        // Back-dated by 86400 seconds, this view falls on the previous day.
        server.table("article_view").add(row("artid", artid, "uid", fan, "time", String.valueOf(Long.parseLong(now) - 86400)));
        // The test opens the player as the signed-in fan for the view stamped now; waiting for the
        // title shows the work has loaded.
        AliyunPlayerSkinActivity work = Robolectric.buildActivity(AliyunPlayerSkinActivity.class, new Intent().putExtra("id", artid)).setup().get();
        Screens.idleUntil(() -> "创作者的航拍".contentEquals(((TextView) work.findViewById(R.id.tv_title)).getText()));
        FragmentActivity[] centre = new FragmentActivity[1];
        View page = openCentre(0, centre);
        // The centre fills in asynchronously, so each figure is polled instead of read once.
        Screens.idleUntil(() -> "1".equals(((TextView) page.findViewById(R.id.fans_count)).getText().toString()));
        Screens.idleUntil(() -> "昨日:+1".equals(((TextView) page.findViewById(R.id.yesterday_browse_change)).getText().toString()));
        assertEquals("1", ((TextView) page.findViewById(R.id.browse_count)).getText().toString());
        LineChart views = page.findViewById(R.id.production_line_chart);
        // The chart counts as loaded only once both of its data sets are present; index 0 is read
        // as the view series.
        Screens.idleUntil(() -> views.getData() != null && views.getData().getDataSetCount() == 2);
        LineDataSet viewed = (LineDataSet) views.getData().getDataSetByIndex(0);
        // These assertions treat index 5 as yesterday and index 6 as today, one view each,
        // matching the back-dated and the current view.
        assertEquals(1f, viewed.getEntryForIndex(5).getY(), 0f);
        assertEquals(1f, viewed.getEntryForIndex(6).getY(), 0f);
        assertEquals("1", ((TextView) page.findViewById(R.id.production_count)).getText().toString());
        Screens.idleUntil(() -> "创作者的航拍".equals(((TextView) page.findViewById(R.id.production__title)).getText().toString()));

        LineChart fans = page.findViewById(R.id.fans_line_chart);
        Screens.idleUntil(() -> fans.getData() != null && fans.getData().getDataSetCount() == 2);
        // Index 1 of the fans chart is read as new followers per day: seven points, with the
        // single follow stamped now in the last one.
        LineDataSet added = (LineDataSet) fans.getData().getDataSetByIndex(1);
        assertEquals(7, added.getEntryCount());
        assertEquals(1f, added.getEntryForIndex(6).getY(), 0f);

        // The all-works link is checked only by the class of the next activity the centre, kept in
        // the holder, starts.
        page.findViewById(R.id.all_production).performClick();
        assertEquals(AllVideoWorkActivity.class.getName(), shadowOf(centre[0]).getNextStartedActivity().getComponent().getClassName());
    }

    /** Turns the date wheels of the start or end date the way a user scrolls them. */
    private static void pick(View dialog, int which, int year, int month, int day) {
        dialog.findViewById(which).performClick();
        NumberPicker[] wheels = {dialog.findViewById(R.id.year), dialog.findViewById(R.id.month), dialog.findViewById(R.id.day)};
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            // NumberPicker.setValue does not call its OnValueChangeListener, so the listener is
            // called by hand with the real previous value, as a user scroll would.
            int old = wheels[i].getValue();
            wheels[i].setValue(values[i]);
            shadowOf(wheels[i]).getOnValueChangeListener().onValueChange(wheels[i], old, values[i]);
        }
    }

    @Test
    public void customRangeMustBeSevenToThirtyDays() {
        // The returned uid is not needed; the call just leaves a signed-in user who has a work.
        HomepageTest.pilot("挑日期的人");
        FragmentActivity[] centre = new FragmentActivity[1];
        View page = openCentre(0, centre);
        page.findViewById(R.id.fans_line_time).performClick();
        // The time selector opens a popup window; its custom entry is reached through the latest
        // popup Robolectric recorded, and it brings up the DatePickDialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.time_custom).performClick();
        View dialog = MineScreens.dialog(DatePickDialog.class);
        Calendar today = Calendar.getInstance();
        // A start date in the next year is expected to lie after the end date, so confirming must
        // show the ordering toast.
        pick(dialog, R.id.time_start, today.get(Calendar.YEAR) + 1, 1, 1);
        dialog.findViewById(R.id.sure).performClick();
        assertTrue(ShadowToast.showedToast("开始时间请小于结束时间"));
        // The month wheel is 1-based, hence Calendar.MONTH + 1; a start of today leaves a span
        // under seven days, so the range toast is expected.
        pick(dialog, R.id.time_start, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.sure).performClick();
        assertTrue(ShadowToast.showedToast("请选择7天到30天"));
    }

    @Test
    public void courseTabShowsMyCoursesAndEarnings() {
        ApiServer server = Screens.server();
        String buyer = Screens.signIn("学员");
        // The lecturer signs in last, so the centre opens for the course owner while the buyer's
        // uid is only used for the purchase row.
        String me = Screens.signIn("讲师");
        // Price "30" and the course id 7001 link this row to the purchase below.
        server.table("college_course").add(row("ccid", 7001, "uid", me, "title", "航拍构图入门", "img", "", "money", "30", "sum", 12, "type", 2));
        server.table("course_buy").add(row("uid", buyer, "ccid", 7001, "way", "alipay", "create_time", String.valueOf(System.currentTimeMillis() / 1000)));
        FragmentActivity[] centre = new FragmentActivity[1];
        View page = openCentre(1, centre);
        Screens.idleUntil(() -> "1".equals(((TextView) page.findViewById(R.id.course_count)).getText().toString()));
        // One purchase at price 30, formatted to two decimals, gives "30.00".
        assertEquals("30.00", ((TextView) page.findViewById(R.id.course_earnings)).getText().toString());
        Screens.idleUntil(() -> MineScreens.findText(page, "航拍构图入门") != null);
    }
}
