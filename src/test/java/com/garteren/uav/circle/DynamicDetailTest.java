/*
 * Drives the dynamic detail page. It first opens a dynamic with id "404" and taps its like and
 * head views without asserting anything. It then seeds a comment on dynamic 1 by another user and
 * opens that dynamic. There it checks a like, an empty and a real comment, a reply, a comment like
 * and the list of likers against the circle_like, circle_comment and circle_comment_like tables.
 */
package com.garteren.uav.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.circletwo.business.DyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** D2: read a dynamic, comment and reply, like a comment, see who liked it. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    @Test
    public void commentReplyLikeAndLikers() {
        String uid = Screens.signIn("评论家");
        // The taps on this page only need to complete without an exception.
        DyDetailActivity missing = Robolectric.buildActivity(DyDetailActivity.class,
                new Intent().putExtra("did", "404")).setup().get();
        Screens.idleFor(200);
        missing.findViewById(R.id.img_zan_top).performClick();
        missing.findViewById(R.id.img_head).performClick();
        // The seeded comment has c_cid 9001 and uid 30702; the reply hint later names this user
        // 植保老王.
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("c_cid", "9001");
        other.put("cid", "1");
        other.put("uid", "30702");
        other.put("text", "光线真好");
        other.put("time", 1700000500L);
        Screens.server().table("circle_comment").add(other);

        DyDetailActivity activity = Robolectric.buildActivity(DyDetailActivity.class,
                new Intent().putExtra("did", "1")).setup().get();
        TextView content = activity.findViewById(R.id.tv_content);
        RecyclerView comments = activity.findViewById(R.id.rl_comment);
        // Waits for both the text and the single seeded comment before acting.
        Screens.idleUntil(() -> "太湖日落，三张航拍".contentEquals(content.getText()) && comments.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.img_zan_top).performClick();
        Screens.idleUntil(() -> Screens.server().table("circle_like").stream().anyMatch(r -> uid.equals(r.get("uid")) && "1".equals(r.get("cid"))));

        activity.findViewById(R.id.et_comment).performClick();
        // Sending an empty comment shows a toast, and the dialog stays open for the retry.
        Ui.clickInDialog("发送");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) Ui.dialog().findViewById(R.id.dialog_comment_et)).setText("第一眼就爱上了");
        Ui.clickInDialog("发送");
        Screens.idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        // New comments appear at position 0, which pushes the seeded comment down.
        assertEquals("第一眼就爱上了", Ui.text(comments, 0, R.id.tv_content));

        // Row 1 is the seeded comment at this point; clicking it opens a dialog with a 回复 action.
        Ui.click(comments, 1, 0);
        Ui.clickInDialog("回复");
        EditText reply = Ui.dialog().findViewById(R.id.dialog_comment_et);
        assertEquals("回复 植保老王 的评论:", reply.getHint().toString());
        reply.setText("谢谢分享");
        Ui.clickInDialog("发送");
        Screens.idleUntil(() -> comments.getAdapter().getItemCount() == 3);
        // A reply is shown as 回复, the name, a colon, then the text, and it is stored with the
        // replied-to user as other_uid.
        assertEquals("回复植保老王:谢谢分享", Ui.text(comments, 0, R.id.tv_content));
        assertTrue(Screens.server().table("circle_comment").stream().anyMatch(r -> "30702".equals(r.get("other_uid")) && uid.equals(r.get("uid"))));

        // After two new comments the seeded comment is at position 2; liking it raises its count
        // to 1.
        Ui.click(comments, 2, R.id.img_zan);
        Screens.idleUntil(() -> "1".equals(Ui.text(comments, 2, R.id.tv_number)));
        assertTrue(Screens.server().table("circle_comment_like").stream().anyMatch(r -> "9001".equals(r.get("c_cid"))));

        // The likers list opens on the same activity; its first entry is me, after the like above.
        activity.findViewById(R.id.img_like_all).performClick();
        Screens.idleUntil(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        assertEquals("评论家", Ui.text(activity.findViewById(R.id.recyclerView), 0, R.id.tv_nick));
    }
}
