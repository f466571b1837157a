/*
 * Covers publishing an aerial video from the home screen's take button into the articles table,
 * the order of the publish screen's checks, and the guest case. A video is picked and delivered
 * through Picker, the texts are typed, and publishing waits for a vod_sts row to reach the server.
 * The saved row is found by the signed-in uid. Its video_id names an mp4 under the cache's vod
 * folder and its img is a file path. After the screen finishes, the next HomeActivity intent
 * carries a ShareBean whose artid matches the row.
 */
package com.garteren.uav.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.publish.publishvideo.PublishHomeVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {

    @Test
    public void publishesAnAerialVideoFromTheHomeTab() {
        String uid = Screens.signIn("云端飞手");
        Picker.grantStorage();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.img_take).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PublishHomeVideoActivity.class.getName(), open.getComponent().getClassName());

        // The publish screen is built from the exact intent the home screen started, so any extras
        // it set reach the activity.
        PublishHomeVideoActivity publish = Robolectric.buildActivity(PublishHomeVideoActivity.class, open).setup().get();
        Picker.open(publish.findViewById(R.id.lay_add_video));
        Picker.deliver(publish, Picker.video("lake.mp4", true));
        ((EditText) publish.findViewById(R.id.et_title)).setText("湖面日出");
        ((EditText) publish.findViewById(R.id.et_content)).setText("清晨在湖边起飞，拍下第一缕阳光");
        // Publish is tapped only once a vod_sts row exists, plus 200 ms more of idling, so the tap
        // follows that server exchange.
        Screens.idleUntil(() -> !Screens.server().table("vod_sts").isEmpty());
        Screens.idleFor(200);
        publish.findViewById(R.id.tv_publish).performClick();

        List<Map<String, Object>> articles = Screens.server().table("articles");
        Screens.idleUntil(() -> articles.stream().anyMatch(row -> uid.equals(row.get("uid"))));
        Map<String, Object> work = articles.stream().filter(row -> uid.equals(row.get("uid"))).findFirst().get();
        // The home-tab screen files the work under catid 16; the title and content fields become
        // title and summary.
        assertEquals(16, work.get("catid"));
        assertEquals("湖面日出", work.get("title"));
        assertEquals("清晨在湖边起飞，拍下第一缕阳光", work.get("summary"));
        File vodDir = new File(publish.getCacheDir(), "vod");
        assertTrue(new File(vodDir, work.get("video_id") + ".mp4").isFile());
        assertTrue(new File((String) work.get("img")).isFile());

        Picker.idleUntilFinished(publish);
        Intent back = Picker.started(publish, HomeActivity.class);
        assertEquals(String.valueOf(work.get("artid")), ((ShareBean) back.getSerializableExtra("data")).getArtid());
    }

    @Test
    public void checksTheVideoTheTextsAndTheCover() {
        Screens.signIn("云端飞手");
        Picker.grantStorage();
        PublishHomeVideoActivity publish = Robolectric.buildActivity(PublishHomeVideoActivity.class).setup().get();
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());

        Picker.open(publish.findViewById(R.id.lay_add_video));
        // With the false flag the later check asks for a cover. In the first test, by contrast, no
        // cover was picked and the saved row still has an img file.
        Picker.deliver(publish, Picker.video("undecodable.mp4", false));
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入视频的标题以及介绍", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_title)).setText("夜航");
        ((EditText) publish.findViewById(R.id.et_content)).setText("城市夜景");
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("请上传视频封面", ShadowToast.getTextOfLatestToast());

        Picker.open(publish.findViewById(R.id.lay_cover));
        Picker.deliver(publish, Picker.picture("cover.png"));
        // Earlier toasts are cleared, so a null latest toast shows that this tap passed every
        // check.
        ShadowToast.reset();
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTakeButtonAsksAGuestToSignIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.img_take).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
