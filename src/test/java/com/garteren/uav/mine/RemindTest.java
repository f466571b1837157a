/*
 * Robolectric test of the reminder flow. A fan leaves one comment, one like and one follow on the
 * signed-in pilot's latest article. The test checks the mine tab's unread badge, then opens
 * messages and reminders, a three-tab pager of likes, comments and followers. Showing each tab
 * records it in remind_seen, and the like summary opens the list of who liked.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.mine.business.message.LikeListFragment;
import com.garteren.uav.module.mine.business.message.RemindFragment;
import com.garteren.uav.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    /**
     * Pairs alternating String keys and values into a row in insertion order.
     */
    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void readCommentsLikesAndNewFans() {
        ApiServer server = Screens.server();
        String fan = Screens.signIn("点赞的人");
        // pilot runs after signIn, so the pilot is the signed-in user whose reminders show; the
        // fan only needs to exist as a user.
        String me = HomepageTest.pilot("被提醒的人");
        // The last articles row is taken as the pilot's, so pilot must be the latest to add an
        // article.
        String artid = String.valueOf(Screens.server().table("articles").get(server.table("articles").size() - 1).get("artid"));
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        server.table("article_comment").add(row("a_cid", "77", "artid", artid, "uid", fan, "text", "拍得真好", "time", now));
        server.table("article_like").add(row("artid", artid, "uid", fan, "time", now));
        server.table("follow").add(row("uid", fan, "other_uid", me, "time", now));

        View tab = MineTabTest.openMineTab();
        TextView badge = tab.findViewById(R.id.tv_message_num).findViewById(R.id.msg);
        // The badge sums one comment, one like and one follower: 1 + 1 + 1 = 3.
        Screens.idleUntil(() -> "3".equals(badge.getText().toString()));
        tab.findViewById(R.id.tv_my_msg).performClick();
        FragmentActivity messages = MineScreens.start(shadowOf((Activity) tab.getContext()).getNextStartedActivity());
        messages.findViewById(R.id.lay_remind).performClick();
        FragmentActivity remind = MineScreens.start(shadowOf(messages).getNextStartedActivity());
        View page = top(remind, RemindFragment.class);
        ViewPager tabs = page.findViewById(R.id.viewPager);

        Screens.idleUntil(() -> MineScreens.findText(page, "等1人点赞了你的作品") != null);
        tabs.setCurrentItem(1);
        Screens.idleUntil(() -> MineScreens.findText(page, "拍得真好") != null);
        tabs.setCurrentItem(2);
        Screens.idleUntil(() -> MineScreens.findText(page, "关注TA") != null);
        // Once each of the three tabs has shown its item, remind_seen holds 1 for likes, comments
        // and followers alike.
        Map<String, Object> seen = MineScreens.row("remind_seen", "uid", me);
        assertEquals(1, seen.get("good"));
        assertEquals(1, seen.get("comment"));
        assertEquals(1, seen.get("follower"));

        tabs.setCurrentItem(0);
        Screens.idleFor(200);
        // Back on the likes tab, clicking the summary starts the like list, which must name the
        // fan.
        MineScreens.clickText(page, "等1人点赞了你的作品");
        FragmentActivity likes = MineScreens.start(shadowOf(remind).getNextStartedActivity());
        View likeList = top(likes, LikeListFragment.class);
        MineScreens.list(likeList, R.id.rl_fens, 1);
        assertNotNull(MineScreens.findText(likeList, "点赞的人"));
    }
}
