/*
 * Checks that the test application is a MyApp and is the instance returned by MyApp.getAppContext,
 * and that the manifest launches HomeActivity. It also checks that the bottom navigation and the
 * ViewPager stay in step: both have four entries, a tab click moves the pager, and event 36 sent
 * through EventBusUtil returns it to the first page.
 */
package com.garteren.uav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.app.MyApp;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.widget.navigation.PageNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsOnHomeWithItsTabs() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        assertSame(app, MyApp.getAppContext());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Compares class names because the launch intent only carries a component name.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        PageNavigationView navigation = home.findViewById(R.id.navigation);
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Both counts are checked, so adding a tab to only one of the two fails here.
        assertEquals(4, navigation.getChildCount());
        assertEquals(4, pager.getAdapter().getCount());

        // Index 2 is the third tab; the assertion follows without idling the looper, so the page
        // must change during the click itself.
        navigation.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());

        // the task centre's "go to the home page" tasks send event 36
        EventBusUtil.sendEvent(new MessageEvent<>(36));
        // Also checked without idling, so the event must switch the page at the moment it is sent.
        assertEquals(0, pager.getCurrentItem());
    }
}
