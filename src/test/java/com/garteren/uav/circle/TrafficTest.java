/*
 * Tests the road traffic screens. First comes the city's traffic list, with a road picker and road
 * following. Then comes a traffic post's detail, with comments, likes, following its author, and
 * the more menu's share, report and block. Last comes deleting one's own post. The city is taken
 * from the "hpw_city" preference, set before the list screen is built. Each action is checked on
 * the screen and, where it stores something, in the matching server table. The last part writes a
 * traffic row owned by the signed-in user to reach the delete option.
 */
package com.garteren.uav.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.circletwo.RealTrafficActivity;
import com.garteren.uav.module.circletwo.RoadDetailActivity;
import com.garteren.uav.module.circletwo.adapter.TrafficAdapter;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** D12: road traffic by city and road, follow a road; D13: a traffic report. */
@RunWith(RobolectricTestRunner.class)
public class TrafficTest {

    @Test
    public void trafficOfMyCityAndFollowARoad() {
        String uid = Screens.signIn("看路况");
        // Stored before the activity is built, so its setup reads "苏州市" as the current city.
        SPManager.get().putString("hpw_city", "苏州市");
        RealTrafficActivity activity = Robolectric.buildActivity(RealTrafficActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_content);
        // getData holds two posts while the rows read are 1 and 2, so position 0 is taken by a
        // view outside the data list.
        Screens.idleUntil(() -> ((TrafficAdapter) list.getAdapter()).getData().size() == 2);
        assertEquals("中环高架", Ui.text(list, 1, R.id.btn_sign));
        assertEquals("早高峰绕城东段车流缓慢", Ui.text(list, 2, R.id.tv_content));

        // The road button of row 2 opens a picker listing roads with a "特别关注" action, and the test
        // waits for that text to appear.
        Ui.click(list, 2, R.id.btn_sign);
        Screens.idleUntil(() -> Ui.find(activity.getWindow().getDecorView(), "特别关注") != null);
        assertTrue(Ui.find(activity.getWindow().getDecorView(), "苏州绕城高速") != null);
        Ui.find(activity.getWindow().getDecorView(), "特别关注").performClick();
        Screens.idleUntil(() -> Ui.find(activity.getWindow().getDecorView(), "已关注") != null);
        // Following writes a road_follow row for this uid and road id "1".
        assertTrue(Screens.server().table("road_follow").stream().anyMatch(r -> uid.equals(r.get("uid")) && "1".equals(r.get("rid"))));
    }

    @Test
    public void reportCommentFollowShareBlockAndDelete() {
        String uid = Screens.signIn("路况评论");
        RoadDetailActivity detail = Robolectric.buildActivity(RoadDetailActivity.class, new Intent().putExtra("did", "3")).setup().get();
        // Post "3" is loaded from the server, and its place line is shown with the "拍摄地点：" prefix.
        Screens.idleUntil(() -> Ui.shows(detail, R.id.tv_content, "大桥南堡拥堵约两公里"));
        assertEquals("拍摄地点：南京长江大桥", ((TextView) detail.findViewById(R.id.tv_road)).getText().toString());

        detail.findViewById(R.id.et_comment).performClick();
        ((EditText) Ui.dialog().findViewById(R.id.dialog_comment_et)).setText("绕行二桥");
        Ui.clickInDialog("发送");
        RecyclerView comments = detail.findViewById(R.id.rl_comment);
        Screens.idleUntil(() -> comments.getAdapter().getItemCount() == 1);
        // The comment count reads "1" after the single comment.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString());
        Ui.click(comments, 0, R.id.img_zan);
        // Liking the comment makes its count read "1".
        Screens.idleUntil(() -> "1".equals(Ui.text(comments, 0, R.id.tv_number)));

        detail.findViewById(R.id.btn_attention).performClick();
        Screens.idleUntil(() -> Ui.shows(detail, R.id.btn_attention, "已关注"));
        // Following the post's author adds a follow row from this uid to "30702".
        assertTrue(Screens.server().table("follow").stream().anyMatch(r -> uid.equals(r.get("uid")) && "30702".equals(r.get("other_uid"))));

        // The right button opens a dialog of actions, and it is opened afresh before each choice
        // below.
        detail.findViewById(R.id.right_btn).performClick();
        Ui.clickInDialog("分享");
        assertTrue(Ui.dialog().isShowing());
        detail.findViewById(R.id.right_btn).performClick();
        Ui.clickInDialog("举报");
        // Reporting starts the report screen with module "9" as its extra.
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("9", report.getStringExtra("module"));
        detail.findViewById(R.id.right_btn).performClick();
        Ui.clickInDialog("屏蔽");
        // Blocking closes the detail screen and stores a shield row for this uid and post "3".
        Screens.idleUntil(detail::isFinishing);
        assertTrue(Screens.server().table("shield").stream().anyMatch(r -> uid.equals(r.get("uid")) && "3".equals(r.get("artid"))));

        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("tid", "301");
        mine.put("uid", uid);
        mine.put("rid", 3);
        mine.put("text", "我拍的大桥");
        mine.put("attach", Collections.emptyList());
        mine.put("create_time", 1700009000L);
        // A post owned by the current user, with no attachments, is written straight into the
        // traffic table, so its menu offers "删除".
        Screens.server().table("traffic").add(mine);
        RoadDetailActivity own = Robolectric.buildActivity(RoadDetailActivity.class, new Intent().putExtra("did", "301")).setup().get();
        Screens.idleUntil(() -> Ui.shows(own, R.id.tv_content, "我拍的大桥"));
        own.findViewById(R.id.right_btn).performClick();
        Ui.clickInDialog("删除");
        Screens.idleUntil(own::isFinishing);
        // Deletion removes exactly this row, compared by its entries.
        assertFalse(Screens.server().table("traffic").contains(mine));
    }
}
