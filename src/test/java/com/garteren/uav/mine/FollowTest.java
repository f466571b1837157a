/*
 * Checks the followers flow on a user's own homepage. A follow row seeded straight into the server
 * makes the follower count one, and the followers list shows the fan. Following back through the
 * row's button must write the reverse follow row. The followings list then includes the fan. The
 * lists are started from recorded intents and awaited with idleUntil, since their data arrives
 * asynchronously.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.mine.business.other.FensListFragment;
import com.garteren.uav.module.mine.business.other.HomePageOtherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Test
    public void seeMyFansAndFollowBack() {
        String fan = Screens.signIn("热心粉丝");
        // The second signIn makes the followed user current, so the homepage opened below is the
        // signed-in user's own page.
        String me = Screens.signIn("被关注的人");
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("uid", fan);
        follow.put("other_uid", me);
        // The row reads "uid follows other_uid" and carries no time.
        Screens.server().table("follow").add(follow);

        FragmentActivity homepage = HomepageTest.openHomepage(me);
        View page = top(homepage, HomePageOtherFragment.class);
        Screens.idleUntil(() -> "1".equals(((TextView) page.findViewById(R.id.tv_num_fens)).getText().toString()));
        page.findViewById(R.id.lay_fens).performClick();
        FragmentActivity fans = MineScreens.start(shadowOf(homepage).getNextStartedActivity());
        View list = top(fans, FensListFragment.class);
        assertEquals("共有1位粉丝", ((TextView) list.findViewById(R.id.tv_num)).getText().toString());
        // list waits for exactly one adapter row and lays the RecyclerView out, so getChildAt(0)
        // is a real row.
        RecyclerView rows = MineScreens.list(list, R.id.rl_fens, 1);
        assertEquals("热心粉丝", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.btn_attention).performClick();
        // Following back has to add the reverse row, with me as uid and the fan as other_uid.
        Screens.idleUntil(() -> Screens.server().table("follow").stream().anyMatch(f -> me.equals(f.get("uid")) && fan.equals(f.get("other_uid"))));
        Screens.idleUntil(() -> MineScreens.findText(list, "已关注") != null);

        page.findViewById(R.id.lay_attention).performClick();
        FragmentActivity followings = MineScreens.start(shadowOf(homepage).getNextStartedActivity());
        View list2 = top(followings, FensListFragment.class);
        // The followings screen reuses the fragment class and the list id of the followers screen.
        MineScreens.list(list2, R.id.rl_fens, 1);
        assertTrue(MineScreens.findText(list2, "热心粉丝") != null);
    }
}
