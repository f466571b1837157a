/*
 * Tests of the course topic page, opened by course id: the unlock dialog for a points course, a
 * paid course and a registration-only course, and practising a question bank. Each test signs in
 * and opens the page with open(), which waits for the bank list. It then checks the dialog,
 * toasts, started intents, or rows of the fake server's user, course_buy, course_order and
 * course_log tables, found through CollegeTest.row.
 */
package com.garteren.uav.college;

import static com.garteren.uav.college.CollegeTest.adapter;
import static com.garteren.uav.college.CollegeTest.fragment;
import static com.garteren.uav.college.CollegeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.course.CourseTopicListActivity;
import com.garteren.uav.module.course.ExamDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** G4–G5: a course topic with its question banks, unlocking it, practising a bank. */
@RunWith(RobolectricTestRunner.class)
public class CourseTopicTest {

    @Test
    public void unlockPointsCourse() {
        String uid = Screens.signIn("小飞");
        Map<String, Object> user = row("user", "uid", uid);
        // The user row gets 150 points before the page opens, so the 100-point price is
        // affordable; after paying, 150 − 100 = 50 should remain.
        user.put("integral", 150);
        CourseTopicListActivity topic = open("103");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("观看本教程需要支付 100积分", text(dialog, R.id.tv_price));
        // lay_pay is hidden in the points dialog, unlike the money course below, where the dialog
        // offers payment choices.
        assertEquals(View.GONE, dialog.findViewById(R.id.lay_pay).getVisibility());
        RecyclerView banks = topic.findViewById(R.id.recyclerView);
        assertEquals("植保作业题库", ((TextView) banks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        dialog.findViewById(R.id.tv_pay).performClick();
        // The dialog closes only after the server has accepted the unlock. The deducted points and
        // the course_buy row for ccid 103 are then checked.
        Screens.idleUntil(() -> !dialog.isShowing());
        assertEquals("50", String.valueOf(user.get("integral")));
        assertEquals("103", String.valueOf(row("course_buy", "uid", uid).get("ccid")));
    }

    @Test
    public void lockedCoursesStayLocked() {
        String uid = Screens.signIn("小飞");
        // too few points
        open("103");
        // Here the points are not raised as in unlockPointsCourse, so the same course fails with a
        // toast while the dialog stays open.
        Dialog points = ShadowDialog.getLatestDialog();
        points.findViewById(R.id.tv_pay).performClick();
        Screens.idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(points.isShowing());

        // a money course: an Alipay order, the payment answers unpaid; WeChat never answers
        open("107");
        Dialog money = ShadowDialog.getLatestDialog();
        money.findViewById(R.id.tv_pay).performClick();
        Screens.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // Even an unpaid attempt leaves an order row: way alipay, status 0. No course_buy row
        // appears.
        Map<String, Object> order = row("course_order", "uid", uid);
        assertEquals("alipay", order.get("way"));
        assertEquals(0, order.get("status"));
        assertTrue(money.isShowing());
        assertNull(row("course_buy", "uid", uid));
        money.findViewById(R.id.lay_bo_wechat).performClick();
        money.findViewById(R.id.tv_pay).performClick();
        // The second method creates a second order row for the user. The fixed idle that follows
        // shows that no answer arrives to close the dialog.
        Screens.idleUntil(() -> Screens.server().table("course_order").stream().filter(o -> uid.equals(o.get("uid"))).count() == 2);
        Screens.idleFor(200);
        assertTrue(money.isShowing());

        // only the test makes the payment service answer paid
        money.findViewById(R.id.lay_bo_ali).performClick();
        // The result map is set before the click so that the payment call made by that click reads
        // it, and the dialog then closes.
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        money.findViewById(R.id.tv_pay).performClick();
        Screens.idleUntil(() -> !money.isShowing());

        // for registered students only: the registration page
        CourseTopicListActivity apply = open("102");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog, R.id.tv_title).startsWith("本课程仅对CAAC考证报名学员开放权限"));
        // Accepting the registration dialog starts the web page, with the target passed in the
        // H5flag extra.
        dialog.findViewById(R.id.tv_accept).performClick();
        Intent web = shadowOf(apply).getNextStartedActivity();
        assertEquals(WebviewH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.signup.example/kzbm/#/caac", web.getStringExtra("H5flag"));
    }

    @Test
    public void practiseQuestionBank() {
        String uid = Screens.signIn("小飞");
        CourseTopicListActivity topic = open("101");
        RecyclerView banks = topic.findViewById(R.id.recyclerView);
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The short idle lets the fragment transaction commit; fragment() would throw an
        // AssertionError if ExamDetailFragment were not attached yet.
        Screens.idleFor(100);
        View exam = fragment(topic, ExamDetailFragment.class).getView();
        TextView title = exam.findViewById(R.id.tv_title);
        RecyclerView options = exam.findViewById(R.id.rl_option);
        Screens.idleUntil(() -> title.getText().toString().startsWith("轻小型无人机") && options.getAdapter().getItemCount() == 4);
        assertEquals("单选题", ((TextView) exam.findViewById(R.id.btn_type)).getText().toString());

        answer(options, 1);
        exam.findViewById(R.id.btn_next).performClick();
        Screens.idleUntil(() -> options.getAdapter().getItemCount() == 2);
        assertEquals("是非题", ((TextView) exam.findViewById(R.id.btn_type)).getText().toString());
        answer(options, 1);
        // Going back needs no wait: the previous question's title is shown at once.
        exam.findViewById(R.id.btn_pre).performClick();
        assertTrue(title.getText().toString().startsWith("轻小型无人机"));
        // From question one, two next clicks reach question three, which has four options.
        exam.findViewById(R.id.btn_next).performClick();
        exam.findViewById(R.id.btn_next).performClick();
        Screens.idleUntil(() -> title.getText().toString().startsWith("飞行前") && options.getAdapter().getItemCount() == 4);
        answer(options, 0);
        // The score panel stays hidden through three clicks on this question and appears only
        // after the fourth.
        answer(options, 0);
        answer(options, 1);
        assertFalse(exam.findViewById(R.id.lay_point).isShown());
        answer(options, 2);

        assertTrue(exam.findViewById(R.id.lay_point).isShown());
        assertEquals("恭喜你已完成题库一的学习！", ((TextView) exam.findViewById(R.id.tv_point_title)).getText().toString());
        assertEquals("得分：99分", ((TextView) exam.findViewById(R.id.tv_point)).getText().toString());
        // The log row is written asynchronously, so the test polls until schedule reads 100, then
        // checks sort.
        Screens.idleUntil(() -> "100".equals(String.valueOf(row("course_log", "uid", uid).get("schedule"))));
        assertEquals(3, row("course_log", "uid", uid).get("sort"));
    }

    /**
     * Builds the page with the course id as a String extra. It waits until the bank data has
     * entries and a row is bound, then idles briefly so that work following the load, such as the
     * unlock dialog the callers read next, can settle.
     */
    static CourseTopicListActivity open(String cid) {
        CourseTopicListActivity topic = Robolectric.buildActivity(CourseTopicListActivity.class, new Intent().putExtra("cid", cid)).setup().get();
        RecyclerView banks = topic.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> adapter(banks).getData().size() > 0 && banks.getChildCount() > 0);
        Screens.idleFor(100);
        return topic;
    }

    private static void answer(RecyclerView options, int position) {
        // Scrolling and idling first make the option's view holder exist. The idle after the click
        // lets the click's effects be posted before the next step.
        options.scrollToPosition(position);
        Screens.idleFor(50);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idleFor(50);
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // A missing id fails as an assertion rather than a NullPointerException.
        assertNotNull(view);
        return view.getText().toString();
    }
}
