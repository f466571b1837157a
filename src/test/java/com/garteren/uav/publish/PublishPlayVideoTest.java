/*
 * Publishes a drone play video from the home screen's third tab. It picks a video, selects the
 * crash radio, fills title and content and waits for the upload credentials before publishing. It
 * then checks the server's article row and the cached upload, and finds the title in the third
 * sub-tab's list on a fresh home screen.
 */
package com.garteren.uav.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.publish.publishcrash.PublishAirActivity;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.business.home.VideoHomePlayVideoFragment;
import com.garteren.uav.work.Works;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PublishPlayVideoTest {

    @Test
    public void publishesADronePlayVideoWithItsTheme() {
        String uid = Screens.signIn("炸机王");
        Picker.grantStorage();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        home.findViewById(R.id.img_take).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PublishAirActivity.class.getName(), open.getComponent().getClassName());

        PublishAirActivity publish = Robolectric.buildActivity(PublishAirActivity.class, open).setup().get();
        Picker.open(publish.findViewById(R.id.lay_add_video));
        Picker.deliver(publish, Picker.video("crash.mp4", true));
        publish.findViewById(R.id.radio_crash).performClick();
        ((EditText) publish.findViewById(R.id.et_title)).setText("电量不足的代价");
        ((EditText) publish.findViewById(R.id.et_content)).setText("返航途中低电量迫降");
        // The screen fetches VOD credentials from the server. Waiting until vod_sts has a row,
        // then another 200 ms, lets the answer be handled before publishing.
        Screens.idleUntil(() -> !Screens.server().table("vod_sts").isEmpty());
        Screens.idleFor(200);
        publish.findViewById(R.id.tv_publish).performClick();

        List<Map<String, Object>> articles = Screens.server().table("articles");
        Screens.idleUntil(() -> articles.stream().anyMatch(row -> uid.equals(row.get("uid"))));
        Map<String, Object> work = articles.stream().filter(row -> uid.equals(row.get("uid"))).findFirst().get();
        // catid 24 and label 10 come from this screen and the crash radio; the content is stored
        // as summary.
        assertEquals(24, work.get("catid"));
        assertEquals(Arrays.asList("10"), work.get("label"));
        assertEquals("返航途中低电量迫降", work.get("summary"));
        assertTrue(new File(new File(publish.getCacheDir(), "vod"), work.get("video_id") + ".mp4").isFile());

        // listed on the 玩机 tab under its label (the third sub-tab, label 10)
        HomeActivity again = Works.home();
        Works.tab(again, 2);
        // Index 2 is the third fragment of this class, the one for label 10. Its parent's
        // rbProfile button selects that sub-tab before its list is searched.
        VideoHomePlayVideoFragment crash = Works.fragments(again, VideoHomePlayVideoFragment.class).get(2);
        crash.getParentFragment().getView().findViewById(R.id.rbProfile).performClick();
        Works.index(Works.list(crash), HomeNewBean.DataBean::getTitle, "电量不足的代价");
    }
}
