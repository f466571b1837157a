/*
 * Drives a comment from one user onto another user's dynamic, then follows it to the author's
 * notice list. The author's dynamic is written straight into the server's "circle" table. A second
 * user then posts a comment through the detail screen. The test switches back to the author to
 * watch the hub badge, open the notices and tap through to the same dynamic. Each step waits with
 * Screens.idleUntil, and each later step relies on the comment stored by the earlier ones.
 */
package com.garteren.uav.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.circletwo.NoticeActivity;
import com.garteren.uav.module.circletwo.business.DyDetailActivity;
import com.garteren.uav.module.work.DyAndFlyerActivity;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** D11: a comment on my dynamic lights the hub's message badge and shows in the circle notices. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void commentOnMyDynamicBecomesANotice() {
        String author = Screens.signIn("作者");
        // The cid "201" is the id the detail screen is opened with below and the did the notice
        // must lead back to; its uid is the author, so the comment lands on the author's dynamic.
        Map<String, Object> dynamic = new LinkedHashMap<>();
        dynamic.put("cid", "201");
        dynamic.put("uid", author);
        dynamic.put("type", 2);
        dynamic.put("text", "求推荐航线");
        dynamic.put("time", 1600000000L);
        Screens.server().table("circle").add(dynamic);

        // Signing in again makes the commenter the current user, so the notice comes from "路人" and
        // goes to the author.
        Screens.signIn("路人");
        DyDetailActivity detail = Robolectric.buildActivity(DyDetailActivity.class, new Intent().putExtra("did", "201")).setup().get();
        Screens.idleUntil(() -> Ui.shows(detail, R.id.tv_content, "求推荐航线"));
        // Tapping the comment field opens a dialog, which Ui.dialog() then returns as the latest
        // dialog.
        detail.findViewById(R.id.et_comment).performClick();
        ((EditText) Ui.dialog().findViewById(R.id.dialog_comment_et)).setText("走太湖大堤");
        Ui.clickInDialog("发送");
        // One row in the comment list shows the comment was stored and shown before the author
        // looks.
        Screens.idleUntil(() -> ((RecyclerView) detail.findViewById(R.id.rl_comment)).getAdapter().getItemCount() == 1);

        // Only the uid preference is switched back to the author, and this is done before the hub
        // is built so its setup reads the author.
        SPManager.get().putString("uid", author);
        DyAndFlyerActivity hub = Robolectric.buildActivity(DyAndFlyerActivity.class, new Intent()).setup().get();
        // The badge is the oval child inside the tv_msg view, not tv_msg itself.
        View badge = hub.findViewById(R.id.tv_msg).findViewById(R.id.oval);
        Screens.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        hub.findViewById(R.id.img_msg).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());

        // The notice screen is built from the exact intent the hub started, so every extra the hub
        // passed reaches it.
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class, next).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("路人", Ui.text(list, 0, R.id.tv_name_left));
        assertEquals("评论了你的动态", Ui.text(list, 0, R.id.tv_right));
        assertEquals("走太湖大堤", Ui.text(list, 0, R.id.tv_content));
        // Position 0 with id 0 clicks the whole row rather than a child view.
        Ui.click(list, 0, 0);
        Intent open = shadowOf(notices).getNextStartedActivity();
        assertEquals(DyDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("201", open.getStringExtra("did"));
    }
}
