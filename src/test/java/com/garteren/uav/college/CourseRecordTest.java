/*
 * Checks the learning-record screen with data seeded straight into the server tables: one
 * want-to-learn entry and one finished practice log for the signed-in user. The record activity is
 * reached through the college menu dialog. Its record fragment holds two child pages, wanted
 * courses at index 0 and history at index 1. The test ends by dropping the wanted course, then
 * checks both the removed server row and the empty view.
 */
package com.garteren.uav.college;

import static com.garteren.uav.college.CollegeTest.adapter;
import static com.garteren.uav.college.CollegeTest.click;
import static com.garteren.uav.college.CollegeTest.row;
import static com.garteren.uav.college.CollegeTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.course.CourseRecordActivity;
import com.garteren.uav.module.course.CourseRecordFragment;
import com.garteren.uav.module.course.FlightCollegeCourseActivity;
import com.garteren.uav.module.course.bean.CourseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** G7: my course records; dropping a want-to-learn course. */
@RunWith(RobolectricTestRunner.class)
public class CourseRecordTest {

    @Test
    public void dropWantToLearnCourse() {
        String uid = Screens.signIn("小飞");
        // Seeds a want-to-learn row for course 105 owned by the new user; the wanted page is
        // expected to list that course's title.
        Map<String, Object> want = new LinkedHashMap<>();
        want.put("cwid", 9001);
        want.put("uid", uid);
        want.put("ccid", 105);
        Screens.server().table("course_want").add(want);
        // A log entry with schedule 100 on one bank of course 101. Because that course has two
        // banks, the history item below reports 50, half of the course.
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("uid", uid);
        log.put("tid", 1001);
        log.put("ccid", 101);
        log.put("schedule", 100);
        Screens.server().table("course_log").add(log);

        FlightCollegeCourseActivity college = Robolectric.buildActivity(FlightCollegeCourseActivity.class).setup().get();
        college.findViewById(R.id.right_btn).performClick();
        click(ShadowDialog.getLatestDialog(), "学习记录");
        Intent intent = shadowOf(college).getNextStartedActivity();
        assertEquals(CourseRecordActivity.class.getName(), intent.getComponent().getClassName());

        CourseRecordActivity records = Robolectric.buildActivity(CourseRecordActivity.class, intent).setup().get();
        // The record fragment is the first top-level fragment; its pages live in its child
        // fragment manager.
        Fragment record = records.getSupportFragmentManager().getFragments().get(0);
        assertEquals(CourseRecordFragment.class, record.getClass());
        View wanted = record.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = wanted.findViewById(R.id.recyclerView);
        // Counting laid-out children rather than data ensures the row at position 0 exists for the
        // later click on cancel_learn.
        Screens.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("航拍后期剪辑入门", title(adapter(list).getData().get(0)));

        // history: one of the two question banks of the course done
        ((ViewPager) record.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        View history = record.getChildFragmentManager().getFragments().get(1).getView();
        RecyclerView learnt = history.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> adapter(learnt).getData().size() == 1);
        CourseBean learning = (CourseBean) adapter(learnt).getData().get(0);
        assertEquals("AOPA理论考试题库", learning.getTitle());
        // The bean holds schedule as a String, so "50" and not the int 50 is compared.
        assertEquals("50", learning.getSchedule());

        Screens.idleFor(500); // the list's next-page answer (nothing more) comes first: it too shows the content
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel_learn).performClick();
        Screens.idleUntil(() -> "已取消想学".equals(ShadowToast.getTextOfLatestToast()));
        // row() returns null once no course_want row for this user remains on the server.
        assertNull(row("course_want", "uid", uid));
        // The empty text view is looked up on each poll because it can be absent until the empty
        // state is first shown.
        Screens.idleUntil(() -> wanted.findViewById(R.id.empty_view_tv) != null && wanted.findViewById(R.id.empty_view_tv).isShown());
    }
}
