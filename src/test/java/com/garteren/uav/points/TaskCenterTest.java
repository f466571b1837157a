/*
 * Exercises the points task list: tests read the user row through Points.user, set or check its
 * integral field, and open TaskCenterActivity either from the points mall or directly. Rows of the
 * rl_task list are fetched by index with Points.row, and each row's go button is checked by the
 * screen it starts, popped in order by next.
 */
package com.garteren.uav.points;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.mine.MyAuthListActivity;
import com.garteren.uav.module.publish.publishdy.PublishDyActivity;
import com.garteren.uav.module.publish.publishvideo.PublishVideoActivity;
import com.garteren.uav.module.score.ScoreShopFragment;
import com.garteren.uav.module.score.ScoreShopHomeActivity;
import com.garteren.uav.module.score.TaskCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K5: the task centre, reached from the points mall: today's tasks, the sign-in button, each task's jump. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    @Test
    public void tasksShowTodaysCountsSignInAndJump() {
        Screens.server();
        String uid = Screens.signIn("做任务");
        // A starting integral of 10 is what tv_score must show; the sign-in button adds one point,
        // giving 11.
        Points.user(uid).put("integral", 10);
        ScoreShopHomeActivity shop = Robolectric.buildActivity(ScoreShopHomeActivity.class).setup().get();
        Points.shown(shop, ScoreShopFragment.class).findViewById(R.id.tv_go_score).performClick();
        Intent open = next(shop, TaskCenterActivity.class);

        TaskCenterActivity tasks = Robolectric.buildActivity(TaskCenterActivity.class, open).setup().get();
        RecyclerView list = tasks.findViewById(R.id.rl_task);
        // Row 2 is the publish-dynamic task, showing today's count against a limit of 3 before
        // anything has been posted.
        View dy = Points.row(list, 2);
        assertEquals("发布动态(0/3)", ((TextView) dy.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("在社区发布一条动态得5积分", ((TextView) dy.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("10", ((TextView) tasks.findViewById(R.id.tv_score)).getText().toString());

        TextView sign = tasks.findViewById(R.id.btn_sign);
        sign.performClick();
        Screens.idleUntil(() -> "已签到".contentEquals(sign.getText()));
        assertEquals(11L, ((Number) Points.user(uid).get("integral")).longValue());

        // Rows 1 to 5 must open video publishing, dynamic publishing, home, the auth list and the
        // promoter web page, in that order.
        Points.row(list, 1).findViewById(R.id.btn_go).performClick();
        next(tasks, PublishVideoActivity.class);
        Points.row(list, 2).findViewById(R.id.btn_go).performClick();
        next(tasks, PublishDyActivity.class);
        Points.row(list, 3).findViewById(R.id.btn_go).performClick();
        next(tasks, HomeActivity.class);
        Points.row(list, 4).findViewById(R.id.btn_go).performClick();
        next(tasks, MyAuthListActivity.class);
        Points.row(list, 5).findViewById(R.id.btn_go).performClick();
        assertEquals("https://m.site.example/tgzx/#/", next(tasks, WebviewH5Activity.class).getStringExtra("H5flag"));
    }

    @Test
    public void aPublishedDynamicCountsAndAddsItsPoints() {
        Screens.server();
        String uid = Screens.signIn("发动态");
        PublishDyActivity publish = Robolectric.buildActivity(PublishDyActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天风小，适合飞行");
        publish.findViewById(R.id.right_txt).performClick();
        // Publishing writes a circle row for the user and sets integral; the wait needs both
        // before asserting.
        Screens.idleUntil(() -> Screens.server().table("circle").stream().anyMatch(row -> uid.equals(row.get("uid")))
                && Points.user(uid).get("integral") != null);
        // One dynamic gives 5 points, so integral reads 5 and the task row then reads 发布动态(1/3).
        assertEquals(5L, ((Number) Points.user(uid).get("integral")).longValue());

        TaskCenterActivity tasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        View dy = Points.row(tasks.findViewById(R.id.rl_task), 2);
        assertEquals("发布动态(1/3)", ((TextView) dy.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5", ((TextView) tasks.findViewById(R.id.tv_score)).getText().toString());
    }

    /**
     * Pops one intent per call and fails unless it targets the expected activity.
     */
    private static Intent next(Activity activity, Class<? extends Activity> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
