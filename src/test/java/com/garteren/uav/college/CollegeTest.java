/*
 * Tests of the college tab on the home screen, the category pager with its sub-category chips and
 * sharing, and course search. Each test opens screens, waits for loads, and reads rows, started
 * intents, toasts or dialogs. The static helpers at the end are shared with CourseTopicTest:
 * fragment lookup, adapter cast, row text, reflective title, dialog click by text, and lookup of a
 * row in a server table. A missing fragment or dialog text fails with an AssertionError; a missing
 * table row comes back as null.
 */
package com.garteren.uav.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.HomeFlightCollegeFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.course.CourseActivity;
import com.garteren.uav.module.course.FlightCollegeCourseActivity;
import com.garteren.uav.module.course.MoreCourseActivity;
import com.garteren.uav.module.course.SearchFlightCollegeCourseActivity;
import com.garteren.uav.module.hometwo.AliyunCourseActivity;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.navigation.PageNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** G1–G3: the college tab, browsing courses by category, searching courses. */
@RunWith(RobolectricTestRunner.class)
public class CollegeTest {

    @Test
    public void collegeTabListsCoursesAndOpensThem() {
        Screens.signIn("小飞");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PageNavigationView navigation = home.findViewById(R.id.navigation);
        // Child 2 of the navigation bar is the college tab. Clicking it attaches the fragment, so
        // the fragment() lookup below must follow the click.
        navigation.getChildAt(2).performClick();
        View tab = fragment(home, HomeFlightCollegeFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.rl_hot);
        // Both counts are needed: the adapter may hold items before any row is laid out.
        // findViewHolderForAdapterPosition, used by text(), returns null until a child is bound.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // the most studied course first, with its price
        assertEquals("航拍构图十讲", text(list, 0, R.id.tv_title));
        // The price is expected with the full-width yen sign and two decimals.
        assertEquals("￥99.00", text(list, 0, R.id.tv_num));

        tab.findViewById(R.id.info_ai_questions).performClick();
        // getNextStartedActivity takes the oldest queued intent. Because each click here is read
        // right after it, every assertion sees the intent of the click just before it.
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), category.getComponent().getClassName());
        // The category id travels as a String extra, the same "2" that
        // browseByCategoryAndSubCategory uses to find the exam fragment.
        assertEquals("2", category.getStringExtra("id"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(AliyunCourseActivity.class.getName(), video.getComponent().getClassName());
        // The course id is an int extra. A missing extra would return the default 0 and fail the
        // check.
        assertEquals(104, video.getIntExtra("aid", 0));

        tab.findViewById(R.id.info_register).performClick();
        assertEquals(WebviewH5Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browseByCategoryAndSubCategory() {
        Screens.signIn("小飞");
        FlightCollegeCourseActivity college = Robolectric.buildActivity(FlightCollegeCourseActivity.class).setup().get();
        ViewPager pager = college.findViewById(R.id.viewPager);
        // The pager adapter is set only once the categories have loaded, so the count and titles
        // are read after this wait.
        Screens.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("考证专栏", pager.getAdapter().getPageTitle(1));

        RecyclerView selected = college.findViewById(R.id.rl_hot);
        Screens.idleUntil(() -> selected.getAdapter().getItemCount() == 3);
        college.findViewById(R.id.tv_free_more).performClick();
        Intent more = shadowOf(college).getNextStartedActivity();
        assertEquals(MoreCourseActivity.class.getName(), more.getComponent().getClassName());
        // The activity is built from the captured intent, so the extras sent by tv_free_more
        // decide what it loads.
        Activity free = Robolectric.buildActivity(MoreCourseActivity.class, more).setup().get();
        RecyclerView freeList = free.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> freeList.getAdapter().getItemCount() == 3);

        pager.setCurrentItem(1);
        View exams = null;
        // Finds the page fragment whose arguments carry id "2". If several match, the last one
        // wins. If the pager has not created it yet, exams stays null and the assertion below
        // fails.
        for (Fragment f : college.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "2".equals(f.getArguments().getString("id"))) {
                exams = f.getView();
            }
        }
        assertNotNull(exams);
        RecyclerView chips = exams.findViewById(R.id.rl_select_type);
        RecyclerView courses = exams.findViewById(R.id.rl_new);
        Screens.idleUntil(() -> chips.getAdapter().getItemCount() == 3 && adapter(courses).getData().size() == 2);
        // Scrolling and idling first makes position 2 laid out; otherwise
        // findViewHolderForAdapterPosition returns null.
        chips.scrollToPosition(2);
        Screens.idleFor(100);
        chips.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Picking the third chip narrows the course list from two entries to one.
        Screens.idleUntil(() -> adapter(courses).getData().size() == 1);
        assertEquals("CAAC执照理论精讲", title(adapter(courses).getData().get(0)));

        // share the college: it needs the phone state permission; then the share service (no platform client) fails
        college.findViewById(R.id.right_btn).performClick();
        // The first share attempt runs without READ_PHONE_STATE and must end in the permission
        // toast. The permission is granted only after that.
        click(ShadowDialog.getLatestDialog(), "分享");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        Screens.idleUntil(() -> "请开启读取电话状态权限".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(college.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Screens.idleFor(1000); // a second tap within a moment counts as a double tap
        college.findViewById(R.id.right_btn).performClick();
        click(ShadowDialog.getLatestDialog(), "分享");
        // With the permission granted, the share proceeds and ends in the failure toast.
        Screens.idleUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchCourses() {
        // Only the server is started; this test does not sign in.
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((PageNavigationView) home.findViewById(R.id.navigation)).getChildAt(2).performClick();
        fragment(home, HomeFlightCollegeFragment.class).getView().findViewById(R.id.img_search).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchFlightCollegeCourseActivity.class.getName(), intent.getComponent().getClassName());

        SearchFlightCollegeCourseActivity search = Robolectric.buildActivity(SearchFlightCollegeCourseActivity.class, intent).setup().get();
        ViewGroup hot = search.findViewById(R.id.myFlowLayout);
        // The four hot-search entries must be in the flow layout before the query is typed.
        Screens.idleUntil(() -> hot.getChildCount() == 4);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("植保");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // The adapter data is checked first. The wait at the next step is for bound rows, because
        // text() reads views.
        Screens.idleUntil(() -> adapter(results).getData().size() == 1);
        assertEquals("植保无人机作业规范题库", title(adapter(results).getData().get(0)));
        Screens.idleUntil(() -> results.getChildCount() > 0);
        assertEquals("100积分", text(results, 0, R.id.tv_num));
        assertEquals("430", text(results, 0, R.id.see_count_text));
        Screens.idleFor(1000); // the list asks for its next page; let that answer come before the next search

        // nothing found: the empty view
        input.setText("潜水");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MultipleStatusView status = search.findViewById(R.id.multipleStatusView);
        // The empty view is created lazily, so it is null-checked before its visibility is read.
        Screens.idleUntil(() -> status.mEmptyView != null && status.mEmptyView.getVisibility() == View.VISIBLE);
        assertEquals("暂无课程", ((TextView) status.mEmptyView.findViewById(R.id.empty_view_tv)).getText().toString());
        // When nothing is found, the results list is hidden, not just emptied.
        assertEquals(View.GONE, results.getVisibility());
    }

    /**
     * Returns the first fragment of the given type among those held by the activity's support
     * fragment manager, or throws an AssertionError naming the type.
     */
    static Fragment fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Unchecked cast: a list with any other adapter type throws ClassCastException.
     */
    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /**
     * The position must already be laid out; otherwise the view holder is null and this throws a
     * NullPointerException.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Reads getTitle reflectively because the adapter's item type is a wildcard here. Any
     * reflection failure becomes an AssertionError, and a non-String result throws
     * ClassCastException.
     */
    static String title(Object course) {
        try {
            return (String) course.getClass().getMethod("getTitle").invoke(course);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view showing the text in the dialog. */
    static void click(Dialog dialog, String text) {
        // Searches the whole decor view, so the text may sit anywhere in the dialog. The message
        // names the missing text.
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        view.performClick();
    }

    /**
     * Depth-first, root before children. It matches the whole text exactly, returns the first hit,
     * and returns null when nothing matches.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Compares String.valueOf of both sides, so the Integer 103 matches "103" and numeric ids
     * match string ones. It returns the first matching row in table order, or null. A row without
     * the key compares as "null". The map returned is the element of the table list, with no copy
     * made here.
     */
    static Map<String, Object> row(String table, String key, Object value) {
        List<Map<String, Object>> rows = Screens.server().table(table);
        for (Map<String, Object> row : rows) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }
}
