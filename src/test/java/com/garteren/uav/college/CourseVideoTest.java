package com.garteren.uav.college;

import static com.garteren.uav.college.CollegeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.hometwo.AliyunCourseActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** G6: watch a course video, want to learn it, rate and comment it, reply to a comment. */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoTest {

    @Test
    public void watchRateAndComment() {
        String uid = Screens.signIn("小飞");
        AliyunCourseActivity course = open();
        assertEquals("2310人学习", text(course, R.id.tv_num_mem));
        assertEquals("￥99.00", text(course, R.id.tv_price));
        // the first lesson that may be tried plays; a locked one asks to buy the course
        AliyunVodPlayerView player = course.findViewById(R.id.video_view);
        Screens.idleUntil(() -> player.getCurrentMediaInfo() != null);
        assertEquals("vod-104-1", player.getCurrentMediaInfo().getVideoId());
        ((TabLayout) course.findViewById(R.id.tableLayout)).getTabAt(1).select();
        RecyclerView lessons = course.findViewById(R.id.rl_recommend);
        Screens.idleUntil(() -> lessons.getAdapter().getItemCount() == 3 && lessons.getChildCount() > 1);
        lessons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());

        course.findViewById(R.id.want_study).performClick();
        Screens.idleUntil(() -> "已想学".equals(text(course, R.id.want_study)));
        assertEquals(uid, row("course_want", "uid", uid).get("uid"));

        ((TabLayout) course.findViewById(R.id.tableLayout)).getTabAt(2).select();
        course.findViewById(R.id.btn_publish_comment).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_score)).setRating(4);
        ((EditText) rating.findViewById(R.id.dialog_comment_et)).setText("讲得很清楚");
        rating.findViewById(R.id.dialog_comment_bt).performClick();
        RecyclerView comments = course.findViewById(R.id.rl_comment);
        Screens.idleUntil(() -> comments.getChildCount() == 1 && "4.0".equals(text(course, R.id.average_score)));
        Map<String, Object> comment = row("course_comment", "uid", uid);
        assertEquals(4.0, comment.get("score"));
        assertEquals("讲得很清楚", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        comments.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, course.findViewById(R.id.all_comment_layout).getVisibility());
        ((EditText) course.findViewById(R.id.comment_et)).setText("谢谢支持");
        course.findViewById(R.id.comment_bt).performClick();
        RecyclerView replies = course.findViewById(R.id.rl_all_comment);
        Screens.idleUntil(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        assertEquals(comment.get("cccid"), row("course_comment", "comment", "谢谢支持").get("pl_id"));
    }

    @Test
    public void commentRules() {
        // signed out: wanting a course asks to sign in
        Screens.server();
        AliyunCourseActivity guest = open();
        guest.findViewById(R.id.want_study).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        String uid = Screens.signIn("小飞");
        AliyunCourseActivity course = open();
        course.findViewById(R.id.btn_publish_comment).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.dialog_comment_bt).performClick();
        assertEquals("请对课程进行星级打分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rating.findViewById(R.id.rating_score)).setRating(5);
        rating.findViewById(R.id.dialog_comment_bt).performClick();
        Screens.idleUntil(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(row("course_comment", "uid", uid));
    }

    private static AliyunCourseActivity open() {
        AliyunCourseActivity course = Robolectric.buildActivity(AliyunCourseActivity.class,
                new Intent().putExtra("aid", 104).putExtra("type", 1)).setup().get();
        Screens.idleUntil(() -> "航拍构图十讲".equals(text(course, R.id.tv_name)));
        return course;
    }

    private static String text(AliyunCourseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
