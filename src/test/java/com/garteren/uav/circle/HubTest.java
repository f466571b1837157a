/*
 * Two navigation tests run while signed out. The first goes from the second bottom tab through the
 * community screen to the circle hub. The second shows the home pager's dynamics feed, where like,
 * more and the hub's message icon all start login. Each step's target activity is read from the
 * started intent, and the next screen is built from that intent.
 */
package com.garteren.uav.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.circletwo.adapter.DongtaiAdapter;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.newversion.NewCommunityActivity;
import com.garteren.uav.module.work.DyAndFlyerActivity;
import com.garteren.uav.widget.navigation.PageNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How a user reaches the circle: the 广场 tab → 社区 → 动态, and the 动态 tab of 首页; what needs a sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @Test
    public void squareTabLeadsToTheCircleHub() {
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        PageNavigationView navigation = home.findViewById(R.id.navigation);
        // Bottom-navigation child 1 is the tab whose demand_title opens the community screen.
        navigation.getChildAt(1).performClick();
        Screens.idleFor(200);
        home.findViewById(R.id.demand_title).performClick();
        Intent community = shadowOf(home).getNextStartedActivity();
        assertEquals(NewCommunityActivity.class.getName(), community.getComponent().getClassName());

        NewCommunityActivity square = Robolectric.buildActivity(NewCommunityActivity.class, community).setup().get();
        square.findViewById(R.id.lay_dy).performClick();
        Intent hub = shadowOf(square).getNextStartedActivity();
        assertEquals(DyAndFlyerActivity.class.getName(), hub.getComponent().getClassName());
    }

    @Test
    public void homeTabShowsDynamicsAndSignedOutActionsAskForLogin() {
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        ViewPager tabs = home.findViewById(R.id.viewPager);
        // Page 3 of the home pager holds the dynamics feed; a 100 ms idle lets the page attach
        // before the feed is looked up.
        tabs.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView feed = home.findViewById(R.id.rl_dynamic);
        Screens.idleUntil(() -> feed.getAdapter().getItemCount() >= 3);
        assertTrue(((DongtaiAdapter) feed.getAdapter()).getData().stream().anyMatch(d -> "太湖日落，三张航拍".equals(d.getText())));

        // Signed out, both the like and the more buttons start LoginActivity instead of acting.
        Ui.click(feed, 0, R.id.tv_like);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Ui.click(feed, 0, R.id.tv_more);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        DyAndFlyerActivity hub = Robolectric.buildActivity(DyAndFlyerActivity.class, new Intent()).setup().get();
        hub.findViewById(R.id.img_msg).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // With no sign-in, the message icon's unread dot stays invisible.
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.tv_msg).findViewById(R.id.oval).getVisibility());
    }
}
